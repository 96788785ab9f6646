/*
 * Builds one tag view per adapter item and keeps at most one selected after any click. setAdapter
 * links the adapter back to the layout, and changeAdapter rebuilds every view whenever the adapter
 * or its starting selection changes. A click first asks OnTagClickListener whether it may proceed,
 * then marks the clicked tag selected and reports the new selection to OnSelectListener.
 */
package com.calrezo.cloudshopmodule.commodity.view.widge;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

/**
 * 单选的标签流式布局: 点击标签时先问 OnTagClickListener 是否可点, 可点则选中它并通知 OnSelectListener.
 */
public class TagFlowLayout extends FlowLayout {

    private TagAdapter mTagAdapter;
    private OnSelectListener mOnSelectListener;
    private OnTagClickListener mOnTagClickListener;
    /**
     * Holds positions, not views. After the first click it holds exactly one position, though
     * pre-checked positions may put several in it before then.
     */
    private final Set<Integer> mSelectedView = new HashSet<>();

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        mOnSelectListener = onSelectListener;
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        mOnTagClickListener = onTagClickListener;
    }

    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        // The adapter must not be null. Linking it back lets TagAdapter.setSelectedList call
        // changeAdapter later.
        adapter.mLayout = this;
        changeAdapter();
    }

    void changeAdapter() {
        // Every rebuild throws away the old views and the selection made by clicks, then restores
        // only the adapter's pre-checked positions.
        removeAllViews();
        mSelectedView.clear();
        Set<Integer> preChecked = mTagAdapter.getPreCheckedList();
        for (int i = 0; i < mTagAdapter.getCount(); i++) {
            final int position = i;
            final View tagView = mTagAdapter.getView(this, i, mTagAdapter.getItem(i));
            if (preChecked.contains(i)) {
                tagView.setSelected(true);
                mSelectedView.add(i);
            }
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // If the click listener returns false, the click changes nothing and nothing
                    // is reported.
                    if (mOnTagClickListener != null && !mOnTagClickListener.onTagClick(tagView, position, TagFlowLayout.this)) {
                        return;
                    }
                    // This relies on child index j matching data position, which holds because one
                    // view is added per item, in order. Clicking a tag that is already selected
                    // keeps it selected and still reports it.
                    for (int j = 0; j < getChildCount(); j++) {
                        getChildAt(j).setSelected(j == position);
                    }
                    mSelectedView.clear();
                    mSelectedView.add(position);
                    if (mOnSelectListener != null) {
                        // The listener receives a copy, so changing it cannot alter this layout's
                        // own set.
                        mOnSelectListener.onSelected(new HashSet<>(mSelectedView));
                    }
                }
            });
            addView(tagView);
        }
    }
}
