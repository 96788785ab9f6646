/*
 * Adds only the two constructors to FlowLayout, so it measures and places its children exactly as
 * FlowLayout does. The (Context, AttributeSet) form is the one used when the view is inflated from
 * XML.
 */
package com.calrezo.cloudshopmodule.commodity.view.flow;

import android.content.Context;
import android.util.AttributeSet;

import com.calrezo.cloudshopmodule.commodity.view.widge.FlowLayout;

/**
 * 标签流式布局 (OnTagClickListener / OnTagSelectListener 的宿主); 目前没有页面使用.
 */
public class FlowTagLayout extends FlowLayout {

    public FlowTagLayout(Context context) {
        super(context);
    }

    public FlowTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
