/*
 * Called when a refresh starts; the view stays refreshing until completion.
 */
package com.cyvirel.baseframework.common.ui.refreshview.listener;

/**
 * 下拉刷新回调；数据取完后调用刷新控件的refreshComplete()
 */
public interface OnRefreshListener {
    void onRefresh();
}
