/*
 * Restricts input to digits and the letter X in either case, capped at 18 characters, by setting a
 * key listener and a length filter in the constructor.
 */
package com.calrezo.sellermodule.common.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;

/**
 * 身份证号输入框：只能输入数字和X，最多18位
 */
public class IdcardEditText extends AppCompatEditText {

    public IdcardEditText(Context context) {
        this(context, null);
    }

    public IdcardEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setKeyListener(DigitsKeyListener.getInstance("0123456789Xx"));
        // Replaces any filter array set before, including one from XML attributes.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});
    }
}
