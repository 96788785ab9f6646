/*
 * Handles the H5 back request inside a runnable handed to bridgeHandlerParam.post. It goes back in
 * the WebView history when possible and otherwise closes the hosting activity. The request data is
 * ignored, and no callback is ever sent.
 */
package com.calrezo.commonframework.handler;

import android.app.Activity;

import com.cyvirel.baseframework.jsbridge.interfaces.BridgeHandler;
import com.cyvirel.baseframework.jsbridge.interfaces.CallBackFunction;
import com.cyvirel.baseframework.jsbridge.view.BridgeWebView;
import com.calrezo.commonframework.handler.model.BridgeHandlerParam;

/**
 * historygoHandler：H5 返回。WebView 有历史时后退，否则关闭当前页面。
 */
public class OnBackHandler implements BridgeHandler {

    private BridgeHandlerParam bridgeHandlerParam;

    public OnBackHandler(BridgeHandlerParam bridgeHandlerParam) {
        this.bridgeHandlerParam = bridgeHandlerParam;
    }

    @Override
    public void handle(String data, CallBackFunction function) {
        bridgeHandlerParam.post(new Runnable() {
            @Override
            public void run() {
                // A missing presenter or WebView is treated like an empty history.
                BridgeWebView webView = bridgeHandlerParam.getWebViewPresenter() == null ? null
                        : bridgeHandlerParam.getWebViewPresenter().getWebView();
                // The context is finished only when it is an Activity; any other context makes the
                // call a no-op.
                if (webView != null && webView.canGoBack()) {
                    webView.goBack();
                } else if (bridgeHandlerParam.getContext() instanceof Activity) {
                    ((Activity) bridgeHandlerParam.getContext()).finish();
                }
            }
        });
    }
}
