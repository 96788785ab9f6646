/*
 * Abstract adapter that supplies the tag count, items and views to a TagFlowLayout. The layout
 * registers itself through the package-private setOnDataChangedListener. notifyDataChanged then
 * makes it rebuild all tags, and before a layout is attached the call has no effect.
 */
package com.calrezo.commonframework.view.flowlayout;

import android.view.View;

import java.util.List;

/**
 * TagFlowLayout 的数据适配器；数据变化后调用 notifyDataChanged 重建标签
 */
public abstract class TagAdapter<T> {

    private List<T> datas;
    private OnDataChangedListener onDataChangedListener;

    public TagAdapter(List<T> datas) {
        this.datas = datas;
    }

    /**
     * A null list counts as empty, so the layout creates no tags.
     */
    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    /**
     * No bounds or null check: an index out of range throws from List.get, and a null list throws
     * NullPointerException.
     */
    public T getItem(int position) {
        return datas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public void notifyDataChanged() {
        if (onDataChangedListener != null) {
            onDataChangedListener.onChanged();
        }
    }

    /**
     * Only one listener is held, so attaching the same adapter to a second layout stops updates to
     * the first.
     */
    void setOnDataChangedListener(OnDataChangedListener listener) {
        this.onDataChangedListener = listener;
    }

    interface OnDataChangedListener {
        void onChanged();
    }
}
