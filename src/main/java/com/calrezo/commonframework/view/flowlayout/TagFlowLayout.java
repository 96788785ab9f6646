/*
 * FlowLayout whose children come from a TagAdapter and are rebuilt whenever the adapter reports a
 * change. setAdapter links the adapter to this layout and builds every tag. changeAdapter wraps
 * each tag view in a clickable FrameLayout that forwards clicks, with the tag's position, to the
 * OnTagClickListener.
 */
package com.calrezo.commonframework.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 按 TagAdapter 显示标签的流式布局，可监听标签点击
 */
public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {

    private TagAdapter tagAdapter;
    private OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * A null adapter throws NullPointerException on the next line; setting a new adapter does not
     * detach this layout from the old one.
     */
    public void setAdapter(TagAdapter adapter) {
        this.tagAdapter = adapter;
        adapter.setOnDataChangedListener(this);
        changeAdapter();
    }

    public TagAdapter getAdapter() {
        return tagAdapter;
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    @Override
    public void onChanged() {
        changeAdapter();
    }

    @SuppressWarnings("unchecked")
    private void changeAdapter() {
        // Every change removes and recreates all tag views; none are reused.
        removeAllViews();
        for (int i = 0; i < tagAdapter.getCount(); i++) {
            View tagView = tagAdapter.getView(this, i, tagAdapter.getItem(i));
            // 标签放在容器里，标签自己的点击事件优先，其余点击交给 OnTagClickListener
            final FrameLayout container = new FrameLayout(getContext());
            // Copying the tag's margins onto the container keeps FlowLayout spacing, since
            // FlowLayout measures the container rather than the tag; otherwise WRAP_CONTENT with
            // no margins is used.
            container.setLayoutParams(tagView.getLayoutParams() instanceof MarginLayoutParams
                    ? new MarginLayoutParams((MarginLayoutParams) tagView.getLayoutParams())
                    : generateDefaultLayoutParams());
            // Inside the container the tag gets fresh WRAP_CONTENT params, replacing the ones read
            // above.
            container.addView(tagView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            final int position = i;
            container.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onTagClickListener != null) {
                        // The container, not the inner tag view, is passed as the clicked view;
                        // the boolean returned by the listener is ignored.
                        onTagClickListener.onTagClick(container, position, TagFlowLayout.this);
                    }
                }
            });
            addView(container);
        }
    }

    /**
     * position is the adapter index of the tapped tag, captured when the tags were last rebuilt.
     */
    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }
}
