/*
 * Base list adapter that holds a list of items plus an optional footer view. getView inflates a
 * row through getLayout, caches the views named by getFindViewByIDs in a DataViewHolder stored as
 * the row's tag, and calls renderData on every bind; recycled rows skip inflation. Each mutator
 * changes the item list and calls notifyDataSetChanged. In circle mode the count is
 * Integer.MAX_VALUE, positions wrap around the data, and the footer is not shown.
 */
package com.calrezo.seller2.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.calrezo.seller2.common.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表适配器基类：子类给出布局（getLayout）、要缓存的控件 id（getFindViewByIDs）并绑定数据（renderData）。
 * isCircle 为 true 时无限循环（下标对数据个数取模）。
 */
public abstract class DataAdapter<T> extends BaseAdapter {

    protected Context mContext;
    protected BaseFragment mFragment;
    private final boolean isCircle;
    private final List<T> mItems = new ArrayList<>();
    private View mFooterView;
    /**
     * 最近一次绑定数据的列表项控件
     */
    protected DataViewHolder holder;

    public DataAdapter(Context context, BaseFragment fragment) {
        this(context, fragment, false);
    }

    public DataAdapter(Context context, BaseFragment fragment, boolean isCircle) {
        this.mContext = context;
        this.mFragment = fragment;
        this.isCircle = isCircle;
    }

    public abstract void renderData(int position, DataViewHolder viewHolder);

    public abstract int[] getFindViewByIDs();

    public abstract View getLayout(int position, DataViewHolder holder, ViewGroup group);

    /**
     * Inflates with no parent, so the root element's layout_ attributes are not applied.
     */
    public View getResourceView(int layoutId) {
        return LayoutInflater.from(mContext).inflate(layoutId, null);
    }

    public T getItemT(int position) {
        if (mItems.isEmpty()) {
            return null;
        }
        // Circle example: with 3 items, position 7 reads item 7 % 3 = 1. Without circle mode, an
        // out-of-range position throws from List.get.
        return mItems.get(isCircle ? position % mItems.size() : position);
    }

    public List<T> getItems() {
        // getItems and getDataList both return the live backing list, not a copy. Changes made
        // through it show only after notifyDataSetChanged.
        return mItems;
    }

    public List<T> getDataList() {
        return mItems;
    }

    public void append(List<T> list) {
        if (list != null) {
            mItems.addAll(list);
            notifyDataSetChanged();
        }
    }

    public void append(T item) {
        if (item != null) {
            mItems.add(item);
            notifyDataSetChanged();
        }
    }

    public void insertList(int index, List<T> list) {
        if (list != null) {
            // index must lie between 0 and the current size, otherwise addAll throws.
            mItems.addAll(index, list);
            notifyDataSetChanged();
        }
    }

    public void setDataList(List<T> list) {
        // Replaces the whole data set; a null list leaves the adapter empty.
        mItems.clear();
        append(list);
        notifyDataSetChanged();
    }

    public void removeItem(int position) {
        if (position >= 0 && position < mItems.size()) {
            mItems.remove(position);
            notifyDataSetChanged();
        }
    }

    public void removeItem(T item, boolean notify) {
        mItems.remove(item);
        if (notify) {
            notifyDataSetChanged();
        }
    }

    public void clear() {
        clear(true);
    }

    public void clear(boolean notify) {
        mItems.clear();
        if (notify) {
            notifyDataSetChanged();
        }
    }

    /**
     * 末尾显示一个底部视图（如"加载更多"），占一个位置
     */
    public void addFooter(View footerView) {
        mFooterView = footerView;
        notifyDataSetChanged();
    }

    public void removeFooter() {
        mFooterView = null;
        notifyDataSetChanged();
    }

    public View getmFooterView() {
        return mFooterView;
    }

    @Override
    public int getCount() {
        // Circle mode ignores the footer. An empty list falls through to the normal count; for
        // example, 0 items plus a footer gives 1.
        if (isCircle && !mItems.isEmpty()) {
            return Integer.MAX_VALUE;
        }
        // Example: 5 items with a footer gives 6, with the footer at position 5.
        return mItems.size() + (mFooterView != null ? 1 : 0);
    }

    @Override
    public Object getItem(int position) {
        // The footer position and anything beyond it return null instead of throwing.
        return position < mItems.size() || isCircle ? getItemT(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 is the footer row and type 0 is every data row; separate types keep the footer
        // from being recycled into a data row.
        return mFooterView != null && !isCircle && position == mItems.size() ? 1 : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (getItemViewType(position) == 1) {
            return mFooterView;
        }
        DataViewHolder holder;
        // A recycled view is reused only if its tag is a DataViewHolder; otherwise a new row is
        // inflated and its views are cached once.
        if (convertView == null || !(convertView.getTag() instanceof DataViewHolder)) {
            holder = new DataViewHolder();
            convertView = getLayout(position, holder, parent);
            int[] ids = getFindViewByIDs();
            if (ids != null) {
                for (int id : ids) {
                    holder.setView(id, convertView.findViewById(id));
                }
            }
            convertView.setTag(holder);
        } else {
            holder = (DataViewHolder) convertView.getTag();
        }
        // Stored before renderData so subclasses can reach the row being bound through the field;
        // it is overwritten on each data-row bind.
        this.holder = holder;
        renderData(position, holder);
        return convertView;
    }

    /**
     * 列表项内点击的回调
     */
    public interface ItemCallback {
        void itemCallback(int position);
    }
}
