/*
 * Holds the drag switch and the drop, remove and float-view callbacks for a ListView; the
 * controller calls dropItem and removeItem, which forward to the listeners.
 */
package com.calrezo.sellermodule.common.view.dslv;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

/**
 * 可拖动排序的ListView：拖动由DragSortController处理，放下时回调DropListener，划出时回调RemoveListener
 */
public class DragSortListView extends ListView {

    public interface DropListener {
        void drop(int from, int to);
    }

    public interface RemoveListener {
        void remove(int which);
    }

    /**
     * 拖动开始、结束时改变被拖动行的显示
     */
    public interface FloatViewManager {
        void onDragStart(View row);

        void onDragStop(View row);
    }

    /**
     * Checked by the controller only on a press, so setting it false blocks new drags but not one
     * already under way.
     */
    private boolean dragEnabled = true;
    private DropListener dropListener;
    private RemoveListener removeListener;
    private FloatViewManager floatViewManager;

    public DragSortListView(Context context) {
        super(context);
    }

    public DragSortListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDragEnabled(boolean dragEnabled) {
        this.dragEnabled = dragEnabled;
    }

    public boolean isDragEnabled() {
        return dragEnabled;
    }

    public void setDropListener(DropListener dropListener) {
        this.dropListener = dropListener;
    }

    public void setRemoveListener(RemoveListener removeListener) {
        this.removeListener = removeListener;
    }

    public void setFloatViewManager(FloatViewManager floatViewManager) {
        this.floatViewManager = floatViewManager;
    }

    public FloatViewManager getFloatViewManager() {
        return floatViewManager;
    }

    /**
     * Package-private, so only code in this package reports drops; with no listener the drop is
     * ignored, and this class never touches the adapter itself.
     */
    void dropItem(int from, int to) {
        if (dropListener != null) {
            dropListener.drop(from, to);
        }
    }

    /**
     * Same pattern for removal, with which as the adapter position; without a listener nothing
     * happens.
     */
    void removeItem(int which) {
        if (removeListener != null) {
            removeListener.remove(which);
        }
    }
}
