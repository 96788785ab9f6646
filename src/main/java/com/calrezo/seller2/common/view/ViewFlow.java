/*
 * A ViewFlipper that fills itself from an Adapter and flips between its children on a horizontal
 * fling or on a timer. setAdapter and setmSideBuffer rebuild every child, and each flip, selection
 * or rebuild reports the displayed child to the attached FlowIndicator. The timer is a
 * self-reposting Runnable on a main-thread Handler. setTimeSpan or a fling restarts it, a span of
 * 0 or less stops it, and detaching from the window removes it.
 */
package com.calrezo.seller2.common.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Adapter;
import android.widget.ViewFlipper;

/**
 * 横向轮播：显示 Adapter 的各项，滑动切换，设置 timeSpan 后自动循环播放；切换时通知指示器
 */
public class ViewFlow extends ViewFlipper {

    private Adapter mAdapter;
    private FlowIndicator mIndicator;
    /**
     * -1 means no cap on how many adapter items are shown.
     */
    private int mSideBuffer = -1;
    /**
     * Autoplay interval in milliseconds, as passed to postDelayed; 0 or less turns autoplay off.
     */
    private long mTimeSpan;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final GestureDetector mGestureDetector;
    private final Runnable mAutoPlay = new Runnable() {
        @Override
        public void run() {
            // With one child or none there is nothing to flip, but the timer still reposts, so it
            // can flip children that are loaded later.
            if (getChildCount() > 1) {
                showNext();
                notifySwitched();
            }
            // This repost is what keeps autoplay going.
            schedule();
        }
    };

    public ViewFlow(Context context) {
        this(context, null);
    }

    public ViewFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true claims the touch, so the detector receives the rest of the
                // gesture and can see the fling.
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (getChildCount() < 2) {
                    return false;
                }
                // A negative X velocity is a right-to-left swipe, which shows the next child; any
                // other velocity, including 0, shows the previous one.
                if (velocityX < 0) {
                    showNext();
                } else {
                    showPrevious();
                }
                notifySwitched();
                // Restarts the timer, so autoplay waits a full span after a manual flip.
                schedule();
                return true;
            }
        });
    }

    public void setAdapter(Adapter adapter) {
        mAdapter = adapter;
        reload();
    }

    /**
     * 显示的项数（不超过 Adapter 的数量），并重新载入
     */
    public void setmSideBuffer(int sideBuffer) {
        mSideBuffer = sideBuffer;
        reload();
    }

    public void setSelection(int position) {
        // Out-of-range positions are ignored.
        if (position >= 0 && position < getChildCount()) {
            setDisplayedChild(position);
            notifySwitched();
        }
    }

    public void setFlowIndicator(FlowIndicator indicator) {
        mIndicator = indicator;
        // indicator must be non-null; it gets this ViewFlow so that it can read the child count
        // when drawing.
        mIndicator.setViewFlow(this);
    }

    public void setTimeSpan(long timeSpan) {
        mTimeSpan = timeSpan;
        schedule();
    }

    public int getViewsCount() {
        return getChildCount();
    }

    public int getSelectedItemPosition() {
        return getDisplayedChild();
    }

    private void reload() {
        removeAllViews();
        if (mAdapter == null) {
            return;
        }
        int count = mAdapter.getCount();
        // For example, 5 adapter items with a side buffer of 3 show items 0 to 2; any negative
        // value keeps all 5.
        if (mSideBuffer >= 0) {
            count = Math.min(count, mSideBuffer);
        }
        for (int i = 0; i < count; i++) {
            // Each view is created fresh with a null convertView, so no views are reused.
            addView(mAdapter.getView(i, null, this));
        }
        notifySwitched();
    }

    private void schedule() {
        // Removing first keeps at most one post pending, so repeated calls do not make autoplay
        // run faster.
        mHandler.removeCallbacks(mAutoPlay);
        if (mTimeSpan > 0) {
            mHandler.postDelayed(mAutoPlay, mTimeSpan);
        }
    }

    private void notifySwitched() {
        if (mIndicator != null) {
            mIndicator.onSwitched(getCurrentView(), getDisplayedChild());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The gesture detector runs first; if it does not consume the event, ViewFlipper's own
        // handling runs.
        return mGestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the timer while the view is off screen; it resumes only when schedule runs again,
        // from setTimeSpan or a fling.
        mHandler.removeCallbacks(mAutoPlay);
        super.onDetachedFromWindow();
    }

    /**
     * 切换到某一项时回调
     */
    public interface ViewSwitchListener {
        void onSwitched(View view, int position);
    }
}
