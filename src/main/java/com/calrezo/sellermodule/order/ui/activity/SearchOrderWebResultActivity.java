/*
 * Shows order search results as a web page instead of a native list. initView hides the toolbar
 * and sets up the BridgeWebView with a "pageHandler" bridge, no caching, and DOM storage. It also
 * attaches a chrome client that drives the progress bar and a download listener that hands files
 * to another app. Each callBack(type, keyword) sets the title and builds the page URL from the
 * order web path, the login token and URL-encoded parameters. It then loads that URL with the
 * token also sent as a request header.
 */
package com.calrezo.sellermodule.order.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.cyvirel.baseframework.jsbridge.presenter.WebViewPresenter;
import com.cyvirel.baseframework.jsbridge.view.BridgeWebView;
import com.cyvirel.baseframework.mvp.interfaces.RequiresPresenter;
import com.calrezo.commonframework.common.base.BaseCommonActivity;
import com.calrezo.commonframework.common.base.user.LocalInfoControlCenter;
import com.calrezo.commonframework.common.base.util.WebViewUtils;
import com.calrezo.commonframework.handler.PageBridgeHandler;
import com.calrezo.commonframework.handler.model.BridgeHandlerParam;
import com.calrezo.commonframework.view.NetProgressBar;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.finance.financeutils.NetProgressUtil;
import com.calrezo.sellermodule.finance.network.FinanceNetWork;
import com.calrezo.sellermodule.order.interfaces.ISearchOrderWebResultView;
import com.calrezo.sellermodule.order.network.OrderNetWork;
import com.calrezo.sellermodule.order.presenter.SearchOrderWebResultPresenter;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

@RequiresPresenter(SearchOrderWebResultPresenter.class)
public class SearchOrderWebResultActivity extends BaseCommonActivity<SearchOrderWebResultPresenter> implements ISearchOrderWebResultView{

    private BridgeWebView webView;
    private WebViewPresenter mWebViewPresenter;
    /**
     * The full request URL with token and query parameters; it is rebuilt from URL on every
     * callBack.
     */
    private String mUrl;
    /**
     * The base page URL without token or parameters, kept apart so it can be logged.
     */
    private String URL;
    public static final String PARAM_MAP = "paramMap";
    private NetProgressBar mProgressBar;
    private TextView etSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_web_result;
    }

    public void onBack(View view) {
        finish();
    }

    @Override
    public void initView() {
        // With the toolbar hidden, the title TextView is looked up in the activity layout rather
        // than in a custom header view.
        getToolbar().setVisibility(View.GONE);
        etSearch = (TextView) findViewById(R.id.et_search_result);
        // Created once and reused by every show and dismiss call from the chrome client.
        mProgressBar = new NetProgressBar(this);
        // 初始化数据
        webView = (BridgeWebView) findViewById(R.id.webView);
        mWebViewPresenter = webView.getWebViewPresenter();
        BridgeHandlerParam bridgeHandlerParam = new BridgeHandlerParam.Builder()
                .handler(new Handler())
                .context(this)
                .webViewPresenter(mWebViewPresenter)
                .build();
        // The page's JavaScript must call this exact handler name to reach PageBridgeHandler.
        mWebViewPresenter.registerHandler("pageHandler", new PageBridgeHandler(bridgeHandlerParam));
        webView.setFocusableInTouchMode(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setMixedContentMode exists only from API 21, so older devices keep their default.
            webView.getSettings().setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.getSettings().setUseWideViewPort(true);
        // 2: no cache
        webView.getSettings().setCacheMode(2);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(false);
        webView.getSettings().setAppCacheEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        webView.setWebChromeClient(new PickWebChromeClient());
        webView.setDownloadListener(new MyWebViewDownLoadListener());
    }

    @Override
    public void addEvents() {

    }

    @Override
    public void callBack(String type, String keyword) {
        etSearch.setText(keyword);
        // Restarting from the base URL on each call stops token and parameters from piling up
        // across repeated searches.
        URL = FinanceNetWork.webUrl(OrderNetWork.PATH_WEB_PLATFORM_ORDER);
        mUrl = URL;
        HashMap<String,String> paramMaps = new HashMap<>();
        paramMaps.put("type", type);
        paramMaps.put("keyword", keyword);
        String token = LocalInfoControlCenter.INSTANCES.getToken();
        // For example, a base of ".../order" becomes ".../order?token=T", while ".../order?a=1"
        // becomes ".../order?a=1&token=T". The parameters below are always appended with "&"
        // because the token has already added the "?".
        if (mUrl.contains("?")) {
            mUrl += "&token=" + token ;
        } else {
            mUrl += "?token=" + token ;
        }
        StringBuilder sbUrl = new StringBuilder(mUrl);
        if (paramMaps != null) {
            Set<Map.Entry<String, String>> entrySet = paramMaps.entrySet();
            for (Map.Entry<String, String> entry : entrySet) {
                String key = entry.getKey();
                String value = entry.getValue();
                // TextUtils.isEmpty is true for null or "", so an empty keyword drops that
                // parameter. For example, type "1" and keyword "a b" add "&type=1&keyword=a+b", in
                // HashMap iteration order.
                if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                    sbUrl.append("&" + key + "=" + encode(value));
                }
            }
        }
        mUrl = sbUrl.toString();
        Map<String,String > headerMap =  new HashMap<String,String>();
        headerMap.put("token",token);
        // the full url carries the token, so only the base url is logged
        Log.e(getClass().getName(),"url:"+URL);
        // The token reaches the page both in the query string and in the "token" header, and
        // addEnvUrl is applied to the finished URL.
        webView.loadUrl (WebViewUtils.INSTANCES.addEnvUrl(mUrl),headerMap);
    }

    /**
     * Returns the value unencoded if encoding throws, so a query is still built.
     */
    private String encode(String value) {
        String result = value;
        try {
            result = URLEncoder.encode(value, "UTF-8");
        }catch ( Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    private class PickWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // Any value below 100 re-shows the bar, so it appears again each time a new load
            // starts.
            if (newProgress == 100) {
                hideProgressBar();
            } else {
                showProgressBar();
            }
        }
    }

    private class MyWebViewDownLoadListener implements DownloadListener{

        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mineType, long contentLength) {
            // The download is not fetched here; the URL is given to whatever app handles
            // ACTION_VIEW for it.
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW,uri);
            startActivity(intent);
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
