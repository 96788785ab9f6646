/*
 * Opens a web page in a BridgeWebView inside the common toolbar frame and connects it to native
 * code through named JS bridge handlers. After base setup, initWebView finds the view, registers
 * the handlers, applies settings and writes any cookies from the intent. It then loads the URL
 * that buildUrl assembles from the extras, sending the user token as a header and usually also as
 * a query parameter. Page titles flow into the toolbar's center model. Back navigation walks web
 * history before leaving the activity. Without a view with id webView in the layout, all of this
 * setup is skipped.
 */
package com.calrezo.commonframework.common.base;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyvirel.baseframework.jsbridge.presenter.WebViewPresenter;
import com.cyvirel.baseframework.jsbridge.view.BridgeWebView;
import com.calrezo.commonframework.R;
import com.calrezo.commonframework.common.base.user.LocalInfoControlCenter;
import com.calrezo.commonframework.common.base.util.WebViewUtils;
import com.calrezo.commonframework.common.base.vm.ToolBarBaseViewModel;
import com.calrezo.commonframework.handler.BatchGoodsUiHandler;
import com.calrezo.commonframework.handler.CalendarHandler;
import com.calrezo.commonframework.handler.ClearCacheHandler;
import com.calrezo.commonframework.handler.NotificationCenterHandler;
import com.calrezo.commonframework.handler.OnBackHandler;
import com.calrezo.commonframework.handler.PageBridgeHandler;
import com.calrezo.commonframework.handler.TopBarHandler;
import com.calrezo.commonframework.handler.UiBridgeHandler;
import com.calrezo.commonframework.handler.impl.WebViewTopBarUiCallBack;
import com.calrezo.commonframework.handler.interfaces.IViewWebViewClient;
import com.calrezo.commonframework.handler.model.BridgeHandlerParam;
import com.calrezo.commonframework.handler.webview.CurrentBridgeWebViewClient;
import com.calrezo.commonframework.handler.webview.ExtractDialogHandler;
import com.calrezo.commonframework.view.NetProgressBar;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * 通用 H5 页面。
 * 参数：url（相对路径时补 WAP 主机；为空时取 target_param json 中的 url，其余项作为页面参数）、
 * paramMap（追加到地址）、encode_param_map（值 URL 编码后追加）、sk、domain + cookie（写入该域名的 cookie）。
 * 子类可用 getLayoutId/initView/addEvents 换布局，布局中 id 为 webView 的 BridgeWebView 承载页面。
 */
public class WebActivity extends BaseCommonActivity implements IViewWebViewClient {

    /**
     * Intent extra keys read by initWebView and buildUrl; URL also names the address key inside
     * the target_param JSON.
     */
    public static final String URL = "url";
    public static final String PARAM_MAP = "paramMap";
    public static final String ENCODE_PARAM_MAP = "encode_param_map";
    public static final String DOMAIN = "domain";
    public static final String COOKIE = "cookie";
    public static final String SK = "sk";
    public static final String TARGET_PARAM = "target_param";

    protected BridgeWebView webView;
    protected WebViewPresenter webViewPresenter;
    protected BridgeHandlerParam bridgeHandlerParam;
    /**
     * Captured in setTooBarVm; it stays null with a custom toolbar layout, which turns off title
     * updates and the top bar callback.
     */
    protected ToolBarBaseViewModel mToolBarBaseViewModel;
    private NetProgressBar mProgressBar;

    @Override
    public int getLayoutId() {
        return R.layout.common_activity_web;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 放在子类的 initView/addEvents 之后，子类布局中的 WebView 也能取到
        initWebView();
    }

    @Override
    protected void setTooBarVm(ToolBarBaseViewModel toolBarBaseViewModel) {
        super.setTooBarVm(toolBarBaseViewModel);
        // Kept so that page titles and the top bar callback can update the default toolbar later.
        this.mToolBarBaseViewModel = toolBarBaseViewModel;
    }

