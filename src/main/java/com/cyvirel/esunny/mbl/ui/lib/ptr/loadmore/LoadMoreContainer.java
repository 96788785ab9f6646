package com.cyvirel.esunny.mbl.ui.lib.ptr.loadmore;

import android.view.View;
import android.widget.AbsListView;

/**
 * A list wrapper that loads further pages; after onLoadMore, callers report the result through
 * loadMoreFinish or loadMoreError.
 */
public interface LoadMoreContainer {
    /**
     * notify that load more is complete.
     *
     * @param empty   whether the loaded data is empty
     * @param hasMore whether there is more data to load
     */
    public void loadMoreFinish(boolean empty, boolean hasMore);

    /**
     * invoked when error occur.
     *
     * @param errorCode    error code
     * @param errorMessage error message
     */
    public void loadMoreError(int errorCode, String errorMessage);

    /**
     * Sets the view this container uses for its load-more states.
     */
    public void setLoadMoreView(View loadMoreView);

    /**
     * Set a {@link LoadMoreUIHandler} for this container
     */
    public void setLoadMoreUIHandler(LoadMoreUIHandler handler);

    /**
     * set listener to load more
     */
    public void setLoadMoreHandler(LoadMoreHandler handler);

    /**
     * auto to loading more if it is scroll to bottom and pull up.
     *
     * @param autoLoadMore
     */
    public void setAutoLoadMore(boolean autoLoadMore);

    /**
     * it will invoke {@link LoadMoreUIHandler#onLoading(LoadMoreContainer)} when it's true,
     * otherwise {@link LoadMoreUIHandler#onWaitToLoadMore(LoadMoreContainer)}
     * at first loading
     *
     * @param loadingView if true, it is show loading view
     */
    public void setShowLoadingForFirstPage(boolean loadingView);

    /**
     * set the scroll listener
     *
     * @param listener
     */
    public void setOnScrollListener(AbsListView.OnScrollListener listener);
}
