/*
 * Wraps a list or grid created by the subclass and listens to its scrolling. When the last item
 * comes into view and no load is running, it marks itself refreshing and calls the registered
 * refresh listener. Callers must call onRefreshComplete after each load, or no further load is
 * triggered. A header label, hidden until it gets text, is built before the subclass creates its
 * view, so the subclass can attach it.
 */
package com.cyvirel.esunny.mbl.ui.lib.pulllist;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

/**
 * 可刷新列表的基类：内含一个列表控件，滑到底部时触发上拉加载
 */
public abstract class PullToRefreshBase<T extends AbsListView> extends LinearLayout
        implements AbsListView.OnScrollListener {

    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH
    }

    public interface OnRefreshListener<V extends AbsListView> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnRefreshListener2<V extends AbsListView> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private T mRefreshableView;
    /**
     * Only PULL_FROM_END and BOTH let onScroll trigger a load, and the default allows it.
     */
    private Mode mMode = Mode.BOTH;
    /**
     * Set just before a listener call and cleared only by onRefreshComplete, which stops repeated
     * scroll callbacks from firing many loads.
     */
    private boolean mRefreshing;
    private OnRefreshListener<T> mOnRefreshListener;
    private OnRefreshListener2<T> mOnRefreshListener2;
    /** 列表头部的刷新提示（上次更新时间），有内容时显示 */
    protected final TextView mHeaderLabel;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Created before createRefreshableView runs, since the subclass may add it to its list.
        mHeaderLabel = new TextView(context);
        mHeaderLabel.setGravity(android.view.Gravity.CENTER);
        mHeaderLabel.setVisibility(View.GONE);
        mRefreshableView = createRefreshableView(context, attrs);
        mRefreshableView.setOnScrollListener(this);
        addView(mRefreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Called from the base constructor before subclass fields are initialized, so implementations
     * can rely only on their arguments and mHeaderLabel.
     */
    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    public T getRefreshableView() {
        return mRefreshableView;
    }

    public void setAdapter(ListAdapter adapter) {
        mRefreshableView.setAdapter(adapter);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        mRefreshableView.setOnItemClickListener(listener);
    }

    public void setMode(Mode mode) {
        mMode = mode;
    }

    public Mode getMode() {
        return mMode;
    }

    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        mOnRefreshListener = listener;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        mOnRefreshListener2 = listener;
    }

    /** 头部提示文字的设置入口 */
    public ILoadingLayout getLoadingLayoutProxy() {
        // Each call returns a new proxy, but all proxies write the same label; the pull,
        // refreshing and release labels all replace the last-updated text.
        return new ILoadingLayout() {
            @Override
            public void setLastUpdatedLabel(CharSequence label) {
                mHeaderLabel.setText(label);
                // Null or empty text hides the header, so it takes no row height.
                mHeaderLabel.setVisibility(label == null || label.length() == 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void setLoadingDrawable(Drawable drawable) {
                mHeaderLabel.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            }

            @Override
            public void setPullLabel(CharSequence pullLabel) {
                setLastUpdatedLabel(pullLabel);
            }

            @Override
            public void setRefreshingLabel(CharSequence refreshingLabel) {
                setLastUpdatedLabel(refreshingLabel);
            }

            @Override
            public void setReleaseLabel(CharSequence releaseLabel) {
                setLastUpdatedLabel(releaseLabel);
            }

            @Override
            public void setTextTypeface(Typeface tf) {
                mHeaderLabel.setTypeface(tf);
            }
        };
    }

    /** 刷新或加载结束 */
    public void onRefreshComplete() {
        mRefreshing = false;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // 滑到最后一项时上拉加载下一页
        if (mRefreshing || totalItemCount == 0 || firstVisibleItem + visibleItemCount < totalItemCount
                || firstVisibleItem == 0 && view.getChildCount() > 0
                && view.getChildAt(view.getChildCount() - 1).getBottom() <= view.getHeight()
                || (mMode != Mode.PULL_FROM_END && mMode != Mode.BOTH)) {
            // Returns when a load is running, the list is empty, the end is not reached, the whole
            // list fits on screen from item 0 (last child bottom within the view height), or the
            // mode disallows pulling from the end; && binds before ||, so the middle clause is one
            // test.
            return;
        }
        // The two-method listener wins when both are set; with neither set the flag stays false,
        // so the check repeats on each scroll.
        if (mOnRefreshListener2 != null) {
            mRefreshing = true;
            mOnRefreshListener2.onPullUpToRefresh(this);
        } else if (mOnRefreshListener != null) {
            mRefreshing = true;
            mOnRefreshListener.onRefresh(this);
        }
    }
}
