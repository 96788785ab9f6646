/*
 * Draws the letters A to Z evenly down its height and reports the letter under the finger on press
 * and while dragging. The height is split into 26 equal slots used both for drawing and for hit
 * testing, so the reported letter is the one drawn in the touched slot. The callback comes from
 * setIndexClick and may be left null.
 */
package com.calrezo.sellermodule.shopsetting.shoplegalize.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 城市列表右侧的字母索引条，点击或滑到某个字母时回调
 */
public class IndexView extends View {

    private static final String[] INDEXES = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private IndexClick indexClick;

    public interface IndexClick {
        void onIndexClick(String index);
    }

    public IndexView(Context context) {
        this(context, null);
    }

    public IndexView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#066B89"));
        paint.setTextAlign(Paint.Align.CENTER);
        // 12 sp in pixels, so the letter size follows the user's font scale.
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setIndexClick(IndexClick indexClick) {
        this.indexClick = indexClick;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = getHeight() / (float) INDEXES.length;
        for (int i = 0; i < INDEXES.length; i++) {
            // The baseline sits a quarter slot above each slot's bottom; with a height of 520 px
            // each slot is 20 px and "A" is drawn at y = 15.
            canvas.drawText(INDEXES[i], getWidth() / 2f, itemHeight * (i + 1) - itemHeight / 4, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            int height = getHeight();
            // Example: height 520 and a touch at y = 130 give 130 / 520 * 26 = 6.5, truncated to
            // 6, which is "G"; y = -30 gives -1 and a drag past the bottom gives 26 or more, both
            // dropped by the range check.
            int index = height <= 0 ? 0 : (int) (event.getY() / height * INDEXES.length);
            if (index >= 0 && index < INDEXES.length && indexClick != null) {
                indexClick.onIndexClick(INDEXES[index]);
            }
            // Consuming DOWN is what makes the following MOVE events reach this view.
            return true;
        }
        return super.onTouchEvent(event);
    }
}
