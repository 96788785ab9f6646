/*
 * Adds vertical spacing between RecyclerView items by giving every item except the first a top
 * offset of space pixels. For example, with space 8, items at positions 0, 1 and 2 get top offsets
 * of 0, 8 and 8.
 */
package com.cyvirel.esunny.mbl.main.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表项之间的间距：除第一项外，每项上方留 space 像素
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // A view being removed reports NO_POSITION (-1), which is not 0, so it still gets the
        // offset. Other sides of outRect are left untouched.
        if (parent.getChildAdapterPosition(view) != 0) {
            outRect.top = space;
        }
    }
}
