/*
 * Draws a divider drawable after each visible RecyclerView child and reserves the matching gap.
 * getItemOffsets adds size() below each item in vertical mode, or to its right in horizontal mode.
 * onDraw then paints the drawable into that gap. Both methods use the same size(), so the drawn
 * divider and the reserved space always match.
 */
package com.calrezo.cloudshopmodule.shopcart.viewui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView 分割线: 用给定的 drawable 画在每项之后 (orientation 1 竖直列表, 0 水平列表).
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Drawable mDivider;
    /**
     * Compared with LinearLayoutManager.VERTICAL; every other value is treated as horizontal.
     */
    private final int mOrientation;

    public DividerItemDecoration(Context context, int orientation, int drawableRes) {
        mDivider = ContextCompat.getDrawable(context, drawableRes);
        mOrientation = orientation;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Only children currently attached to the parent are visited, so dividers are drawn just
        // for laid-out items.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (mOrientation == LinearLayoutManager.VERTICAL) {
                int top = child.getBottom();
                // Spans the parent's width inside its padding, starting at the child's bottom
                // edge.
                mDivider.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + size());
            } else {
                int left = child.getRight();
                mDivider.setBounds(left, parent.getPaddingTop(), left + size(), parent.getHeight() - parent.getPaddingBottom());
            }
            mDivider.draw(c);
        }
    }

    /**
     * Uses intrinsic height for vertical lists and intrinsic width for horizontal ones. A drawable
     * that reports 0 or -1 (a plain color drawable reports -1) falls back to 1 pixel, so the
     * divider never collapses.
     */
    private int size() {
        int s = mOrientation == LinearLayoutManager.VERTICAL ? mDivider.getIntrinsicHeight() : mDivider.getIntrinsicWidth();
        return s > 0 ? s : 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, size());
        } else {
            outRect.set(0, 0, size(), 0);
        }
    }
}
