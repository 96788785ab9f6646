/*
 * Loads an order web page in a bridge-enabled WebView, with toolbar back and search actions.
 * initView registers "pageHandler" with the WebView presenter and configures settings and clients.
 * It then builds the URL from the url extra plus a token query parameter and any non-empty
 * paramMap entries, and loads it with the token also sent as a header. Titles received by
 * PickWebChromeClient are pushed onto titleList and shown in the toolbar; toolbar back and the
 * back key pop WebView history and titleList together, finishing when there is no history.
 * Downloads go to an ACTION_VIEW intent, and the progress methods implement IViewWebViewClient,
 * which is passed to CurrentBridgeWebViewClient.
 */
package com.calrezo.sellermodule.order.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import com.cyvirel.baseframework.jsbridge.presenter.WebViewPresenter;
import com.cyvirel.baseframework.jsbridge.view.BridgeWebView;
import com.cyvirel.baseframework.router.model.PageRouterRequest;
import com.cyvirel.baseframework.router.utils.RootComponentJumping;
import com.calrezo.commonframework.common.base.BaseCommonActivity;
import com.calrezo.commonframework.common.base.user.LocalInfoControlCenter;
import com.calrezo.commonframework.common.base.util.WebViewUtils;
import com.calrezo.commonframework.common.base.vm.ToolBarBaseViewModel;
import com.calrezo.commonframework.handler.PageBridgeHandler;
import com.calrezo.commonframework.handler.interfaces.IViewWebViewClient;
import com.calrezo.commonframework.handler.model.BridgeHandlerParam;
import com.calrezo.commonframework.handler.webview.CurrentBridgeWebViewClient;
import com.calrezo.commonframework.view.NetProgressBar;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.order.model.OrderSearchTargetParam;
import com.calrezo.sellermodule.router.utils.PageRouterRqBuilder;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class OrderWebActivity extends BaseCommonActivity implements IViewWebViewClient {
    /**
     * Intent extra keys read in initView; the url extra is required, since initView calls contains
     * on it.
     */
    public static final String URL = "url";
    public static final String TITLE = "title";
    public static final String PARAM_MAP = "paramMap";
    @Override
    public int getLayoutId() {
        return R.layout.activity_order_web;
    }

    private BridgeWebView webView;
    private WebViewPresenter mWebViewPresenter;
    private NetProgressBar mProgressBar;
    private String mRedirectUrl;
    private String mUrl;
    private String title;
    /**
     * Stack of page titles in arrival order, with the current toolbar title on top; the back
     * handlers pop it only while more than one entry remains, so the first title always stays.
     */
    private List<String> titleList = new ArrayList<>();
    protected ToolBarBaseViewModel mToolBarBaseViewModel;
    private Bundle bundle;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setTooBarVm(ToolBarBaseViewModel mToolBarBaseViewModel) {
        super.setTooBarVm(mToolBarBaseViewModel);
        // Captured for later title updates; it must be set before a title arrives or back is
        // pressed, since those paths dereference it.
        this.mToolBarBaseViewModel = mToolBarBaseViewModel;
        // The right button is shown with a search icon; onRightToolBarViewClick handles its taps.
        this.mToolBarBaseViewModel.getToolBarRightViewModel().setVisibility(View.VISIBLE);
        this.mToolBarBaseViewModel.getToolBarRightViewModel().setDrawableID(R.drawable.btn_search_black);
    }

    @Override
    protected void onLeftToolBarViewClick(View view) {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            // Pops the current title and shows the previous one; for example titles [A, B, C]
            // become [A, B] and the toolbar shows B, while a single entry is left as is.
            if (titleList.size() > 1) {
                titleList.remove(titleList.size() - 1);
                mToolBarBaseViewModel.getToolBarCenterViewModel().setContent(titleList.get(titleList.size() - 1));
            }
        } else {
            finish();
        }
    }

    /**
     * 打开订单搜索页
     *
     * @param view
     */
    @Override
    protected void onRightToolBarViewClick(View view) {
        // Opens SearchOrderActivity through the router with an OrderSearchTargetParam("0", "")
        // under the key "search_target_param".
        bundle = new Bundle();
        bundle.putSerializable("search_target_param",new OrderSearchTargetParam("0",""));
        PageRouterRequest.Builder builder = PageRouterRqBuilder.INSTANCE.getBuilder();
        PageRouterRequest request = builder.alias(SearchOrderActivity.class.getName()).paramBundle(bundle).build();
        RootComponentJumping.INSTANCES.onJump(this, request);
    }

    @Override
    public void initView() {
        mProgressBar = new NetProgressBar(this);
        webView = (BridgeWebView) findViewById(R.id.webView);
        mWebViewPresenter = webView.getWebViewPresenter();
        BridgeHandlerParam bridgeHandlerParam = new BridgeHandlerParam
                .Builder()
                .handler(new Handler())
                .context(this)
                .webViewPresenter(mWebViewPresenter)
                .build();
        // Registered before any page loads so page scripts can call "pageHandler" from the start.
        mWebViewPresenter.registerHandler("pageHandler", new PageBridgeHandler(bridgeHandlerParam));

        webView.setFocusableInTouchMode(true);
        // setMixedContentMode exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= 21) {
            webView.getSettings().setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setCacheMode(2);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(false);
        webView.getSettings().setAppCacheEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        webView.setWebChromeClient(new PickWebChromeClient());
        webView.setDownloadListener(new MyWebViewDownLoadListener());
        webView.setWebViewClient(new CurrentBridgeWebViewClient(this, mWebViewPresenter));
        mUrl = getIntent().getStringExtra(URL);
        title = getIntent().getStringExtra(TITLE);
        // The paramMap extra is optional; when null, no extra parameters are appended.
        HashMap<String, String> paramMaps = (HashMap) getIntent().getSerializableExtra(PARAM_MAP);
        String token = LocalInfoControlCenter.INSTANCES.getToken();
        // The token starts the query when the URL has none, else it is added to it: "page" becomes
        // "page?token=T", and "page?a=1" becomes "page?a=1&token=T".
        if (mUrl.contains("?")) {
            mUrl = mUrl + "&token=" + token;
        } else {
            mUrl = mUrl + "?token=" + token;
        }
        // Extra pairs always use "&" because the token already opened the query; pairs with an
        // empty key or value are skipped, values are appended without encoding, and their order
        // follows HashMap iteration, which is unspecified.
        StringBuilder sbUrl = new StringBuilder(mUrl);
        if (paramMaps != null) {
            Set<Map.Entry<String, String>> entrySet = paramMaps.entrySet();
            for (Map.Entry<String, String> entry : entrySet) {
                String key = entry.getKey();
                String value = entry.getValue();
                if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                    sbUrl.append("&" + key + "=" + value);
                }
            }
        }
        mUrl = sbUrl.toString();
        Map<String, String> headerMap = new HashMap<>();
        // The token is also sent as a request header on this initial load.
        headerMap.put("token", token);
        // token不写入日志
        Log.e(getClass().getName(), "url:" + (TextUtils.isEmpty(token) ? mUrl : mUrl.replace(token, "***")));
        // addEnvUrl is applied after logging, so the logged URL is the one before that call.
        webView.loadUrl(WebViewUtils.INSTANCES.addEnvUrl(mUrl), headerMap);
    }

    private class PickWebChromeClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            // Only non-empty titles are shown and pushed, and each one received adds an entry, so
            // titleList depth follows title events, not history entries.
            if (!TextUtils.isEmpty(title)) {
                mToolBarBaseViewModel.getToolBarCenterViewModel().setContent(title);
                titleList.add(title);
            }
            super.onReceivedTitle(view, title);
        }
    }

    private class MyWebViewDownLoadListener implements DownloadListener {

        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mineType, long contentLength) {
            // The download URL is handed to whatever activity handles ACTION_VIEW for it;
            // startActivity throws ActivityNotFoundException if none exists.
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }
    }

    @Override
    public void addEvents() {
        super.addEvents();
    }

    @Override
    public void onBackPressed() {

        // When mUrl matches mRedirectUrl, default back handling runs directly and WebView history
        // is skipped.
        if (mUrl.equals(mRedirectUrl)) {
            super.onBackPressed();
        } else {
            // Same history and title pop as the toolbar back button.
            if (webView != null && webView.canGoBack()) {
                webView.goBack();
                if (titleList.size() > 1) {
                    titleList.remove(titleList.size() - 1);
                    mToolBarBaseViewModel.getToolBarCenterViewModel().setContent(titleList.get(titleList.size() - 1));
                }
            } else {
                finish();
                super.onBackPressed();
            }
        }
    }

    @Override
    public void showProgressBar() {
        // The dialog is shown only while the activity is not finishing, and any exception from
        // showing it is printed and swallowed so the page load goes on.
        if (!isFinishing()) {
            try {
                mProgressBar.show(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            mProgressBar.dismiss();
                        }
                        // Returning false leaves the back key unconsumed, so the dialog's default
                        // key handling still runs after the dismiss.
                        return false;
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void hideProgressBar() {
        // Mirrors showProgressBar: dismisses only a showing dialog of a live activity and swallows
        // any exception.
        if (!isFinishing()) {
            try {
                if (mProgressBar.isShowing()) {
                    mProgressBar.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
