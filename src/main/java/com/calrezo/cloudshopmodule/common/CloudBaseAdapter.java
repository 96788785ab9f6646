/*
 * Holds the list behind a BaseAdapter for subclasses and answers count, item and id from it. The
 * list is the one passed in, so changes made to it elsewhere show up after the adapter is
 * notified.
 */
package com.calrezo.cloudshopmodule.common;

import android.widget.BaseAdapter;

import java.util.List;

/**
 * 列表适配器基类: 持有数据列表.
 */
public abstract class CloudBaseAdapter<T> extends BaseAdapter {

    protected List<T> data;

    public CloudBaseAdapter(List<T> data) {
        this.data = data;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, but getItem would then fail.
        return data == null ? 0 : data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are positions, so they change whenever rows are inserted or removed.
        return position;
    }
}
