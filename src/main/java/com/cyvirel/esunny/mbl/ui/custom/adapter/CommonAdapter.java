/*
 * Base list adapter: it holds the data list and a single row layout, and reuses rows through the
 * ViewHolder, which inflates or recycles each row's view. getView fetches or builds the holder,
 * then calls the subclass's convert to fill it. Data is replaced as a whole through setListData,
 * which also refreshes the list.
 */
package com.cyvirel.esunny.mbl.ui.custom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用列表适配器，子类只需实现convert
 */
public abstract class CommonAdapter<T> extends BaseAdapter {

    protected Context mContext;
    protected LayoutInflater mInflater;
    /**
     * Starts empty so getCount works before any data is set.
     */
    protected List<T> mListData = new ArrayList<T>();
    protected int mLayoutId;

    public CommonAdapter(Context context, int layoutId) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mLayoutId = layoutId;
    }

    /** 替换全部数据并刷新 */
    public void setListData(List<T> list) {
        // A null list becomes a new empty list. A non-null list is stored by reference, so later
        // changes by the caller show up at the next refresh.
        mListData = list == null ? new ArrayList<T>() : list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mListData.size();
    }

    @Override
    public T getItem(int position) {
        return mListData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the position, so ids are not stable when data is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The layout id is passed so that a recycled view from a different layout is not reused.
        ViewHolder holder = ViewHolder.get(mContext, convertView, parent, mLayoutId, position);
        convert(holder, getItem(position));
        return holder.getConvertView();
    }

    public abstract void convert(ViewHolder holder, T item);
}
