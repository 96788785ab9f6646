/*
 * ViewPager that moves to the next page on a timer posted to a main-thread Handler.
 * startAutoScroll schedules scrollTask after interval, and each run advances one page and
 * reschedules itself while isAutoScroll is true. Touching the pager pauses the timer, and lifting
 * the finger resumes it. Detaching removes any pending task.
 */
package com.calrezo.sellermodule.common.view.asvp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 自动轮播的ViewPager：按间隔翻到下一页，cycle为true时最后一页之后回到第一页
 */
public class AutoScrollViewPager extends ViewPager {

    /**
     * Delay in milliseconds between page changes; a new value from setInterval applies from the
     * next scheduled run.
     */
    private long interval = 1500;
    private boolean isCycle = true;
    private boolean stopScrollWhenTouch = true;
    private boolean isBorderAnimation = true;
    private boolean isAutoScroll;
    /**
     * Set only when a touch paused scrolling. A release therefore restarts scrolling only in that
     * case, and not after an explicit stopAutoScroll.
     */
    private boolean isStopByTouch;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            scrollOnce();
            if (isAutoScroll) {
                handler.postDelayed(this, interval);
            }
        }
    };

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAutoScroll() {
        isAutoScroll = true;
        // Removing any queued task first keeps a repeated start from running two tasks at once,
        // which would double the speed.
        handler.removeCallbacks(scrollTask);
        handler.postDelayed(scrollTask, interval);
    }

    public void stopAutoScroll() {
        isAutoScroll = false;
        handler.removeCallbacks(scrollTask);
    }

    public boolean isAutoScroll() {
        return isAutoScroll;
    }

    private void scrollOnce() {
        PagerAdapter adapter = getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        // With no adapter or a single page there is nothing to move to, but scrollTask still
        // reschedules itself.
        if (count <= 1) {
            return;
        }
        int next = getCurrentItem() + 1;
        // With 3 pages, from page 2 next is 3. When cycling it wraps to 0, animated only if
        // isBorderAnimation is set. Without cycling it stays on the last page.
        if (next >= count) {
            if (isCycle) {
                setCurrentItem(0, isBorderAnimation);
            }
        } else {
            setCurrentItem(next, true);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (stopScrollWhenTouch) {
            int action = ev.getActionMasked();
            // Only a down press while auto scroll is running counts as a pause, so touching a
            // stopped pager never starts it on release.
            if (action == MotionEvent.ACTION_DOWN && isAutoScroll) {
                isStopByTouch = true;
                stopAutoScroll();
            } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && isStopByTouch) {
                isStopByTouch = false;
                startAutoScroll();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Clears the pending task so it stops posting after the view leaves the window.
        // isAutoScroll stays set.
        handler.removeCallbacks(scrollTask);
        super.onDetachedFromWindow();
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void setCycle(boolean isCycle) {
        this.isCycle = isCycle;
    }

    public void setStopScrollWhenTouch(boolean stopScrollWhenTouch) {
        this.stopScrollWhenTouch = stopScrollWhenTouch;
    }

    public void setBorderAnimation(boolean isBorderAnimation) {
        this.isBorderAnimation = isBorderAnimation;
    }
}
