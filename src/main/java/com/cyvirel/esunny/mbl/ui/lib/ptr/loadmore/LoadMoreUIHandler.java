package com.cyvirel.esunny.mbl.ui.lib.ptr.loadmore;

/**
 * Drives the load-more footer's look; the container calls one method per state.
 */
public interface LoadMoreUIHandler {
    /**
     * call when easily to load more
     *
     * @param container
     */
    public void onWaitToLoadMore(LoadMoreContainer container);

    /**
     * call when load more finish
     */
    public void onLoadFinish(LoadMoreContainer container, boolean empty, boolean hasMore);

    /**
     * call when loading
     */
    public void onLoading(LoadMoreContainer container);

    /**
     * call when load error
     */
    public void onLoadError(LoadMoreContainer container, int errorCode, String errorMessage);
}
