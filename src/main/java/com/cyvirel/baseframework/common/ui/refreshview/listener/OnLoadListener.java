package com.cyvirel.baseframework.common.ui.refreshview.listener;

/**
 * 上拉加载更多回调
 */
public interface OnLoadListener {
    /**
     * @return true 已开始加载下一页(结束后调用loadComplete())；false 没有更多，控件立即结束加载状态
     */
    boolean onLoadMore();
}
