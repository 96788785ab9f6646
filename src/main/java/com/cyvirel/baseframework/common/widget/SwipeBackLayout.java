/*
 * Wraps page content and turns a rightward drag that starts near the left edge into a gesture that
 * finishes the host Activity. onInterceptTouchEvent watches each gesture and takes it over once it
 * qualifies; onTouchEvent then slides the first child with the finger and, on release, either
 * finishes the Activity or snaps the child back. The down position and the dragging flag are
 * shared by the two methods.
 */
package com.cyvirel.baseframework.common.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * 包住页面内容的布局：从左边缘向右滑动超过宽度的1/3时关闭所在的Activity；setEnableSwipe(false)关闭该手势。
 */
public class SwipeBackLayout extends FrameLayout {

    private boolean enableSwipe = true;
    private float downX;
    private float downY;
    private boolean dragging;
    /**
     * Width in pixels of the left strip where a swipe may begin.
     */
    private final int edge;
    private final int touchSlop;

    public SwipeBackLayout(Context context) {
        this(context, null);
    }

    public SwipeBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 24dp converted to pixels; at density 3 this is 72px.
        edge = (int) (24 * context.getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setEnableSwipe(boolean enableSwipe) {
        this.enableSwipe = enableSwipe;
    }

    public boolean isEnableSwipe() {
        return enableSwipe;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!enableSwipe) {
            return super.onInterceptTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                // The drag qualifies only if it began inside the edge strip, has moved right by
                // more than the touch slop, and has moved more across than down; e.g. down at
                // x=30, now at x=80 with y changed by 20 gives dx=50, which beats both the slop
                // and 20.
                if (downX < edge && dx > touchSlop && dx > Math.abs(ev.getY() - downY)) {
                    dragging = true;
                }
                break;
            default:
                break;
        }
        // Once dragging is true, returning true hands the rest of the gesture to onTouchEvent.
        return dragging || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enableSwipe || !dragging) {
            return super.onTouchEvent(event);
        }
        // Clamped at zero, so dragging back past the start point leaves the content at its origin
        // instead of moving it left.
        float dx = Math.max(0, event.getX() - downX);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                getChildAt(0).setTranslationX(dx);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // Releasing past one third of the width finishes the Activity; on a 1080px-wide
                // layout dx must exceed 360px, otherwise the child returns to x=0.
                if (dx > getWidth() / 3f && getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                } else if (getChildCount() > 0) {
                    getChildAt(0).setTranslationX(0);
                }
                break;
            default:
                break;
        }
        return true;
    }
}
