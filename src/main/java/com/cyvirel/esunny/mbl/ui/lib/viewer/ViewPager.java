/*
 * Adds nothing to the support ViewPager and gives this package its own base type, which
 * HackyViewPager extends.
 */
package com.cyvirel.esunny.mbl.ui.lib.viewer;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 图片浏览用的ViewPager（即support库ViewPager）
 */
public class ViewPager extends android.support.v4.view.ViewPager {

    public ViewPager(Context context) {
        super(context);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
