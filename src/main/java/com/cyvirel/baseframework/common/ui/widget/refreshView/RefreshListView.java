/*
 * Builds the ListView that BaseRefreshView wraps and hooks its scroll listener so that the
 * inherited onScrolledToEnd hook runs when scrolling comes to rest with the last item on screen.
 */
package com.cyvirel.baseframework.common.ui.widget.refreshView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * 下拉刷新、上拉加载更多的ListView；getContentView()为内部的ListView
 */
public class RefreshListView extends BaseRefreshView<ListView> {

    public RefreshListView(Context context) {
        super(context);
    }

    public RefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createContentView(Context context) {
        ListView listView = new ListView(context);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // 停止滑动且最后一项可见时加载更多
                if (scrollState == SCROLL_STATE_IDLE && view.getCount() > 0
                        && view.getLastVisiblePosition() == view.getCount() - 1) {
                    // Runs only on the change to idle, so one fling ends in at most one call. The
                    // count check matters for an empty list: getLastVisiblePosition is then -1,
                    // which equals getCount() - 1.
                    onScrolledToEnd();
                }
            }

            // Per-frame positions are not needed; only the idle state above is acted on.
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        return listView;
    }
}
