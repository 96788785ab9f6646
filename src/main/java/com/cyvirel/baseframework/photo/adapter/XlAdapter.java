/*
 * Keeps the caller's list by reference and answers count, item and id from it, leaving getView to
 * subclasses. A null list reports zero items. Ids are simply positions, so they change when items
 * move.
 */
package com.cyvirel.baseframework.photo.adapter;

import android.widget.BaseAdapter;

import java.util.List;

/**
 * BaseAdapter over a list; subclasses only build the item views.
 */
public abstract class XlAdapter<T> extends BaseAdapter {

    protected List<T> list;

    public XlAdapter(List<T> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
