/*
 * Callback handed the container when more data should load; results are reported back through that
 * container.
 */
package com.cyvirel.esunny.mbl.ui.lib.ptr.loadmore;

public interface LoadMoreHandler {
    public void onLoadMore(LoadMoreContainer container);
}
