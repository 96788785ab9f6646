/*
 * Supplies TagFlowLayout with one view per data item and a set of positions that start selected.
 * TagFlowLayout.setAdapter stores itself in mLayout, which lets setSelectedList rebuild the layout
 * at once.
 */
package com.calrezo.cloudshopmodule.commodity.view.widge;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * TagFlowLayout 的数据: 每个数据一个标签 View, 可预先选中.
 */
public abstract class TagAdapter<T> {

    private List<T> mTagDatas;
    /**
     * Positions stored here are only starting selections. Clicks change TagFlowLayout's own set,
     * not this one.
     */
    private final Set<Integer> mCheckedPosList = new HashSet<>();
    TagFlowLayout mLayout;

    public TagAdapter(List<T> datas) {
        mTagDatas = datas;
    }

    /**
     * This replaces the previous selection. For example, setSelectedList(0, 2) makes tags 0 and 2
     * start selected, and a call with no arguments clears the selection.
     */
    public void setSelectedList(int... poses) {
        mCheckedPosList.clear();
        for (int pos : poses) {
            mCheckedPosList.add(pos);
        }
        // Before the adapter is attached, the positions are only stored and take effect when
        // setAdapter builds the views.
        if (mLayout != null) {
            mLayout.changeAdapter();
        }
    }

    /**
     * This returns the live set, not a copy, so changes by the caller are seen on the next
     * rebuild.
     */
    Set<Integer> getPreCheckedList() {
        return mCheckedPosList;
    }

    public int getCount() {
        // A null data list counts as empty, but getItem would then fail, so a null list only works
        // while getCount is 0.
        return mTagDatas == null ? 0 : mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}
