/*
 * Gives each grid cell offsets so columns share the horizontal spacing evenly and rows are
 * separated vertically. The span count comes from a GridLayoutManager, else 1, and setListSize can
 * override the item count used to find the last row.
 */
package com.cyvirel.esunny.mbl.ui.custom.mine;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 网格列表的间距：列间距 horizontalSpacing，行间距 verticalSpacing（最后一行下方不留），includeEdge 时四周也留间距
 */
public class SpacingDecoration extends RecyclerView.ItemDecoration {
    private final int horizontalSpacing;
    private final int verticalSpacing;
    private final boolean includeEdge;
    private int listSize;

    public SpacingDecoration(int horizontalSpacing, int verticalSpacing, boolean includeEdge) {
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
        this.includeEdge = includeEdge;
    }

    /**
     * 列表条数，用于判断最后一行
     */
    public void setListSize(int listSize) {
        this.listSize = listSize;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int spanCount = 1;
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        }
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        // listSize 0 means unset, so the state count is used; with size 0, -1 / spanCount
        // truncates to 0, so row 0 counts as last.
        int size = listSize > 0 ? listSize : state.getItemCount();
        boolean lastRow = position / spanCount == (size - 1) / spanCount;
        if (includeEdge) {
            // Example, spanCount 3 and spacing 30: columns get left/right 30/10, 20/20 and 10/30,
            // so every gap and both outer edges are 30 wide.
            outRect.left = horizontalSpacing - column * horizontalSpacing / spanCount;
            outRect.right = (column + 1) * horizontalSpacing / spanCount;
            outRect.top = position < spanCount ? verticalSpacing : 0;
            outRect.bottom = verticalSpacing;
        } else {
            // Same example without edges gives 0/20, 10/10 and 20/0, leaving 30 between columns
            // and nothing at the sides.
            outRect.left = column * horizontalSpacing / spanCount;
            outRect.right = horizontalSpacing - (column + 1) * horizontalSpacing / spanCount;
            outRect.bottom = lastRow ? 0 : verticalSpacing;
        }
    }
}
