/*
 * Thin subclass of the support library FragmentTabHost. Both constructors only forward to the
 * parent, so all tab behavior comes from that class.
 */
package com.calrezo.seller2.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 首页底部选项卡（support 库的 FragmentTabHost）
 */
public class FragmentTabHost extends android.support.v4.app.FragmentTabHost {

    public FragmentTabHost(Context context) {
        super(context);
    }

    public FragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
