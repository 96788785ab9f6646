/*
 * EditText limited to the characters in REG: checkSpecialSymbol lets BaseEditText reject other
 * edits, and setContent strips them from text set in code.
 */
package com.calrezo.sellermodule.common.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import java.util.regex.Pattern;

/**
 * 可以使用，. ! ? | 。，！？ ~ ` · @ # ￥ % … & *（ ）{ } 【 】 $ ( ) \ [ ] \" ' : ; ： ； “ ” ‘ ’ 、 — + = / ^ 》 《 _ -
 * 0-9 a-z A-Z 及汉字
 */
public class NoEmojiEditText extends BaseEditText {
    /**
     * The trailing * makes the class match whole strings of any length, including empty ones.
     */
    private static final String REG = "[.,!?|，。！？~`·@#￥%…&*（）{}【】$()\\[\\]\"':;：；“”‘’、—+=/^》《0-9a-zA-Z\\u4e00-\\u9fa5_-]*";

    public NoEmojiEditText(Context context) {
        super(context);
    }

    public NoEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean checkSpecialSymbol(String content) {
        Pattern pattern = Pattern.compile(REG);
        return pattern.matcher(content).matches();
    }

    public void setContent(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            // Splitting on runs of allowed characters leaves the disallowed pieces, which the loop
            // removes from msg one by one.
            String[] strings = msg.split(REG);
            if (strings != null) {
                for (int i = 0; i < strings.length; i++) {
                    if (!TextUtils.isEmpty(strings[i])) {
                        msg = msg.replace(strings[i], "");
                    }
                }
            }
        }
        setText(msg);
        // A null msg clears the field and leaves the cursor alone; otherwise the cursor moves to
        // the end.
        if (msg != null) {
            setSelection(getText().length());
        }
    }
}
