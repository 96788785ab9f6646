/*
 * Caches a row's child views by resource id; DataAdapter fills it once per inflated row.
 */
package com.calrezo.seller2.common.adapter;

import android.util.SparseArray;
import android.view.View;

/**
 * 列表项的控件缓存，按 id 存取
 */
public class DataViewHolder {

    private final SparseArray<View> views = new SparseArray<>();

    public DataViewHolder() {
    }

    public void setView(int id, View view) {
        views.put(id, view);
    }

    public View getView(int id) {
        return views.get(id);
    }

    public <T> T getView(Class<T> clazz, int id) {
        // Returns null for an id that was never stored, and throws ClassCastException if the view
        // is not of clazz.
        return clazz.cast(views.get(id));
    }
}
