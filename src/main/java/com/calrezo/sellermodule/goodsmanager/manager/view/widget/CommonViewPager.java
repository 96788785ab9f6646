/*
 * A ViewPager whose paging can be switched off, and which reports when the user drags past either
 * end. dispatchTouchEvent records the X of each down press before normal dispatch. onTouchEvent
 * compares later moves with that X and, on release, fires the side listener for each flagged edge.
 * With scrolling off, touches are neither intercepted nor handled, and page changes jump without
 * animation.
 */
package com.calrezo.sellermodule.goodsmanager.manager.view.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class CommonViewPager extends ViewPager {

    public void setScrollEnabled(boolean scrollEnabled) {
        isScrollEnabled = scrollEnabled;
    }

    public void setOnSideListener(onSideListener onSideListener) {
        mOnSideListener = onSideListener;
    }

    public void setCriticalValue(int criticalValue) {
        this.criticalValue = criticalValue;
    }

    private boolean isScrollEnabled = true;
    /**
     * Minimum horizontal drag in pixels, measured from the down point, before an edge swipe
     * counts.
     */
    private int criticalValue = 200;
    private onSideListener mOnSideListener;
    private int startX;

    /**
     * Set during a move and consumed on the following release; both flags can be set in one
     * gesture.
     */
    boolean isDealLeftSide = false;
    boolean isDealRightSide = false;
    public interface onSideListener{
        void onLeftSide();
        void onRightSide();
    }

    public CommonViewPager(Context context) {
        this(context, null);
    }

    public CommonViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
   }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()){
            case MotionEvent.ACTION_DOWN:
                // Captured in dispatchTouchEvent because it sees every event reaching the pager,
                // including those that children go on to handle.
                startX = (int) ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:

            case MotionEvent.ACTION_UP:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                // Left drag on the last page: starting at 600 and now at 350 gives 250, which is
                // over the default 200, so the right side is flagged.
                if (startX - ev.getX() > criticalValue && getCurrentItem() == getAdapter().getCount() - 1) {
                    isDealRightSide = true;
                }
                if (ev.getX() - startX > criticalValue && getCurrentItem() == 0) {
                    isDealLeftSide = true;
                }
                break;
            case MotionEvent.ACTION_UP:
                // With no listener set, the flags are not cleared and stay pending until a later
                // release that has a listener.
                if (null != mOnSideListener) {
                    if (isDealRightSide) {
                        mOnSideListener.onRightSide();
                        isDealRightSide = false;
                    }
                    if (isDealLeftSide) {
                        mOnSideListener.onLeftSide();
                        isDealLeftSide = false;
                    }
                }
                break;
        }
        // Returning false when paging is off leaves the event unconsumed, so the pager does not
        // scroll.
        if (!isScrollEnabled) {
            return false;
        } else {
            return super.onTouchEvent(ev);
        }
    }

    @Override
    public void setCurrentItem(int item) {
        // Disabled paging forces an instant jump, so even programmatic page changes show no
        // animation.
        if (!isScrollEnabled) {
            super.setCurrentItem(item, false);
        } else {
            super.setCurrentItem(item);
        }
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        if (!isScrollEnabled) {
            super.setCurrentItem(item, false);
        } else {
            super.setCurrentItem(item, smoothScroll);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isScrollEnabled) {
            return false;
        } else {
            return super.onInterceptTouchEvent(ev);
        }
    }

    /**
     * On the last page, moves no further and raises the same right-side event that an over-drag
     * produces.
     */
    public void moveToNextItem() {
        int item = getCurrentItem();
        int limit = getAdapter().getCount() - 1;
        if (item == limit) {
            //已是最后一个item，通知右侧listener
            if (mOnSideListener != null) {
                mOnSideListener.onRightSide();
            }
        } else {
            setCurrentItem(item + 1);
        }
    }
}
