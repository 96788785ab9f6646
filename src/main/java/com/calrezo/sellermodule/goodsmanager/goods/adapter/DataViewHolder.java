/*
 * Per-row cache of child views for DataAdapter: ids listed at construction are looked up once, and
 * getView looks up and caches any other id on its first request.
 */
package com.calrezo.sellermodule.goodsmanager.goods.adapter;

import android.util.SparseArray;
import android.view.View;

/**
 * DataAdapter 的条目缓存：保存 getFindViewByIDs 列出的子 View
 */
public class DataViewHolder {

    private View convertView;
    private SparseArray<View> views = new SparseArray<>();

    public DataViewHolder(View convertView, int[] ids) {
        this.convertView = convertView;
        if (ids != null) {
            for (int id : ids) {
                views.put(id, convertView.findViewById(id));
            }
        }
    }

    @SuppressWarnings("unchecked")
    public <V> V getView(Class<V> clazz, int id) {
        View view = views.get(id);
        if (view == null) {
            view = convertView.findViewById(id);
            views.put(id, view);
        }
        // The cast is unchecked, so asking for the wrong view class fails with ClassCastException
        // where the caller uses the result.
        return (V) view;
    }

    public View getConvertView() {
        return convertView;
    }
}
