/*
 * Pager that swallows IllegalArgumentException from its intercept check; returning false leaves
 * the event to the child view instead of crashing.
 */
package com.cyvirel.esunny.mbl.ui.lib.viewer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 大图浏览ViewPager：多点缩放时ViewPager可能抛IllegalArgumentException，这里吞掉
 */
public class HackyViewPager extends ViewPager {

    public HackyViewPager(Context context) {
        super(context);
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
