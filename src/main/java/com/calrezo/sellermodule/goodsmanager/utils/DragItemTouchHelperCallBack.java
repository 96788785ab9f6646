/*
 * ItemTouchHelper callback that forwards drag and swipe decisions to a
 * DragItemTouchHelperListener. Each onMove step passes the two adapter positions to onItemMove,
 * and the moved flag records whether any step in the gesture succeeded. When the helper releases
 * the row in clearView, onMoveFinish is called once for a gesture that moved something, and then
 * the flag is reset.
 */
package com.calrezo.sellermodule.goodsmanager.utils;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

/**
 * 拖动排序回调：把移动交给 DragItemTouchHelperListener，拖动结束时回调 onMoveFinish
 */
public class DragItemTouchHelperCallBack extends ItemTouchHelper.Callback {

    private DragItemTouchHelperListener listener;
    /**
     * True once any onMove in the current drag returned true. It is cleared in clearView.
     */
    private boolean moved = false;

    public DragItemTouchHelperCallBack(DragItemTouchHelperListener listener) {
        this.listener = listener;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int dragFlags;
        // Grids allow dragging in four directions so items can cross columns; other layout
        // managers allow only up and down.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        } else {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        }
        // Swipe directions are offered only when the listener allows swiping.
        int swipeFlags = listener.isCanSwipe() ? ItemTouchHelper.START | ItemTouchHelper.END : 0;
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        boolean result = listener.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        // Stays true after later refused steps, so a drag that moved and then hit a refused
        // position still reports a finish.
        moved = moved || result;
        return result;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        listener.onItemDismiss(viewHolder.getAdapterPosition());
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return listener.isCanDrag();
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return listener.isCanSwipe();
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Without the flag, a long press that moved nothing would also trigger onMoveFinish.
        if (moved) {
            moved = false;
            listener.onMoveFinish();
        }
    }
}
