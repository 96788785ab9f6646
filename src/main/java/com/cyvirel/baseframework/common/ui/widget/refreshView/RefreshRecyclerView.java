/*
 * Supplies an XRecyclerView as the content of BaseRefreshView and reports reaching the bottom
 * through the inherited onScrolledToEnd hook.
 */
package com.cyvirel.baseframework.common.ui.widget.refreshView;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 下拉刷新、上拉加载更多的RecyclerView；getContentView()为内部的RecyclerView
 */
public class RefreshRecyclerView extends BaseRefreshView<XRecyclerView> {

    public RefreshRecyclerView(Context context) {
        super(context);
    }

    public RefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected XRecyclerView createContentView(Context context) {
        XRecyclerView recyclerView = new XRecyclerView(context);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // 向上滑动到底部时加载更多
                if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                    // dy > 0 keeps a scroll back toward the top from triggering this.
                    // canScrollVertically(1) being false means no content remains below. A list
                    // too short to scroll never reports dy > 0, so it never triggers.
                    onScrolledToEnd();
                }
            }
        });
        return recyclerView;
    }
}
