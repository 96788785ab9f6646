/*
 * An EditText whose single input filter rejects any inserted text that contains surrogate
 * characters or other-symbol characters, which covers most emoji.
 */
package com.calrezo.seller2.common.watchers;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 不能输入表情符号的输入框
 */
public class ContainsEmojiEditText extends EditText {

    public ContainsEmojiEditText(Context context) {
        this(context, null);
    }

    public ContainsEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // setFilters replaces the whole array, so any filter set up in the superclass constructor,
        // such as one from an XML maxLength, is replaced by this one.
        setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                for (int i = start; i < end; i++) {
                    int type = Character.getType(source.charAt(i));
                    // One matching character rejects the whole inserted chunk: returning "" drops
                    // it all, while null keeps the input unchanged. For example, pasting "ok😀"
                    // inserts nothing.
                    if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                        return "";
                    }
                }
                return null;
            }
        }});
    }
}
