/*
 * Extends the base adapter to support several row layouts. A support object supplies the number of
 * view types, the type of each row and the layout for each row. The ViewHolder rebuilds a row when
 * the recycled view's layout differs from the one needed.
 */
package com.cyvirel.esunny.mbl.ui.custom.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * 多种条目布局的通用适配器
 */
public abstract class MultiItemCommonAdapter<T> extends CommonAdapter<T> {

    protected MultiItemTypeSupport<T> mMultiItemTypeSupport;

    public MultiItemCommonAdapter(Context context, MultiItemTypeSupport<T> multiItemTypeSupport) {
        // -1 is never inflated, because getView below picks a layout per row.
        super(context, -1);
        mMultiItemTypeSupport = multiItemTypeSupport;
    }

    @Override
    public int getViewTypeCount() {
        // The ListView reads this value when the adapter is attached, so the number of types must
        // not change afterwards.
        return mMultiItemTypeSupport.getViewTypeCount();
    }

    @Override
    public int getItemViewType(int position) {
        // Each returned type must be from 0 to getViewTypeCount() - 1, or the ListView's recycler
        // fails.
        return mMultiItemTypeSupport.getItemViewType(position, getItem(position));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The layout is chosen per item, and ViewHolder.get compares it with the recycled view's
        // layout before reusing that view.
        int layoutId = mMultiItemTypeSupport.getLayoutId(position, getItem(position));
        ViewHolder holder = ViewHolder.get(mContext, convertView, parent, layoutId, position);
        convert(holder, getItem(position));
        return holder.getConvertView();
    }
}
