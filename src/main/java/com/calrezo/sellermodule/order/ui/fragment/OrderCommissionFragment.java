/*
 * Hosts a web page of platform orders with type=2, loaded once in initView, and connected to the
 * app through a JS bridge. The page URL is built from a fixed path, the login token, and any extra
 * parameters the hosting activity put in its intent under PARAM_MAP. The token is also sent as a
 * request header. A "pageHandler" bridge handler lets the page call into the app, and download
 * requests are handed to other apps as view intents. The progress dialog follows the page's load
 * progress through PickWebChromeClient.
 */
package com.calrezo.sellermodule.order.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.cyvirel.baseframework.jsbridge.presenter.WebViewPresenter;
import com.cyvirel.baseframework.jsbridge.view.BridgeWebView;
import com.calrezo.commonframework.common.base.BaseCommonFragment;
import com.calrezo.commonframework.common.base.user.LocalInfoControlCenter;
import com.calrezo.commonframework.common.base.util.WebViewUtils;
import com.calrezo.commonframework.common.base.vm.ToolBarBaseViewModel;
import com.calrezo.commonframework.handler.PageBridgeHandler;
import com.calrezo.commonframework.handler.interfaces.IViewWebViewClient;
import com.calrezo.commonframework.handler.model.BridgeHandlerParam;
import com.calrezo.commonframework.view.NetProgressBar;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.finance.financeutils.NetProgressUtil;
import com.calrezo.sellermodule.finance.network.FinanceNetWork;
import com.calrezo.sellermodule.order.network.OrderNetWork;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class OrderCommissionFragment extends BaseCommonFragment implements IViewWebViewClient {

    /**
     * Intent extra key under which the hosting activity may pass a HashMap<String, String> of
     * extra query parameters.
     */
    public static final String PARAM_MAP = "paramMap";

    /**
     * Already carries a query string that ends in an empty keyword value, so the token is later
     * joined with & rather than ?.
     */
    private final String URL = FinanceNetWork.webUrl(OrderNetWork.PATH_WEB_PLATFORM_ORDER + "?type=2&keyword=");
    private BridgeWebView webView;
    /**
     * Taken from the web view itself, so bridge handlers are registered on the same instance that
     * serves the page.
     */
    private WebViewPresenter mWebViewPresenter;
    private NetProgressBar mProgressBar;
    private String mUrl;

    /**
     * 头布局  ToolBarBase
     */
    protected ToolBarBaseViewModel mToolBarBaseViewModel;

    @Override
    protected int getViewId() {
        return R.layout.fragment_order_h5_layout;
    }

    @Override
    public void initView(View view) {
        // 初始化根view
        getToolbar().setVisibility(View.GONE);

        mProgressBar = new NetProgressBar(getActivity());
        webView = (BridgeWebView) view.findViewById(R.id.webView);
        mWebViewPresenter = webView.getWebViewPresenter();
        // The Handler is bound to the thread running initView, so bridge work posted to it runs on
        // that thread.
        BridgeHandlerParam bridgeHandlerParam = new BridgeHandlerParam.Builder()
                .handler(new Handler())
                .context(getActivity())
                .webViewPresenter(mWebViewPresenter)
                .build();

        // The page calls into the app by this name, so renaming it breaks the page side of the
        // bridge.
        mWebViewPresenter.registerHandler("pageHandler", new PageBridgeHandler(bridgeHandlerParam));
        webView.setFocusableInTouchMode(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On Lollipop and newer, compatibility mode lets a secure page load some insecure
            // subresources instead of blocking all mixed content.
            webView.getSettings().setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.getSettings().setUseWideViewPort(true);

        webView.getSettings().setCacheMode(2);
        webView.getSettings().setDomStorageEnabled(true);
        // Database and app cache are turned off, while DOM storage stays on for the page's
        // scripts.
        webView.getSettings().setDatabaseEnabled(false);
        webView.getSettings().setAppCacheEnabled(false);

        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);

        webView.setWebChromeClient(new PickWebChromeClient());
        webView.setDownloadListener(new MyWebViewDownLoadListener());

        mUrl = URL;

        // Null when the activity passed no map; the cast fails if the extra holds some other
        // Serializable type.
        HashMap<String, String> paramMaps = (HashMap<String, String>) getActivity().getIntent().getSerializableExtra(PARAM_MAP);
        String token = LocalInfoControlCenter.INSTANCES.getToken();
        // For example, "...?type=2&keyword=" contains "?", so token abc gives
        // "...?type=2&keyword=&token=abc"; a URL without "?" would get "?token=abc" instead.
        if (mUrl.contains("?")) {
            mUrl = mUrl + "&token=" + token;
        } else {
            mUrl = mUrl + "?token=" + token;
        }

        StringBuilder sbUrl = new StringBuilder(mUrl);
        if (null != paramMaps) {
            Set<Map.Entry<String, String>> entrySet = paramMaps.entrySet();

            Iterator<Map.Entry<String, String>> iterator = entrySet.iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, String> entry = iterator.next();
                String key = entry.getKey();
                String value = entry.getValue();
                // Entries with a null or empty key or value are skipped; the rest are appended as
                // given, in the map's iteration order, e.g. shop=5 adds "&shop=5".
                if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value))
                    sbUrl.append("&" + key + "=" + value);
            }
        }

        mUrl = sbUrl.toString();

        Map<String, String> headerMap = new HashMap<>();
        // The token travels both in the query string and in this header.
        headerMap.put("token", token);

        // 日志中隐藏token
        Log.e(getClass().getName(), "url:" + (TextUtils.isEmpty(token) ? mUrl : mUrl.replace(token, "***")));
        // The finished URL passes through WebViewUtils.addEnvUrl before it is loaded together with
        // the token header.
        webView.loadUrl(WebViewUtils.INSTANCES.addEnvUrl(mUrl), headerMap);
    }

    @Override
    public void addEvents() {
        super.addEvents();
    }

    /**
     * Hands the download URL to the system as a view intent, so whichever app handles that URI
     * opens the file; only the URL is passed on.
     */
    private class MyWebViewDownLoadListener implements DownloadListener {

        @Override
        public void onDownloadStart(String url, String userAgent,
                                    String contentDisposition, String mineType,
                                    long contentLength) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // If no installed app can view the URI, startActivity throws
            // ActivityNotFoundException.
            startActivity(intent);
        }
    }

    /**
     * Shows the progress dialog on every update below 100 and hides it at 100, so the dialog
     * follows the page load.
     */
    private class PickWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            if (newProgress == 100) {
                hideProgressBar();
            } else {
                showProgressBar();
            }
        }
    }

    @Override
    public void showProgressBar() {
        NetProgressUtil.show(mProgressBar);
    }

    @Override
    public void hideProgressBar() {
        NetProgressUtil.dismiss(mProgressBar);
    }

}
