/*
 * Runs simple UI actions for H5. handle parses apiName and params and posts one task. That task
 * shows a toast, shows or hides a shared loading indicator, or sets the top bar title. handle
 * answers state 0 at once, and unknown apiNames do nothing but still get state 0.
 */
package com.calrezo.commonframework.handler;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.cyvirel.baseframework.common.view.MyToast;
import com.cyvirel.baseframework.jsbridge.interfaces.BridgeHandler;
import com.cyvirel.baseframework.jsbridge.interfaces.CallBackFunction;
import com.calrezo.commonframework.handler.model.BridgeHandlerParam;
import com.calrezo.commonframework.handler.model.BridgeHandlerParserModel;
import com.calrezo.commonframework.handler.utils.BridgeHandlerParser;
import com.calrezo.commonframework.view.NetProgressBar;

/**
 * uiHandler：常用界面操作。toast {message}、showLoading、hideLoading、setTitle {title}
 */
public class UiBridgeHandler implements BridgeHandler {

    public static final String TOAST = "toast";
    public static final String SHOW_LOADING = "showLoading";
    public static final String HIDE_LOADING = "hideLoading";
    public static final String SET_TITLE = "setTitle";

    private BridgeHandlerParam bridgeHandlerParam;
    /**
     * Created on the first showLoading and reused afterwards, so hideLoading dismisses the same
     * instance that was shown.
     */
    private NetProgressBar progressBar;

    public UiBridgeHandler(BridgeHandlerParam bridgeHandlerParam) {
        this.bridgeHandlerParam = bridgeHandlerParam;
    }

    @Override
    public void handle(String data, CallBackFunction function) {
        BridgeHandlerParserModel model = BridgeHandlerParser.convert(data);
        final String apiName = model.getApiName();
        final JSONObject paramsObj = model.getParamsObj();
        // All four actions touch views, so they run in the posted task rather than on the caller's
        // thread.
        bridgeHandlerParam.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.equals(apiName, TOAST)) {
                    MyToast.show(bridgeHandlerParam.getContext(), paramsObj.getString("message"));
                } else if (TextUtils.equals(apiName, SHOW_LOADING)) {
                    // Built with the page's context the first time loading is requested.
                    if (progressBar == null) {
                        progressBar = new NetProgressBar(bridgeHandlerParam.getContext());
                    }
                    // Repeated showLoading calls leave an already visible indicator as it is.
                    if (!progressBar.isShowing()) {
                        progressBar.show();
                    }
                } else if (TextUtils.equals(apiName, HIDE_LOADING)) {
                    // hideLoading before any showLoading does nothing.
                    if (progressBar != null) {
                        progressBar.dismiss();
                    }
                } else if (TextUtils.equals(apiName, SET_TITLE)) {
                    // Without a top bar callback, setTitle is a no-op.
                    if (bridgeHandlerParam.getTopBarUiCallBack() != null) {
                        bridgeHandlerParam.getTopBarUiCallBack().setTitle(paramsObj.getString("title"));
                    }
                }
            }
        });
        // Sent before the posted task runs, so state 0 means the request was accepted, not that
        // the action finished.
        if (function != null) {
            function.onCallBack(BridgeHandlerParser.callbackResult(true, null));
        }
    }
}
