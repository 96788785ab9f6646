/*
 * Bundles what the bridge handlers share: a context, an optional Handler, the WebViewPresenter,
 * and a top bar callback that is set after construction. The Builder fills the first three fields.
 * Handlers call post to run view work on the given handler, or on the main looper when none was
 * set.
 */
package com.calrezo.commonframework.handler.model;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.cyvirel.baseframework.jsbridge.presenter.WebViewPresenter;
import com.calrezo.commonframework.handler.impl.WebViewTopBarUiCallBack;

/**
 * js 处理类共用的参数：主线程 Handler、所在页面的 Activity、WebView 的 presenter，以及可选的顶部栏回调。
 */
public class BridgeHandlerParam {

    /**
     * Optional; when it is null, post falls back to the main looper.
     */
    private Handler handler;
    /**
     * Any Context is accepted; handlers check for Activity themselves where they need one.
     */
    private Context context;
    private WebViewPresenter webViewPresenter;
    /**
     * Not part of the Builder. It stays null until setTopBarUiCallBack is called, and handlers
     * skip top bar work while it is null.
     */
    private WebViewTopBarUiCallBack topBarUiCallBack;

    private BridgeHandlerParam(Builder builder) {
        this.handler = builder.handler;
        this.context = builder.context;
        this.webViewPresenter = builder.webViewPresenter;
    }

    public Handler getHandler() {
        return handler;
    }

    public Context getContext() {
        return context;
    }

    public WebViewPresenter getWebViewPresenter() {
        return webViewPresenter;
    }

    /**
     * js 调用可能不在主线程，界面操作通过 handler（未设置时用主线程）执行
     */
    public void post(Runnable runnable) {
        // When no handler was set, each call creates a new Handler on the main looper, so the task
        // runs on the main thread.
        Handler h = handler != null ? handler : new Handler(Looper.getMainLooper());
        h.post(runnable);
    }

    public WebViewTopBarUiCallBack getTopBarUiCallBack() {
        return topBarUiCallBack;
    }

    public void setTopBarUiCallBack(WebViewTopBarUiCallBack topBarUiCallBack) {
        this.topBarUiCallBack = topBarUiCallBack;
    }

    /**
     * Each setter returns the builder for chaining, and fields that are never set stay null in the
     * built object.
     */
    public static class Builder {
        private Handler handler;
        private Context context;
        private WebViewPresenter webViewPresenter;

        public Builder handler(Handler handler) {
            this.handler = handler;
            return this;
        }

        public Builder context(Context context) {
            this.context = context;
            return this;
        }

        public Builder webViewPresenter(WebViewPresenter webViewPresenter) {
            this.webViewPresenter = webViewPresenter;
            return this;
        }

        public BridgeHandlerParam build() {
            return new BridgeHandlerParam(this);
        }
    }
}
