/*
 * Adds nothing to the common framework's ClearEditText. Its three constructors pass the context,
 * attributes and default style straight to the parent, so all behavior comes from that class.
 */
package com.calrezo.seller2.personal.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 带清除按钮的输入框（沿用公共框架的 ClearEditText）
 */
public class ClearEditText extends com.calrezo.commonframework.common.view.ClearEditText {

    public ClearEditText(Context context) {
        super(context);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
