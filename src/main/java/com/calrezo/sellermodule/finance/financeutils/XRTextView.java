/*
 * A TextView subclass whose three constructors only pass their arguments to TextView, so it
 * behaves like a plain TextView and adds no behavior of its own.
 */
package com.calrezo.sellermodule.finance.financeutils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 收支明细中显示说明文字的 TextView
 */
public class XRTextView extends TextView {

    public XRTextView(Context context) {
        super(context);
    }

    public XRTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XRTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
