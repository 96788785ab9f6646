/*
 * Adds a top gap before every item except position 0, converting the dp value to pixels.
 */
package com.calrezo.sellermodule.main.view.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表项之间的间距（dp），第一项上方不留。
 */
public class SpaceDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public SpaceDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) > 0) {
            // Converts dp to px with rounding: 8 dp at density 2.75 gives 22 + 0.5, truncated to
            // 22.
            outRect.top = (int) (space * view.getResources().getDisplayMetrics().density + 0.5f);
        }
    }
}
