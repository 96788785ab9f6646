/*
 * Wraps a content view made by the subclass in a SwipeRefreshLayout and tracks one status that
 * gates both pull-to-refresh and load-more. A pull or beginRefresh moves to refreshing and calls
 * OnRefreshListener; refreshComplete returns to idle. The subclass calls onScrolledToEnd, which
 * moves to loading and calls OnLoadListener; loadComplete returns to idle.
 */
package com.cyvirel.baseframework.common.ui.widget.refreshView;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.cyvirel.baseframework.common.ui.refreshview.enums.RefreshViewStatus;
import com.cyvirel.baseframework.common.ui.refreshview.listener.OnLoadListener;
import com.cyvirel.baseframework.common.ui.refreshview.listener.OnRefreshListener;

/**
 * Pull-to-refresh (SwipeRefreshLayout) around one scrolling content view, with load-more when the
 * content is scrolled to its end. Only one of refreshing / loading runs at a time.
 */
public abstract class BaseRefreshView<V extends View> extends SwipeRefreshLayout {

    private V contentView;
    /**
     * Fully qualified because it shares its simple name with SwipeRefreshLayout.OnRefreshListener.
     */
    private com.cyvirel.baseframework.common.ui.refreshview.listener.OnRefreshListener onRefreshListener;
    private OnLoadListener onLoadListener;
    private RefreshViewStatus status = RefreshViewStatus.STATUS_NORMAL;
    private boolean enableLoadMore = true;

    public BaseRefreshView(Context context) {
        this(context, null);
    }

    public BaseRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // createContentView runs inside this constructor, before the subclass's field initializers
        // and constructor body, so it must not rely on subclass fields.
        contentView = createContentView(context);
        addView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // This internal listener is the only route from a user pull to startRefresh; handing a
        // SwipeRefreshLayout.OnRefreshListener to the inherited setter would replace it.
        super.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pulling while loading hides the indicator again and leaves the status unchanged.
                if (status == RefreshViewStatus.STATUS_LOADING) {
                    setRefreshing(false);
                    return;
                }
                startRefresh();
            }
        });
    }

    protected abstract V createContentView(Context context);

    public V getContentView() {
        return contentView;
    }

    public void setOnRefreshListener(com.cyvirel.baseframework.common.ui.refreshview.listener.OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    public void setOnLoadListener(OnLoadListener onLoadListener) {
        this.onLoadListener = onLoadListener;
    }

    public RefreshViewStatus getCurrentRefreshViewStatus() {
        return status;
    }

    /**
     * Disabling the layout turns off the pull gesture; load-more is controlled separately.
     */
    public void setEnableRefresh(boolean enableRefresh) {
        setEnabled(enableRefresh);
    }

    public void setEnableLoadMore(boolean enableLoadMore) {
        this.enableLoadMore = enableLoadMore;
    }

    /**
     * Shows the refresh indicator; with notify the OnRefreshListener is called as if pulled.
     * Does nothing while a refresh is already running.
     */
    public void beginRefresh(boolean notify) {
        // A call made during loading switches the status to refreshing, so a later loadComplete
        // leaves it unchanged.
        if (status == RefreshViewStatus.STATUS_REFRESHING) {
            return;
        }
        setRefreshing(true);
        if (notify) {
            startRefresh();
        } else {
            // Without notify the status still becomes refreshing, so load-more stays blocked until
            // refreshComplete.
            status = RefreshViewStatus.STATUS_REFRESHING;
        }
    }

    private void startRefresh() {
        status = RefreshViewStatus.STATUS_REFRESHING;
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh();
        }
    }

    /**
     * Always hides the indicator, but resets the status only when it was refreshing.
     */
    public void refreshComplete() {
        setRefreshing(false);
        if (status == RefreshViewStatus.STATUS_REFRESHING) {
            status = RefreshViewStatus.STATUS_NORMAL;
        }
    }

    public void loadComplete() {
        if (status == RefreshViewStatus.STATUS_LOADING) {
            status = RefreshViewStatus.STATUS_NORMAL;
        }
    }

    /**
     * Called by the subclass when the content has reached its end.
     */
    protected void onScrolledToEnd() {
        // Requires idle status, so repeated end-of-list calls during a load or refresh are
        // ignored.
        if (!enableLoadMore || onLoadListener == null || status != RefreshViewStatus.STATUS_NORMAL) {
            return;
        }
        // Set before calling the listener, so a reentrant call from onLoadMore is ignored.
        status = RefreshViewStatus.STATUS_LOADING;
        if (!onLoadListener.onLoadMore()) {
            status = RefreshViewStatus.STATUS_NORMAL;
        }
    }
}
