/*
 * WebViewClient for the com.tencent.smtt WebView that drives a progress indicator through
 * IViewWebViewClient. A page start shows the bar, and either a finished page or a load error hides
 * it. The superclass callback always runs before the indicator changes.
 */
package com.calrezo.commonframework.handler.webview;

import android.graphics.Bitmap;

import com.cyvirel.baseframework.jsbridge.presenter.WebViewPresenter;
import com.calrezo.commonframework.handler.interfaces.IViewWebViewClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * 页面开始加载时显示进度、加载结束时隐藏进度的 WebViewClient
 */
public class CurrentBridgeWebViewClient extends WebViewClient {

    /**
     * May be null, so every callback checks it before use.
     */
    private IViewWebViewClient viewWebViewClient;
    private WebViewPresenter webViewPresenter;

    public CurrentBridgeWebViewClient(IViewWebViewClient viewWebViewClient, WebViewPresenter webViewPresenter) {
        this.viewWebViewClient = viewWebViewClient;
        this.webViewPresenter = webViewPresenter;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (viewWebViewClient != null) {
            viewWebViewClient.showProgressBar();
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (viewWebViewClient != null) {
            viewWebViewClient.hideProgressBar();
        }
    }

    /**
     * This older error overload hides the bar as well, so a load that fails still ends with the
     * indicator hidden, as onPageFinished does.
     */
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        if (viewWebViewClient != null) {
            viewWebViewClient.hideProgressBar();
        }
    }
}
