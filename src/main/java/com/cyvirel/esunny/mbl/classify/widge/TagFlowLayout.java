/*
 * A flow layout whose tags toggle selection on click. It keeps the selected positions in a set.
 * setAdapter registers as the adapter's listener and clears the selection. Every data change
 * rebuilds all tag views, and each view's selected state is restored from the set.
 */
package com.cyvirel.esunny.mbl.classify.widge;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.cyvirel.esunny.mbl.ui.lib.FlowLayout;

import java.util.HashSet;
import java.util.Set;

/**
 * 可多选的标签流式布局：点击标签切换选中，getSelectedList 为选中的位置
 */
public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {
    private TagAdapter mTagAdapter;
    /**
     * Holds tag positions rather than items, so the selection follows index, not content.
     */
    private final Set<Integer> mSelectedView = new HashSet<>();

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The adapter must be non-null; it is dereferenced at once to register the listener.
     */
    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        mTagAdapter.setOnDataChangedListener(this);
        mSelectedView.clear();
        changeAdapter();
    }

    /**
     * Returns the live set, so later clicks show up in it and caller edits change the selection.
     */
    public Set<Integer> getSelectedList() {
        return mSelectedView;
    }

    @Override
    public void onChanged() {
        // The selection is not cleared here, so the same positions stay selected after the data
        // changes.
        changeAdapter();
    }

    @SuppressWarnings("unchecked")
    private void changeAdapter() {
        // Every rebuild starts from an empty layout, so views are never duplicated.
        removeAllViews();
        for (int i = 0; i < mTagAdapter.getCount(); i++) {
            View tagView = mTagAdapter.getView(this, i, mTagAdapter.getItem(i));
            final int position = i;
            tagView.setSelected(mSelectedView.contains(position));
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mSelectedView.contains(position)) {
                        // The Set overload of remove takes an Object, so position is boxed and
                        // removed by value.
                        mSelectedView.remove(position);
                        v.setSelected(false);
                    } else {
                        mSelectedView.add(position);
                        v.setSelected(true);
                    }
                }
            });
            addView(tagView);
        }
    }
}
