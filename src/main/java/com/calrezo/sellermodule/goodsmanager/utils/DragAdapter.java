/*
 * Recycler adapter base whose rows can be reordered by long-press drag. It answers the listener
 * queries made by DragItemTouchHelperCallBack and moves the item within mData on each step, then
 * tells RecyclerView about the move. Dragging stays off until setCanDrag(true). Swiping is not
 * offered, and onItemDismiss does nothing.
 */
package com.calrezo.sellermodule.goodsmanager.utils;

import android.content.Context;

import com.classic.adapter.CommonRecyclerAdapter;

import java.util.Collections;

/**
 * 可拖动排序的列表适配器：setCanDrag(true) 后可长按拖动，松手时回调 onMoveFinish
 */
public abstract class DragAdapter<T> extends CommonRecyclerAdapter<T> implements DragItemTouchHelperListener {

    private boolean canDrag = false;

    public DragAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    public void setCanDrag(boolean canDrag) {
        this.canDrag = canDrag;
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Out-of-range positions, such as the -1 RecyclerView reports for an unbound holder, are
        // refused and leave the list unchanged.
        if (fromPosition < 0 || toPosition < 0 || fromPosition >= mData.size() || toPosition >= mData.size()) {
            return false;
        }
        // Rotating the sublist moves one element and shifts the rest by one. Moving 1 to 3 on
        // [a,b,c,d] rotates [b,c,d] left to give [a,c,d,b]. Moving 3 to 1 rotates it right to give
        // [a,d,b,c].
        if (fromPosition < toPosition) {
            Collections.rotate(mData.subList(fromPosition, toPosition + 1), -1);
        } else {
            Collections.rotate(mData.subList(toPosition, fromPosition + 1), 1);
        }
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    @Override
    public void onItemDismiss(int position) {
    }

    @Override
    public boolean isCanDrag() {
        return canDrag;
    }

    @Override
    public boolean isCanSwipe() {
        return false;
    }
}
