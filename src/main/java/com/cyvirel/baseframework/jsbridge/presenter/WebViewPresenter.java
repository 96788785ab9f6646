package com.cyvirel.baseframework.jsbridge.presenter;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyvirel.baseframework.jsbridge.interfaces.BridgeHandler;
import com.cyvirel.baseframework.jsbridge.interfaces.CallBackFunction;
import com.cyvirel.baseframework.jsbridge.view.BridgeWebView;

import java.util.HashMap;
import java.util.Map;

/**
 * The JS bridge of one BridgeWebView.
 * <pre>
 * page -> native: window.nativeBridge.callHandler(handlerName, data, callbackId)
 *                 runs the BridgeHandler registered under handlerName on the main thread;
 *                 its answer calls window.jsBridge.onCallback(callbackId, answer) in the page.
 * native -> page: send(data, handlerName) calls window.jsBridge.handleMessage(handlerName, data).
 * </pre>
 * Strings are passed to the page as JS string literals; data is a JSON text.
 */
public class WebViewPresenter {

    /** Name of the native object in the page (window.nativeBridge) */
    public static final String NATIVE_OBJECT = "nativeBridge";
    /** Name of the page's object that receives answers and messages (window.jsBridge) */
    public static final String JS_OBJECT = "jsBridge";

    private BridgeWebView webView;
    private Map<String, BridgeHandler> handlers = new HashMap<>();
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    public WebViewPresenter(BridgeWebView webView) {
        this.webView = webView;
        webView.addJavascriptInterface(new NativeBridge(), NATIVE_OBJECT);
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        handlers.put(handlerName, handler);
    }

    public void unregisterHandler(String handlerName) {
        handlers.remove(handlerName);
    }

    public BridgeWebView getWebView() {
        return webView;
    }

    /**
     * Runs the handler registered under handlerName with the page's data; the page's calls come
     * here (tests may call it directly). Returns false when no handler has that name.
     */
    public boolean handleMessage(String handlerName, String data, CallBackFunction function) {
        BridgeHandler handler = handlers.get(handlerName);
        if (handler == null) {
            return false;
        }
        handler.handle(data, function);
        return true;
    }

    /**
     * Sends data to the page's handler handlerName.
     */
    public void send(JSONObject data, String handlerName) {
        callJs("handleMessage", handlerName, data == null ? null : data.toJSONString());
    }

    /**
     * Drops all handlers and detaches the bridge from the page.
     */
    public void releasePresenter() {
        handlers.clear();
        if (webView != null) {
            webView.removeJavascriptInterface(NATIVE_OBJECT);
        }
    }

    private void callJs(String function, String first, String second) {
        final String script = "window." + JS_OBJECT + "&&" + JS_OBJECT + "." + function + "("
                + JSON.toJSONString(first) + "," + JSON.toJSONString(second) + ")";
        // evaluateJavascript must run on the main thread; answers may come from other threads
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (webView != null) {
                    webView.evaluateJavascript(script, null);
                }
            }
        });
    }

    /**
     * The object the page sees as window.nativeBridge; its calls arrive on a background thread.
     */
    private class NativeBridge {

        @JavascriptInterface
        public void callHandler(final String handlerName, final String data, final String callbackId) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    handleMessage(handlerName, data, new CallBackFunction() {
                        @Override
                        public void onCallBack(String answer) {
                            callJs("onCallback", callbackId, answer);
                        }
                    });
                }
            });
        }
    }
}
