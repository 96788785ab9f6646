/*
 * Price entry field: both constructors call init, which limits input to digits and a decimal
 * point.
 */
package com.calrezo.sellermodule.goodsmanager.publish.view.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputType;
import android.util.AttributeSet;

/**
 * 价格输入框：只能输入数字和小数点
 */
public class PriceEditText extends AppCompatEditText {

    public PriceEditText(Context context) {
        super(context);
        init();
    }

    public PriceEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // TYPE_NUMBER_FLAG_SIGNED is not set, so no minus sign is accepted, and the number of
        // decimal places is not limited.
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    }
}
