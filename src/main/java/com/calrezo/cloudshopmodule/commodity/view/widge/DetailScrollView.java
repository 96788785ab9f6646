/*
 * ScrollView that leaves horizontal drags to its parent: it intercepts a touch only when
 * ScrollView's own check and a gesture detector both agree. The detector judges direction on
 * scroll callbacks and, once it sees a horizontal move, keeps canScroll false for the rest of the
 * gesture; ACTION_UP resets the flag for the next one.
 */
package com.calrezo.cloudshopmodule.commodity.view.widge;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

public class DetailScrollView extends ScrollView {

    private float xDistance, yDistance, xLast, yLast;
    private GestureDetector mGestureDetector;
    View.OnTouchListener mGestureListener;
    private boolean canScroll;

    public DetailScrollView(Context context) {
        this(context,null);
    }

    public DetailScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGestureDetector = new GestureDetector(context, new YScrollDetector());
        canScroll = true;
    }

    // Return false if we're scrolling in the x direction
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            canScroll = true;
        }
        // Because && short-circuits, the detector only sees events for which ScrollView itself
        // would intercept.
        return super.onInterceptTouchEvent(ev) && mGestureDetector.onTouchEvent(ev);
    }

    class YScrollDetector extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // Once false, the flag stays false until ACTION_UP, so a gesture judged horizontal is
            // not taken over later. Equal distances, e.g. 5 and 5, count as vertical.
            if (canScroll) {
                if (Math.abs(distanceY) >= Math.abs(distanceX)) {
                    canScroll = true;
                } else {
                    canScroll = false;
                }
            }
            return canScroll;
        }
    }
}
