/*
 * Adds pull-up load-more to SwipeRefreshLayout's pull-down refresh. Pull-down goes through the
 * refresh listener to the delegate. On each finger lift the layout checks four things: the finger
 * moved up, the view holder allows loading more, nothing is busy, and the last child cannot scroll
 * further down. If all hold, it asks the delegate to load more. The delegate's answer sets a busy
 * flag that blocks repeats until endLoadingMore is called.
 */
package com.calrezo.seller2.common.refresh;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 下拉刷新、上拉加载更多：下拉时回调 onBGARefreshLayoutBeginRefreshing；
 * 支持加载更多时，内容已滑到底部仍上拉松手则回调 onBGARefreshLayoutBeginLoadingMore。
 */
public class BGARefreshLayout extends SwipeRefreshLayout {

    private BGARefreshLayoutDelegate mDelegate;
    private BGANormalRefreshViewHolder mRefreshViewHolder;
    private boolean mIsLoadingMore;
    private float mDownY;

    public BGARefreshLayout(Context context) {
        this(context, null);
    }

    public BGARefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (mDelegate != null) {
                    mDelegate.onBGARefreshLayoutBeginRefreshing(BGARefreshLayout.this);
                } else {
                    // With no delegate nothing would ever end the refresh, so the spinner is
                    // stopped at once.
                    setRefreshing(false);
                }
            }
        });
    }

    public void setDelegate(BGARefreshLayoutDelegate delegate) {
        mDelegate = delegate;
    }

    public void setRefreshViewHolder(BGANormalRefreshViewHolder refreshViewHolder) {
        mRefreshViewHolder = refreshViewHolder;
    }

    public void endRefreshing() {
        setRefreshing(false);
    }

    public void endLoadingMore() {
        mIsLoadingMore = false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Start point for the lift check in ACTION_UP.
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                // A positive difference means the finger ended above where it went down; for
                // example, down at 800 and up at 650 gives 150. mDelegate is non-null here because
                // canLoadMore checks it first.
                if (mDownY - ev.getY() > 0 && canLoadMore()) {
                    // Returning true marks loading as started and blocks further calls until
                    // endLoadingMore; returning false leaves it free to fire on the next lift.
                    mIsLoadingMore = mDelegate.onBGARefreshLayoutBeginLoadingMore(this);
                }
                break;
        }
        // Every event is still forwarded, so the pull-down refresh gesture keeps working.
        return super.dispatchTouchEvent(ev);
    }

    private boolean canLoadMore() {
        if (mDelegate == null || mIsLoadingMore || isRefreshing() || mRefreshViewHolder == null
                || !mRefreshViewHolder.isLoadingMoreEnabled() || getChildCount() == 0) {
            return false;
        }
        // The last child is treated as the scrolling content; canScrollVertically(1) returning
        // false means it is already at its bottom.
        View target = getChildAt(getChildCount() - 1);
        return !target.canScrollVertically(1);
    }

    public interface BGARefreshLayoutDelegate {
        void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout);

        boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout);
    }
}
