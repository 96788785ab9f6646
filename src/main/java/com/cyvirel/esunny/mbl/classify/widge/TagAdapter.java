/*
 * Supplies tag views and data to TagFlowLayout. notifyDataChanged makes the attached layout
 * rebuild every tag view.
 */
package com.cyvirel.esunny.mbl.classify.widge;

import android.view.View;

import com.cyvirel.esunny.mbl.ui.lib.FlowLayout;

import java.util.List;

/**
 * TagFlowLayout 的数据适配器
 */
public abstract class TagAdapter<T> {
    private final List<T> mTagDatas;
    private OnDataChangedListener mOnDataChangedListener;

    public TagAdapter(List<T> datas) {
        mTagDatas = datas;
    }

    /**
     * Package-private, so only classes in this package, such as TagFlowLayout, can register as the
     * listener.
     */
    interface OnDataChangedListener {
        void onChanged();
    }

    void setOnDataChangedListener(OnDataChangedListener listener) {
        mOnDataChangedListener = listener;
    }

    /**
     * A null list counts as zero tags, so the layout simply adds no views.
     */
    public int getCount() {
        return mTagDatas == null ? 0 : mTagDatas.size();
    }

    /**
     * No bounds check; positions come from the layout's own loop over getCount.
     */
    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    /**
     * Does nothing until a layout has attached itself through setAdapter.
     */
    public void notifyDataChanged() {
        if (mOnDataChangedListener != null) {
            mOnDataChangedListener.onChanged();
        }
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}
