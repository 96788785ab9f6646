/*
 * Shows an H5 page in a BridgeWebView and connects it to native code through named JS bridge
 * handlers. onCreateView inflates the view, registers three built-in handlers that share one
 * BridgeHandlerParam, and lets the optional JsHandlerReceiver add its own. It then enables
 * JavaScript and DOM storage and loads the page described by the fragment arguments. load builds
 * the final URL from the path, the token, the encoded paramMap entries and the raw ending text,
 * and also sends the token as a request header. onDestroyView unregisters the receiver's handlers
 * and destroys the web view.
 */
package com.calrezo.commonframework.common.base;

import android.net.Uri;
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
import com.calrezo.commonframework.R;
import com.calrezo.commonframework.common.base.user.LocalInfoControlCenter;
import com.calrezo.commonframework.common.base.util.WebViewUtils;
import com.calrezo.commonframework.handler.NotificationCenterHandler;
import com.calrezo.commonframework.handler.OnBackHandler;
import com.calrezo.commonframework.handler.PageBridgeHandler;
import com.calrezo.commonframework.handler.model.BridgeHandlerParam;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import java.util.HashMap;
import java.util.Map;

/**
 * 承载 H5 页面的 Fragment。
 * 参数：LOAD_URL（相对路径时补 WAP 主机）、ending_param（原样追加在地址末尾，如 "&keyword=x"）、paramMap。
 * 宿主通过 JsHandlerReceiver 注册自己的 js 处理类并接收页面标题。
 */
public class WebFragment extends Fragment {

    public static final String LOAD_URL = "load_url";
    public static final String ENDING_PARAM = "ending_param";
    public static final String PARAM_MAP = "paramMap";

    private BridgeWebView webView;
    private BridgeHandlerParam bridgeHandlerParam;
    private JsHandlerReceiver jsHandlerReceiver;

    /**
     * Must be called before onCreateView for the receiver's handlers to be registered, because
     * registration happens only there. Title callbacks read the field each time, so a receiver set
     * later still gets titles.
     */
    public void setJsHandlerReceiver(JsHandlerReceiver jsHandlerReceiver) {
        this.jsHandlerReceiver = jsHandlerReceiver;
    }

    /**
     * Null before onCreateView and again after onDestroyView.
     */
    public BridgeWebView getWebView() {
        return webView;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.common_fragment_web, container, false);
        webView = (BridgeWebView) view.findViewById(R.id.webView);
        WebViewPresenter presenter = webView.getWebViewPresenter();
        // new Handler() binds to the looper of the calling thread, here the main thread, so bridge
        // handlers can post work to the UI. The same param object goes to every built-in handler
        // and to the receiver.
        bridgeHandlerParam = new BridgeHandlerParam.Builder()
                .handler(new Handler())
                .context(getActivity())
                .webViewPresenter(presenter)
                .build();
        presenter.registerHandler("pageHandler", new PageBridgeHandler(bridgeHandlerParam));
        presenter.registerHandler("historygoHandler", new OnBackHandler(bridgeHandlerParam));
        presenter.registerHandler("notificationCenterHandler", new NotificationCenterHandler(bridgeHandlerParam));
        if (jsHandlerReceiver != null) {
            jsHandlerReceiver.registerJsHandler(webView, bridgeHandlerParam);
        }
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (jsHandlerReceiver != null) {
                    jsHandlerReceiver.receiveTitle(title);
                }
            }
        });
        // Nothing loads when there are no arguments or LOAD_URL is empty; reloadData can supply
        // them later.
        Bundle args = getArguments();
        if (args != null) {
            load(args.getString(ENDING_PARAM), args.getString(LOAD_URL));
        }
        return view;
    }

    /**
     * 以新的结尾参数重新加载页面
     */
    public void reloadData(String endingParam, String url) {
        // When the fragment already has an argument bundle, the new url and ending are written
        // into it, so a later onCreateView loads them. The page loads right away only if the view
        // exists.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        args.putString(LOAD_URL, url);
        args.putString(ENDING_PARAM, endingParam);
        if (webView != null) {
            load(endingParam, url);
        }
    }

    @SuppressWarnings("unchecked")
    private void load(String endingParam, String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        String token = LocalInfoControlCenter.INSTANCES.getToken();
        StringBuilder sb = new StringBuilder(WebViewUtils.INSTANCES.webUrl(path));
        // Example: with token abc, a base with no '?' gets '?token=abc', and one already holding
        // '?id=1' gets '&token=abc'. A null token still adds 'token=' with an empty value.
        sb.append(sb.indexOf("?") >= 0 ? "&" : "?").append("token=").append(token == null ? "" : token);
        Map<String, String> paramMap = getArguments() == null ? null : (Map<String, String>) getArguments().getSerializable(PARAM_MAP);
        if (paramMap != null) {
            for (Map.Entry<String, String> entry : paramMap.entrySet()) {
                // Entries with an empty key or value are dropped. Values are percent-encoded, so
                // {name: 'a b'} adds '&name=a%20b', while keys are appended as they are.
                if (!TextUtils.isEmpty(entry.getKey()) && !TextUtils.isEmpty(entry.getValue())) {
                    sb.append("&").append(entry.getKey()).append("=").append(Uri.encode(entry.getValue()));
                }
            }
        }
        // The ending is appended unencoded and with no separator, so it must carry its own leading
        // '&', as in '&keyword=x'.
        if (!TextUtils.isEmpty(endingParam)) {
            sb.append(endingParam);
        }
        // Unlike the query parameter, the token header is sent only when the token is non-empty.
        Map<String, String> headerMap = new HashMap<>();
        if (!TextUtils.isEmpty(token)) {
            headerMap.put("token", token);
        }
        webView.loadUrl(WebViewUtils.INSTANCES.addEnvUrl(sb.toString()), headerMap);
    }

    @Override
    public void onDestroyView() {
        // Host handlers are removed while the web view still exists. The view is then stopped,
        // destroyed and nulled, so a later reloadData only updates the arguments.
        if (jsHandlerReceiver != null && webView != null) {
            jsHandlerReceiver.unregisterJsHandler(webView);
        }
        if (webView != null) {
            webView.stopLoading();
            webView.destroy();
            webView = null;
        }
        super.onDestroyView();
    }

    /**
     * Callbacks for a host that adds its own bridge handlers to the page and wants the page title
     * as it is received.
     */
    public interface JsHandlerReceiver {
        void registerJsHandler(BridgeWebView bridgeWebView, BridgeHandlerParam bridgeHandlerParam);

        void unregisterJsHandler(BridgeWebView bridgeWebView);

        void receiveTitle(String title);
    }
}
