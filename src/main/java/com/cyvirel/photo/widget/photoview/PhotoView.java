/*
 * Scales the whole view through scaleX and scaleY, not through an image matrix. A pinch multiplies
 * the current scale and a double tap toggles between 1x and 2x; both go through setScale, which
 * keeps mScale between 1 and 3. A confirmed single tap becomes performClick.
 */
package com.cyvirel.photo.widget.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * 可缩放的图片控件：双指缩放（1~3倍），双击在 1 倍与 2 倍间切换，单击交给 OnClickListener
 */
public class PhotoView extends ImageView {

    private static final float MIN_SCALE = 1.0f;
    private static final float MAX_SCALE = 3.0f;

    private float mScale = 1.0f;
    private final ScaleGestureDetector mScaleDetector;
    private final GestureDetector mGestureDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Factors compound on the stored scale: at 2.5, a factor of 1.4 asks for 3.5,
                // which setScale clamps to 3.0.
                setScale(mScale * detector.getScaleFactor(), false);
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Any scale above 1 goes back to 1, so from 2.5 one double tap gives 1 and the
                // next gives 2.
                setScale(mScale > MIN_SCALE ? MIN_SCALE : 2.0f, true);
                return true;
            }
        });
    }

    public float getScale() {
        return mScale;
    }

    public void setScale(float scale, boolean animate) {
        mScale = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale));
        if (animate) {
            animate().scaleX(mScale).scaleY(mScale).setDuration(200).start();
        } else {
            setScaleX(mScale);
            setScaleY(mScale);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        // Returning true for every event, ACTION_DOWN included, keeps the whole gesture coming
        // here, so both detectors see all of it.
        return true;
    }
}
