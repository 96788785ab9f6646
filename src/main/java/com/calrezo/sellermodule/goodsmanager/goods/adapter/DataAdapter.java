/*
 * Base adapter for list-style views that keeps items in one list: subclasses inflate the row, name
 * the child ids to cache and bind the data, while getView reuses rows through a DataViewHolder
 * kept as the view's tag. In circular mode a non-empty list reports Integer.MAX_VALUE rows and
 * positions wrap around the real size. Every mutator ends with notifyDataSetChanged except
 * clear(false).
 */
package com.calrezo.sellermodule.goodsmanager.goods.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表数据适配器基类：子类给出条目布局、要查找的 id 和数据绑定；isCircle 为 true 时循环显示
 */
public abstract class DataAdapter<T> extends BaseAdapter {

    protected Context context;
    private boolean isCircle;
    private List<T> dataList = new ArrayList<>();

    public DataAdapter(Context context) {
        this(context, false);
    }

    public DataAdapter(Context context, boolean isCircle) {
        this.context = context;
        this.isCircle = isCircle;
    }

    public abstract void renderData(int position, DataViewHolder vh);

    public abstract int[] getFindViewByIDs();

    public abstract View getLayout(int position, DataViewHolder vh, ViewGroup parent);

    /**
     * Inflating without a parent means the layout's root layout_ attributes are not applied.
     */
    protected View getResourceView(int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, null);
    }

    @Override
    public int getCount() {
        if (isCircle && dataList.size() > 0) {
            // Makes the list appear endless for scrolling; an empty list still reports 0 rows.
            return Integer.MAX_VALUE;
        }
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return getItemT(position);
    }

    public T getItemT(int position) {
        if (dataList.isEmpty()) {
            return null;
        }
        if (isCircle) {
            // With 3 items, position 7 maps to 1; a negative position stays negative after % and
            // falls through to the null return below.
            position = position % dataList.size();
        }
        if (position < 0 || position >= dataList.size()) {
            return null;
        }
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids shift when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DataViewHolder vh;
        if (convertView == null) {
            // On first creation getLayout gets a null holder; the holder is then built from the
            // new view and the subclass's ids, and later calls take it back from the tag.
            convertView = getLayout(position, null, parent);
            vh = new DataViewHolder(convertView, getFindViewByIDs());
            convertView.setTag(vh);
        } else {
            vh = (DataViewHolder) convertView.getTag();
        }
        renderData(position, vh);
        return convertView;
    }

    /**
     * Returns the live list, so changes made through it skip notifyDataSetChanged.
     */
    public List<T> getDataList() {
        return dataList;
    }

    public void append(List<T> list) {
        if (list != null) {
            dataList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void append(T item) {
        if (item != null) {
            dataList.add(item);
        }
        notifyDataSetChanged();
    }

    /**
     * 插入到最前面
     */
    public void insert(T item) {
        insert(item, 0);
    }

    public void insert(T item, int position) {
        if (item != null) {
            // Clamps the index: with 3 items, position 10 inserts at 3 (the end) and -2 inserts at
            // 0.
            dataList.add(Math.max(0, Math.min(position, dataList.size())), item);
        }
        notifyDataSetChanged();
    }

    public void removeItem(T item) {
        dataList.remove(item);
        notifyDataSetChanged();
    }

    public void removeItem(int position) {
        if (position >= 0 && position < dataList.size()) {
            dataList.remove(position);
        }
        notifyDataSetChanged();
    }

    public void clear() {
        clear(true);
    }

    public void clear(boolean notify) {
        dataList.clear();
        if (notify) {
            notifyDataSetChanged();
        }
    }
}
