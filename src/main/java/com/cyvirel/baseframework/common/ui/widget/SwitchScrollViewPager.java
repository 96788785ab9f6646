/*
 * A ViewPager whose swipe gestures can be turned off at runtime; page changes made in code keep
 * working.
 */
package com.cyvirel.baseframework.common.ui.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager whose swipe paging can be switched off; pages then change only through setCurrentItem.
 */
public class SwitchScrollViewPager extends ViewPager {

    private boolean pagingEnabled = true;

    public SwitchScrollViewPager(Context context) {
        super(context);
    }

    public SwitchScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPagingEnabled(boolean pagingEnabled) {
        this.pagingEnabled = pagingEnabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When disabled, touches are neither intercepted nor consumed, so child views still
        // receive them.
        return pagingEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The short-circuit skips the pager's own touch handling entirely when paging is off.
        return pagingEnabled && super.onTouchEvent(ev);
    }
}
