/*
 * Adds only the two constructors to FlowLayout, so its children wrap into rows exactly as in
 * FlowLayout. The XML-inflation constructor is among them.
 */
package com.calrezo.cloudshopmodule.commodity.view.widge;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 筛选弹窗中放标签的流式布局.
 */
public class CustomLayout extends FlowLayout {

    public CustomLayout(Context context) {
        super(context);
    }

    public CustomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
