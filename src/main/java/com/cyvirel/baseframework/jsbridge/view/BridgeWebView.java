package com.cyvirel.baseframework.jsbridge.view;

import android.content.Context;
import android.util.AttributeSet;

import com.cyvirel.baseframework.jsbridge.presenter.WebViewPresenter;
import com.tencent.smtt.sdk.WebView;

/**
 * X5 WebView with the JS bridge attached: JavaScript is on and the page reaches the handlers
 * registered on getWebViewPresenter() through window.nativeBridge (see WebViewPresenter).
 */
public class BridgeWebView extends WebView {

    private WebViewPresenter webViewPresenter;

    public BridgeWebView(Context context) {
        this(context, null);
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        webViewPresenter = new WebViewPresenter(this);
    }

    public WebViewPresenter getWebViewPresenter() {
        return webViewPresenter;
    }
}
