/*
 * Fragment that shows an H5 page in a BridgeWebView. onCreateView sets up the web settings, the
 * title and page-load clients and the "pageHandler" bridge. It then lets the host register extra
 * handlers, writes the session cookie, and loads the built URL. The domain, cookie and paramMap
 * values come from the arguments first and then from the host Activity's intent. onDestroyView
 * unregisters the host handlers before it destroys the WebView.
 */
package com.cyvirel.esunny.mbl.common.base;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyvirel.baseframework.jsbridge.presenter.WebViewPresenter;
import com.cyvirel.baseframework.jsbridge.view.BridgeWebView;
import com.cyvirel.esunny.mbl.R;
import com.cyvirel.esunny.mbl.core.net.AppAssembly;
import com.calrezo.commonframework.common.base.vm.interfaces.OnWebViewLoadFinishListener;
import com.calrezo.commonframework.handler.PageBridgeHandler;
import com.calrezo.commonframework.handler.interfaces.IViewWebViewClient;
import com.calrezo.commonframework.handler.model.BridgeHandlerParam;
import com.calrezo.commonframework.handler.webview.CurrentBridgeWebViewClient;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import java.util.Map;

/**
 * 承载H5页面的Fragment：参数LOAD_URL为页面地址（以"/"开头时拼在H5域名后），paramMap拼为查询参数；
 * domain、cookie从参数或宿主Activity的intent读取，cookie写入该域名。宿主通过JsHandlerReceiver注册JS桥处理器。
 */
public class WebFragment extends Fragment implements IViewWebViewClient {

    /**
     * Argument keys. LOAD_URL is public so callers can set it; the other keys are read from the
     * arguments or the intent.
     */
    public static final String LOAD_URL = "load_url";
    private static final String DOMAIN = "domain";
    private static final String COOKIE = "cookie";
    private static final String PARAM_MAP = "paramMap";

    private BridgeWebView mWebView;
    private WebViewPresenter mWebViewPresenter;
    private JsHandlerReceiver mJsHandlerReceiver;
    /**
     * Called from hideProgressBar, which the web client uses to signal that the page has finished
     * loading.
     */
    private OnWebViewLoadFinishListener mOnWebViewLoadFinishListener;

    /**
     * 宿主实现：注册/注销JS桥处理器，接收页面标题
     */
    public interface JsHandlerReceiver {
        void registerJsHandler(BridgeWebView bridgeWebView, BridgeHandlerParam bridgeHandlerParam);

        void unregisterJsHandler(BridgeWebView bridgeWebView);

        void receiveTitle(String title);
    }

    /**
     * Must be set before onCreateView, because registration happens only once, when the view is
     * created.
     */
    public void setJsHandlerReceiver(JsHandlerReceiver jsHandlerReceiver) {
        this.mJsHandlerReceiver = jsHandlerReceiver;
    }

    public void setOnWebViewLoadFinishListener(OnWebViewLoadFinishListener onWebViewLoadFinishListener) {
        this.mOnWebViewLoadFinishListener = onWebViewLoadFinishListener;
    }