    private void initWebView() {
        webView = (BridgeWebView) findViewById(R.id.webView);
        // Leaves the presenter, bridge param and progress bar null; later methods check for null
        // before using them.
        if (webView == null) {
            return;
        }
        mProgressBar = new NetProgressBar(this);
        webViewPresenter = webView.getWebViewPresenter();
        // One BridgeHandlerParam is shared by every handler. Its Handler is created on the thread
        // running onCreate, which is the main thread, so posts through it reach the UI thread.
        bridgeHandlerParam = new BridgeHandlerParam.Builder()
                .handler(new Handler())
                .context(this)
                .webViewPresenter(webViewPresenter)
                .build();
        if (mToolBarBaseViewModel != null) {
            bridgeHandlerParam.setTopBarUiCallBack(new WebViewTopBarUiCallBack(mToolBarBaseViewModel));
        }
        // Handlers are registered before the page loads, so calls the page makes while loading
        // find them.
        registerHandlers(webViewPresenter, bridgeHandlerParam);

        // JavaScript is needed for the bridge; DOM storage serves page scripts that use web
        // storage; the wide viewport honors the page's viewport meta tag.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Empty titles are ignored, so a page without a title keeps the previous toolbar
                // text.
                if (!TextUtils.isEmpty(title) && mToolBarBaseViewModel != null) {
                    mToolBarBaseViewModel.getToolBarCenterViewModel().setContent(title);
                }
            }
        });
        // Passes this activity as the IViewWebViewClient it implements, which gives the client
        // access to showProgressBar and hideProgressBar.
        webView.setWebViewClient(new CurrentBridgeWebViewClient(this, webViewPresenter));

        String cookie = getIntent().getStringExtra(COOKIE);
        String domain = getIntent().getStringExtra(DOMAIN);
        // Cookies are written only when both cookie and domain are given.
        if (!TextUtils.isEmpty(cookie) && !TextUtils.isEmpty(domain)) {
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            // Splits on ";" and sets each trimmed pair on its own; "a=1; b=2" sets "a=1" and then
            // "b=2" for the domain, and empty pieces are skipped.
            for (String item : cookie.split(";")) {
                if (!TextUtils.isEmpty(item.trim())) {
                    cookieManager.setCookie(domain, item.trim());
                }
            }
        }

        String token = LocalInfoControlCenter.INSTANCES.getToken();
        Map<String, String> headerMap = new HashMap<>();
        if (!TextUtils.isEmpty(token)) {
            // The token header is sent only when a token exists.
            headerMap.put("token", token);
        }
        // buildUrl returns null when no address is found, and then nothing is loaded.
        String url = buildUrl(token);
        if (!TextUtils.isEmpty(url)) {
            // These headers go with this first request only, not with later navigation inside the
            // page.
            webView.loadUrl(WebViewUtils.INSTANCES.addEnvUrl(url), headerMap);
        }
    }

    /**
     * 注册页面可用的 js 处理类，子类可追加
     */
    protected void registerHandlers(WebViewPresenter presenter, BridgeHandlerParam param) {
        // These names are what page scripts call; an override that skips super loses all of them.
        presenter.registerHandler("pageHandler", new PageBridgeHandler(param));
        presenter.registerHandler("historygoHandler", new OnBackHandler(param));
        presenter.registerHandler("notificationCenterHandler", new NotificationCenterHandler(param));
        presenter.registerHandler("batchGoodsUiHandler", new BatchGoodsUiHandler(param));
        presenter.registerHandler("uiHandler", new UiBridgeHandler(param));
        presenter.registerHandler("topbarHandler", new TopBarHandler(param));
        presenter.registerHandler("extractDialogHandler", new ExtractDialogHandler(param));
        presenter.registerHandler("calendarHandler", new CalendarHandler(param));
        presenter.registerHandler("clearCacheHandler", new ClearCacheHandler(param));
    }

    @SuppressWarnings("unchecked")
    private String buildUrl(String token) {
        String url = getIntent().getStringExtra(URL);
        Map<String, String> params = new HashMap<>();
        // The fallback applies only when the url extra is missing or empty.
        if (TextUtils.isEmpty(url)) {
            // 路由打开（如推送的网页编码 10000）时地址在 target_param 中
            String targetParam = getIntent().getStringExtra(TARGET_PARAM);
            if (!TextUtils.isEmpty(targetParam)) {
                try {
                    // Takes the url key as the address and turns every other non-null key into a
                    // parameter through String.valueOf, so nested objects become their JSON text.
                    // Example: {"url":"/a","id":5} gives url "/a" and id "5".
                    JSONObject obj = JSON.parseObject(targetParam);
                    url = obj.getString(URL);
                    for (Map.Entry<String, Object> entry : obj.entrySet()) {
                        if (!URL.equals(entry.getKey()) && entry.getValue() != null) {
                            params.put(entry.getKey(), String.valueOf(entry.getValue()));
                        }
                    }
                } catch (Exception e) {
                    // A parse failure is only printed; url stays empty and the method returns null
                    // below.
                    e.printStackTrace();
                }
            }
        }
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        StringBuilder sb = new StringBuilder(WebViewUtils.INSTANCES.webUrl(url));
        // Later puts win on the same key: target_param values, then paramMap, then
        // encode_param_map, then sk, then token. Example: id in both target_param and paramMap
        // ends up with the paramMap value.
        Map<String, String> paramMap = (Map<String, String>) getIntent().getSerializableExtra(PARAM_MAP);
        if (paramMap != null) {
            params.putAll(paramMap);
        }
        Map<String, String> encodeParamMap = (Map<String, String>) getIntent().getSerializableExtra(ENCODE_PARAM_MAP);
        if (encodeParamMap != null) {
            for (Map.Entry<String, String> entry : encodeParamMap.entrySet()) {
                // Only values are URL-encoded, not keys; a null value stays null and the final
                // loop drops it.
                params.put(entry.getKey(), encode(entry.getValue()));
            }
        }
        String sk = getIntent().getStringExtra(SK);
        if (!TextUtils.isEmpty(sk)) {
            params.put(SK, sk);
        }
        // 卖家页面用 token 调接口；带 cookie 打开的页面用 cookie 登录
        if (!TextUtils.isEmpty(token) && TextUtils.isEmpty(getIntent().getStringExtra(COOKIE)) && !sb.toString().contains("token=")) {
            // Added only when a token exists, no cookie extra was given, and the base URL has no
            // "token=" in it, so an address carrying its own token keeps it.
            params.put("token", token);
        }
        // HashMap order means the parameter order in the URL is not fixed. Empty keys or values
        // are skipped, and values from target_param, paramMap and sk are appended unencoded. The
        // first separator is "?" unless the base already has one; example: "/p?x=1" plus id 5
        // gives "/p?x=1&id=5".
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (!TextUtils.isEmpty(entry.getKey()) && !TextUtils.isEmpty(entry.getValue())) {
                sb.append(sb.indexOf("?") >= 0 ? "&" : "?").append(entry.getKey()).append("=").append(entry.getValue());
            }
        }
        return sb.toString();
    }

    /**
     * Returns null for null input. UTF-8 is always supported on the Java platform, so in practice
     * the catch is never taken and would only return the raw value.
     */
    private String encode(String value) {
        if (value == null) {
            return null;
        }
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

    @Override
    protected void onLeftToolBarViewClick(View view) {
        // The toolbar's back button first steps back through web history and finishes only from
        // the first page.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key follows the same rule and returns true to consume the key while
        // history remains.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void showProgressBar() {
        // Skipped while finishing, when no web view was set up (mProgressBar is null), or when
        // already showing, so repeated calls do not stack dialogs.
        if (!isFinishing() && mProgressBar != null && !mProgressBar.isShowing()) {
            // 加载中按返回键关闭进度框
            mProgressBar.show(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Back while the indicator is up only hides it; returning true keeps the key
                    // from reaching any other back handling.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        hideProgressBar();
                        return true;
                    }
                    return false;
                }
            });
        }
    }

    @Override
    public void hideProgressBar() {
        if (mProgressBar != null && mProgressBar.isShowing()) {
            mProgressBar.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Hides the dialog before the window goes away so it does not outlive the activity, then
        // releases the presenter before base teardown.
        hideProgressBar();
        if (webViewPresenter != null) {
            webViewPresenter.releasePresenter();
        }
        super.onDestroy();
    }
}
