/*
 * Gives every item in a RecyclerView the same fixed pixel margins on all four sides, set once
 * through the constructor.
 */
package com.cyvirel.esunny.mbl.product.view.fragment;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表项四周的固定间距（左、上、右、下，像素）
 */
public class MyItemDecoration extends RecyclerView.ItemDecoration {
    private final int left;
    private final int top;
    private final int right;
    private final int bottom;

    public MyItemDecoration(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Position and state are ignored, so the first and last items get the same spacing as the
        // rest. The vertical gap between two neighbours is bottom plus top; for example, 8 and 8
        // give 16.
        outRect.set(left, top, right, bottom);
    }
}
