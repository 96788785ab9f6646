/*
 * Takes touch events, reports whether a scale gesture is under way, and forwards gestures to a
 * listener.
 */
package com.cyvirel.esunny.mbl.ui.lib.viewer.gestures;

import android.view.MotionEvent;

public interface GestureDetector {

	boolean onTouchEvent(MotionEvent ev);

	boolean isScaling();

	void setOnGestureListener(OnGestureListener listener);
}
