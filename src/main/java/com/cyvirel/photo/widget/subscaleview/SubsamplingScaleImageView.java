/*
 * Decodes a local file, downsampled by powers of two to about screen width, and draws it through
 * an image matrix. The matrix scales the image to the view width and shifts it vertically.
 * Scrolling keeps that shift between 0, where the top edges line up, and minus the overflow
 * height; setImage resets it to 0. Single taps go to OnSingleClickListener and long presses to the
 * view's long-click handling.
 */
package com.cyvirel.photo.widget.subscaleview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * 长图控件：按屏幕宽度采样解码本地图片，宽度铺满、可竖直拖动；未拖动时为原始比例
 */
public class SubsamplingScaleImageView extends ImageView {

    /** 宽度铺满 */
    public static final int SCALE_TYPE_START = 4;

    private int minimumScaleType;
    private OnSingleClickListener onSingleClickListener;
    private final GestureDetector mGestureDetector;

    public SubsamplingScaleImageView(Context context) {
        this(context, null);
    }

    public SubsamplingScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (onSingleClickListener != null) {
                    onSingleClickListener.onSingleClick();
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                performLongClick();
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                float max = Math.max(0, getContentHeight() - getHeight());
                // Index 5 of the matrix values is the Y translation. Example: content 3000 px tall
                // in a 2000 px view gives max 1000; from -200, a scroll with distanceY 50 moves to
                // -250, and the shift never passes 0 or -1000.
                float y = Math.max(-max, Math.min(0, values(getImageMatrix())[5] - distanceY));
                applyMatrix(y);
                return true;
            }
        });
    }

    public void setImage(ImageSource source) {
        String path = source.getUri().getPath();
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, this pass only fills outWidth and outHeight and allocates
        // no pixels.
        BitmapFactory.decodeFile(path, opts);
        int width = getResources().getDisplayMetrics().widthPixels;
        int sample = 1;
        // Doubles the sample while half the image width still covers the screen: 4320 px on a 1080
        // px screen steps through 2160 and 1080, giving sample 4 and a 1080 px bitmap. A 1000 px
        // image keeps sample 1.
        while (opts.outWidth / (sample * 2) >= width) {
            sample *= 2;
        }
        opts.inJustDecodeBounds = false;
        opts.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, opts);
        setImageBitmap(bitmap);
        applyMatrix(0);
    }

    public void setMinimumScaleType(int scaleType) {
        this.minimumScaleType = scaleType;
    }

    /**
     * 图片是否处于初始位置（未拖动）
     */
    public boolean isOriginalScaleSize() {
        // Compared exactly with 0, so this is true only when the image sits at its top edge, as
        // after setImage or a scroll all the way back.
        return values(getImageMatrix())[5] == 0;
    }

    public void setOnSingleClickListener(OnSingleClickListener listener) {
        this.onSingleClickListener = listener;
    }

    private float getFitScale() {
        if (getDrawable() == null || getDrawable().getIntrinsicWidth() <= 0) {
            return 1f;
        }
        // Before layout the view width is 0, so the screen width is used to compute the scale.
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        return (float) width / getDrawable().getIntrinsicWidth();
    }

    private float getContentHeight() {
        return getDrawable() == null ? 0 : getDrawable().getIntrinsicHeight() * getFitScale();
    }

    private void applyMatrix(float translateY) {
        android.graphics.Matrix matrix = new android.graphics.Matrix();
        float scale = getFitScale();
        matrix.setScale(scale, scale);
        matrix.postTranslate(0, translateY);
        setImageMatrix(matrix);
    }

    private static float[] values(android.graphics.Matrix m) {
        float[] v = new float[9];
        m.getValues(v);
        return v;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mGestureDetector.onTouchEvent(event);
        return true;
    }

    public interface OnSingleClickListener {
        void onSingleClick();
    }
}
