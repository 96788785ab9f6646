/*
 * An EditText that installs one TextWatcher of its own at construction and forwards its three
 * callbacks to a single optional CustomEdittextTextWatcher. The one- and two-argument constructors
 * chain into the three-argument one, so every instance gets the forwarding watcher whichever
 * constructor the inflater or code uses. The listener can be set, replaced or cleared at any time;
 * while it is null, edits still happen but the callbacks reach nothing.
 */
package com.calrezo.sellermodule.finance.financeutils;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 输入框：内容变化通过 CustomEdittextTextWatcher 回调
 */
public class CustomEdittext extends EditText {

    /**
     * Receives every forwarded callback; only one listener is held, so a new setter call replaces
     * the previous one rather than adding to it.
     */
    private CustomEdittextTextWatcher edittextTextWatcher;

    public CustomEdittext(Context context) {
        this(context, null);
    }

    public CustomEdittext(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public CustomEdittext(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (edittextTextWatcher != null) {
                    edittextTextWatcher.beforeTextChanged(s, start, count, after);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (edittextTextWatcher != null) {
                    edittextTextWatcher.onTextChanged(s, start, before, count);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (edittextTextWatcher != null) {
                    edittextTextWatcher.afterTextChanged(s);
                }
            }
        });
    }

    public void setEdittextTextWatcher(CustomEdittextTextWatcher edittextTextWatcher) {
        this.edittextTextWatcher = edittextTextWatcher;
    }

    /**
     * 输入内容变化监听
     */
    public interface CustomEdittextTextWatcher {
        void beforeTextChanged(CharSequence s, int start, int count, int after);

        void onTextChanged(CharSequence s, int start, int before, int count);

        void afterTextChanged(Editable s);
    }
}
