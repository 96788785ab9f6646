/*
 * Draws one dot per ViewFlow child, centred in this view. The ViewFlow supplies the count at draw
 * time and reports the current position through onSwitched, and each callback only triggers a
 * redraw.
 */
package com.calrezo.seller2.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * ViewFlow 的圆点指示器：当前项为实心白点，其余为半透明
 */
public class CircleFlowIndicator extends View implements FlowIndicator {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewFlow mViewFlow;
    private int mCurrent;

    public CircleFlowIndicator(Context context) {
        this(context, null);
    }

    public CircleFlowIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setViewFlow(ViewFlow view) {
        mViewFlow = view;
        invalidate();
    }

    @Override
    public void onScrolled(int h, int v, int oldh, int oldv) {
        // Scroll offsets are not used, because the dots depend only on the count and mCurrent.
        invalidate();
    }

    @Override
    public void onSwitched(View view, int position) {
        mCurrent = position;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = mViewFlow == null ? 0 : mViewFlow.getViewsCount();
        // The dot radius is 3dp, and dot centres are four radii, or 12dp, apart.
        float radius = getResources().getDisplayMetrics().density * 3;
        float gap = radius * 4;
        // Centres the row. At density 2, a width of 200px and 3 dots, the radius is 6 and the gap
        // 24, so the centres fall at 76, 100 and 124. With no ViewFlow the count is 0 and nothing
        // is drawn.
        float left = (getWidth() - (count - 1) * gap) / 2f;
        for (int i = 0; i < count; i++) {
            mPaint.setColor(i == mCurrent ? Color.WHITE : 0x80FFFFFF);
            canvas.drawCircle(left + i * gap, getHeight() / 2f, radius, mPaint);
        }
    }
}
