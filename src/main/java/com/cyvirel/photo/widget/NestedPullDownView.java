/*
 * A RelativeLayout that takes over a single-finger downward drag once the listener's canPullDown
 * allows it, then follows the finger. On release it calls closeCurrentPage past a fixed distance,
 * or returns to zero and calls stopPullDown. onTouchEvent measures from the down point saved here,
 * so ACTION_DOWN must pass through onInterceptTouchEvent first.
 */
package com.cyvirel.photo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

/**
 * 下拉关闭布局：内容可下拉时（canPullDown）竖直下拉会移动内容，松手时超过阈值关闭页面，否则复位
 */
public class NestedPullDownView extends RelativeLayout {

    /**
     * Pixels of downward travel, counted from the first touch, beyond which a release closes the
     * page.
     */
    private static final float CLOSE_DISTANCE = 300f;

    private OnPullDownListener mListener;
    private float mDownX;
    private float mDownY;
    private boolean mPulling;
    private final int mTouchSlop;

    public NestedPullDownView(Context context) {
        this(context, null);
    }

    public NestedPullDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnPullDownListener(OnPullDownListener listener) {
        this.mListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getRawX();
                mDownY = ev.getRawY();
                mPulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getRawY() - mDownY;
                float dx = Math.abs(ev.getRawX() - mDownX);
                // Example with a slop of 24: down at y 500, then a move to y 540 with 10 px
                // sideways gives dy 40, which beats both 24 and 10, so the gesture is taken.
                // Upward moves, mostly sideways moves, or a second finger stay with the children.
                if (ev.getPointerCount() == 1 && dy > mTouchSlop && dy > dx && mListener != null && mListener.canPullDown()) {
                    mPulling = true;
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mPulling) {
            return super.onTouchEvent(ev);
        }
        float dy = ev.getRawY() - mDownY;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // Movement above the start point gives no translation, but onPullDown still
                // receives the raw dy, which can be negative.
                setTranslationY(Math.max(dy, 0));
                if (mListener != null) {
                    mListener.onPullDown(dy);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mPulling = false;
                // With the down at y 500, a release at y 900 gives dy 400, above 300, and closes;
                // a release at y 700 gives 200 and resets. Without a listener it always resets.
                if (dy > CLOSE_DISTANCE && mListener != null) {
                    mListener.closeCurrentPage();
                } else {
                    setTranslationY(0);
                    if (mListener != null) {
                        mListener.stopPullDown();
                    }
                }
                break;
        }
        return true;
    }

    public interface OnPullDownListener {
        void closeCurrentPage();

        void onPullDown(float distanceY);

        void stopPullDown();

        boolean canPullDown();
    }
}
