/*
 * Draws 1-pixel grid lines: getItemOffsets reserves one pixel to the right of and below every
 * item, and onDraw fills those strips in the given color for each attached child.
 */
package com.calrezo.sellermodule.goodsmanager.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 网格列表分割线（1px）
 */
public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {

    private static final int SIZE = 1;
    private Paint paint;

    public GridDividerItemDecoration(int color) {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every item gets the same right and bottom gap, including the last column and row.
        outRect.set(0, 0, SIZE, SIZE);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            // The bottom strip runs one pixel past the right edge, so it fills the corner where
            // the bottom and right lines meet.
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight() + SIZE, child.getBottom() + SIZE, paint);
            c.drawRect(child.getRight(), child.getTop(), child.getRight() + SIZE, child.getBottom(), paint);
        }
    }
}
