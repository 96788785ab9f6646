/*
 * Draws a divider of a given thickness after each item of a linear list. getItemOffsets reserves
 * the gap below each item for orientation 0, or to its right for any other value. onDraw paints
 * the gap across the list's padded width or height.
 */
package com.calrezo.sellermodule.goodsmanager.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 线性列表分割线
 *
 * @param orientation 0 竖直列表（横线），1 水平列表（竖线）
 * @param height      分割线粗细（px）
 */
public class LinearDividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * 0 draws horizontal lines under items; every other value is treated as vertical lines to the
     * right.
     */
    private int orientation;
    private int height;
    private Paint paint;

    public LinearDividerItemDecoration(Context context, int orientation, int height, int color) {
        this.orientation = orientation;
        this.height = height;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == 0) {
            outRect.set(0, 0, 0, height);
        } else {
            outRect.set(0, 0, height, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            if (orientation == 0) {
                // The line spans the parent's width minus its padding, not the child's width, so
                // items narrower than the list still get full-width lines.
                c.drawRect(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(), child.getBottom() + height, paint);
            } else {
                // Vertical lines span the parent's height inside its padding in the same way.
                c.drawRect(child.getRight(), parent.getPaddingTop(), child.getRight() + height, parent.getHeight() - parent.getPaddingBottom(), paint);
            }
        }
    }
}
