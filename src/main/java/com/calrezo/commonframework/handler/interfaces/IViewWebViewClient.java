/*
 * Lets a view show and hide its page-loading progress indicator.
 */
package com.calrezo.commonframework.handler.interfaces;

/**
 * CurrentBridgeWebViewClient 在页面开始/结束加载时回调
 */
public interface IViewWebViewClient {
    void showProgressBar();

    void hideProgressBar();
}
