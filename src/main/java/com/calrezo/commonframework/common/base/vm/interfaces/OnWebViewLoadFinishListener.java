/*
 * Single-method callback signalled when a WebView page finishes loading.
 */
package com.calrezo.commonframework.common.base.vm.interfaces;

/**
 * WebView 页面加载完成的回调
 */
public interface OnWebViewLoadFinishListener {

    void onLoadFinish();
}
