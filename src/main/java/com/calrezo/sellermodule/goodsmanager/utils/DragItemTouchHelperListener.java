/*
 * Callbacks a list adapter implements to move items, finish a move and dismiss items, and to allow
 * dragging or swiping.
 */
package com.calrezo.sellermodule.goodsmanager.utils;

public interface DragItemTouchHelperListener {
    boolean onItemMove(int fromPosition, int toPosition);

    void onMoveFinish();

    void onItemDismiss(int position);

    boolean isCanDrag();

    boolean isCanSwipe();
}