    public BridgeWebView getWebView() {
        return mWebView;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.esunny_fragment_web, container, false);
        mWebView = (BridgeWebView) view.findViewById(R.id.esunny_web_view);
        mWebViewPresenter = mWebView.getWebViewPresenter();
        // Mixed content mode exists only from API 21. It lets an https page load some http
        // resources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebView.getSettings().setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        // Page titles are forwarded only while a receiver is set.
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView webView, String title) {
                super.onReceivedTitle(webView, title);
                if (mJsHandlerReceiver != null) {
                    mJsHandlerReceiver.receiveTitle(title);
                }
            }
        });
        // This fragment is the client's view callback, so the progress methods below are driven by
        // page loading.
        mWebView.setWebViewClient(new CurrentBridgeWebViewClient(this, mWebViewPresenter));

        // One parameter object is shared by the built-in page handler and any handlers the host
        // adds.
        BridgeHandlerParam bridgeHandlerParam = new BridgeHandlerParam.Builder()
                .handler(new Handler())
                .context(getActivity())
                .webViewPresenter(mWebViewPresenter)
                .build();
        mWebViewPresenter.registerHandler("pageHandler", new PageBridgeHandler(bridgeHandlerParam));
        if (mJsHandlerReceiver != null) {
            mJsHandlerReceiver.registerJsHandler(mWebView, bridgeHandlerParam);
        }

        // The cookie is set before loadUrl, so the first request already carries it.
        syncCookie();
        mWebView.loadUrl(getLoadUrl());
        return view;
    }

    /**
     * 页面地址：LOAD_URL（相对地址拼在H5域名后）加上paramMap的查询参数
     */
    private String getLoadUrl() {
        // A missing or empty LOAD_URL becomes "", which loads the H5 host itself.
        Bundle arguments = getArguments();
        String url = arguments == null ? null : arguments.getString(LOAD_URL);
        if (TextUtils.isEmpty(url)) {
            url = "";
        }
        // Example: "/item?id=3" becomes the H5 host followed by "/item?id=3". Anything starting
        // with "http" is used as given.
        if (!url.startsWith("http")) {
            url = AppAssembly.getH5Host() + url;
        }
        Map<String, String> paramMap = getParamMap();
        if (paramMap != null) {
            StringBuilder sb = new StringBuilder(url);
            for (Map.Entry<String, String> entry : paramMap.entrySet()) {
                // Empty keys and null values are skipped rather than written as empty pairs.
                if (TextUtils.isEmpty(entry.getKey()) || entry.getValue() == null) {
                    continue;
                }
                // The first pair adds "?" and later pairs add "&". For example, {a=1, b=x y} on
                // ".../p" gives ".../p?a=1&b=x%20y", with entries in map order.
                sb.append(sb.indexOf("?") < 0 ? "?" : "&").append(Uri.encode(entry.getKey())).append("=").append(Uri.encode(entry.getValue()));
            }
            url = sb.toString();
        }
        return url;
    }

    @SuppressWarnings("unchecked")
    private Map<String, String> getParamMap() {
        // A map in the arguments wins; the Activity intent is checked only when the arguments have
        // none.
        Object paramMap = getArguments() == null ? null : getArguments().getSerializable(PARAM_MAP);
        if (paramMap == null && getActivity() != null) {
            paramMap = getActivity().getIntent().getSerializableExtra(PARAM_MAP);
        }
        // Anything other than a Map is ignored. Entry types are not checked, so values must
        // already be strings.
        return paramMap instanceof Map ? (Map<String, String>) paramMap : null;
    }

    /**
     * 把会话cookie写入domain对应的域名
     */
    private void syncCookie() {
        // Domain and cookie fall back to the intent each on its own, so they may come from
        // different sources.
        String domain = getArguments() == null ? null : getArguments().getString(DOMAIN);
        String cookie = getArguments() == null ? null : getArguments().getString(COOKIE);
        Intent intent = getActivity() == null ? null : getActivity().getIntent();
        if (TextUtils.isEmpty(domain) && intent != null) {
            domain = intent.getStringExtra(DOMAIN);
        }
        if (TextUtils.isEmpty(cookie) && intent != null) {
            cookie = intent.getStringExtra(COOKIE);
        }
        // The cookie is written only when both values are non-empty; otherwise nothing is written.
        if (!TextUtils.isEmpty(domain) && !TextUtils.isEmpty(cookie)) {
            android.webkit.CookieManager cookieManager = android.webkit.CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            cookieManager.setCookie(domain, cookie);
        }
    }

    @Override
    public void showProgressBar() {
    }

    /**
     * Hiding the progress bar marks the end of a page load, so the finish listener fires here.
     */
    @Override
    public void hideProgressBar() {
        // 页面加载完成
        if (mOnWebViewLoadFinishListener != null) {
            mOnWebViewLoadFinishListener.onLoadFinish();
        }
    }

    @Override
    public void onDestroyView() {
        // Handlers are unregistered first, while the WebView still exists, and then it is
        // destroyed and its reference dropped.
        if (mJsHandlerReceiver != null && mWebView != null) {
            mJsHandlerReceiver.unregisterJsHandler(mWebView);
        }
        if (mWebView != null) {
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroyView();
    }
}
