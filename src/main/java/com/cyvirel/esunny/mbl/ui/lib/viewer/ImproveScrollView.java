/*
 * ScrollView that keeps intercepting a drag only while it stays mostly vertical, so that sideways
 * swipes can reach its children. The gesture detector latches canScroll to false once a scroll
 * moves further in x than in y, and ACTION_UP clears that latch for the next gesture.
 */
package com.cyvirel.esunny.mbl.ui.lib.viewer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

public class ImproveScrollView extends ScrollView {

	private GestureDetector mGestureDetector;
	View.OnTouchListener mGestureListener;
	private boolean canScroll;

	public ImproveScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mGestureDetector = new GestureDetector(new YScrollDetector());
	
		canScroll=true;
	}
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if(ev.getAction()==MotionEvent.ACTION_UP){
			canScroll=true;
		}
		// Because && short-circuits, the detector only sees events that the ScrollView itself
		// would intercept.
		return super.onInterceptTouchEvent(ev) && mGestureDetector.onTouchEvent(ev);
	}
	
	// Return false if we're scrolling in the x direction
	class YScrollDetector extends GestureDetector.SimpleOnGestureListener {
		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
			if(canScroll){
				if (Math.abs(distanceY) >= Math.abs(distanceX)) {
					canScroll=true;
				}else{
					canScroll=false;
				}
			}
			return canScroll;
		}
	}
}
