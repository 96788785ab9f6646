/*
 * Turns touches on a DragSortListView into moves and removals of rows. A press inside a row's
 * handle starts a gesture: the row is dimmed through onDragStart, and its position and start x are
 * kept in fields. Later moves are only consumed. On release the row is restored, then either
 * removed via removeItem after a wide enough sideways swipe or handed with the target row to
 * dropItem.
 */
package com.calrezo.sellermodule.common.view.dslv;

import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

/**
 * 拖动控制：按住行内的拖动把手开始拖动，抬起时按手指所在行放下；
 * 允许删除且为FLING_REMOVE时，横向划过半个列表宽度则删除该行
 */
public class DragSortController implements View.OnTouchListener, DragSortListView.FloatViewManager {

    public static final int ON_DOWN = 0;
    public static final int ON_DRAG = 1;
    public static final int ON_LONG_PRESS = 2;

    public static final int CLICK_REMOVE = 0;
    public static final int FLING_REMOVE = 1;

    private final DragSortListView listView;
    private int dragHandleId;
    private boolean removeEnabled;
    private boolean sortEnabled = true;
    private int dragInitMode = ON_DOWN;
    private int removeMode = FLING_REMOVE;

    private boolean dragging;
    private int fromPosition;
    private float downX;
    private View dragRow;

    public DragSortController(DragSortListView listView) {
        this.listView = listView;
    }

    public void setDragHandleId(int dragHandleId) {
        this.dragHandleId = dragHandleId;
    }

    public void setRemoveEnabled(boolean removeEnabled) {
        this.removeEnabled = removeEnabled;
    }

    public void setSortEnabled(boolean sortEnabled) {
        this.sortEnabled = sortEnabled;
    }

    /**
     * ON_DOWN / ON_DRAG / ON_LONG_PRESS；这里都在按下把手时开始拖动
     */
    public void setDragInitMode(int dragInitMode) {
        this.dragInitMode = dragInitMode;
    }

    public void setRemoveMode(int removeMode) {
        this.removeMode = removeMode;
    }

    @Override
    public boolean onTouch(View v, MotionEvent ev) {
        int x = (int) ev.getX();
        int y = (int) ev.getY();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Returning false leaves the event to the list when dragging is off or neither
                // sorting nor removal is enabled.
                if (!listView.isDragEnabled() || (!sortEnabled && !removeEnabled)) {
                    return false;
                }
                int position = listView.pointToPosition(x, y);
                if (position == AdapterView.INVALID_POSITION) {
                    return false;
                }
                // getChildAt counts only visible children, so adapter position 12 with first
                // visible 10 is child 2.
                View row = listView.getChildAt(position - listView.getFirstVisiblePosition());
                if (row == null || !isOnHandle(row, x, y)) {
                    return false;
                }
                dragging = true;
                fromPosition = position;
                downX = x;
                dragRow = row;
                // Returning true claims the gesture so the MOVE and UP events reach this listener.
                onDragStart(row);
                return true;
            case MotionEvent.ACTION_MOVE:
                return dragging;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    return false;
                }
                // Restores the row's alpha before any listener runs.
                stopDrag();
                // Removal wins over sorting and needs sideways travel over half the list width:
                // width 1080 gives 540, so down at x=100 and up at x=700 (600) removes the row.
                if (removeEnabled && removeMode == FLING_REMOVE && Math.abs(x - downX) > listView.getWidth() / 2) {
                    listView.removeItem(fromPosition);
                } else if (sortEnabled) {
                    int to = listView.pointToPosition(x, y);
                    if (to == AdapterView.INVALID_POSITION) {
                        // A release off any row is clamped: above the list (y < 0) to the first
                        // visible position, otherwise to the last visible one.
                        to = y < 0 ? listView.getFirstVisiblePosition() : listView.getLastVisiblePosition();
                    }
                    listView.dropItem(fromPosition, to);
                }
                return true;
            // A cancelled drag restores the row without dropping or removing it.
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    stopDrag();
                    return true;
                }
                return false;
            default:
                return dragging;
        }
    }

    private void stopDrag() {
        dragging = false;
        onDragStop(dragRow);
        dragRow = null;
    }

    /**
     * 未设置把手id时整行都可拖动
     */
    private boolean isOnHandle(View row, int x, int y) {
        View handle = dragHandleId == 0 ? row : row.findViewById(dragHandleId);
        if (handle == null) {
            return false;
        }
        int[] listLoc = new int[2];
        int[] handleLoc = new int[2];
        // Subtracting the two screen positions gives the handle's box in list coordinates: a list
        // at (0,200) and a 100x80 handle at (900,350) accept x in [900,1000) and y in [150,230).
        listView.getLocationOnScreen(listLoc);
        handle.getLocationOnScreen(handleLoc);
        int left = handleLoc[0] - listLoc[0];
        int top = handleLoc[1] - listLoc[1];
        return x >= left && x < left + handle.getWidth() && y >= top && y < top + handle.getHeight();
    }

    @Override
    public void onDragStart(View row) {
        row.setAlpha(0.5f);
    }

    @Override
    public void onDragStop(View row) {
        if (row != null) {
            row.setAlpha(1f);
        }
    }
}
