/*
 * Opens a scanning page for H5 and delivers its result later. handle stores the callback and posts
 * a router jump with the scan_for_h5 flag. When a QRScanResultEvent arrives on the main thread,
 * onEvent answers that stored callback. Only one callback waits at a time, so a second handle call
 * before a result replaces the first callback, which is then never answered. The constructor
 * registers with the default EventBus, so unRegister must be called when the page goes away.
 */
package com.calrezo.commonframework.handler;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.cyvirel.baseframework.jsbridge.interfaces.BridgeHandler;
import com.cyvirel.baseframework.jsbridge.interfaces.CallBackFunction;
import com.cyvirel.baseframework.router.model.PageRouterRequest;
import com.cyvirel.baseframework.router.utils.RootComponentJumping;
import com.calrezo.commonframework.handler.model.BridgeHandlerParam;
import com.calrezo.commonframework.handler.model.QRScanResultEvent;
import com.calrezo.commonframework.handler.utils.BridgeHandlerParser;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * scannerHandler：打开扫码页面（params alias 可指定，默认卖家端扫码页），
 * 扫码页发出 QRScanResultEvent 后回调 {"state":"0","data":{"result":"..."}}。页面销毁时调用 unRegister。
 */
public class QRScannerHandler implements BridgeHandler {

    /**
     * Route used when params give no alias.
     */
    public static final String SCANNER_ALIAS = "com.calrezo.sellermodule.scancode.view.QRCodeCaptureActivity";
    /**
     * Boolean extra set to true on every jump made by this handler.
     */
    public static final String SCAN_FOR_H5 = "scan_for_h5";

    private BridgeHandlerParam bridgeHandlerParam;
    private Activity activity;
    /**
     * Callback waiting for a scan result. It is cleared once answered, when the jump fails, or in
     * unRegister, so each stored callback is answered at most once.
     */
    private CallBackFunction pendingCallBack;

    public QRScannerHandler(BridgeHandlerParam bridgeHandlerParam, Activity activity) {
        this.bridgeHandlerParam = bridgeHandlerParam;
        this.activity = activity;
        EventBus.getDefault().register(this);
    }

    @Override
    public void handle(String data, CallBackFunction function) {
        JSONObject paramsObj = BridgeHandlerParser.convert(data).getParamsObj();
        String alias = paramsObj.getString("alias");
        if (TextUtils.isEmpty(alias)) {
            alias = SCANNER_ALIAS;
        }
        // Stored before the jump is posted, so a result event can be matched as soon as the scan
        // page sends one.
        pendingCallBack = function;
        Bundle bundle = new Bundle();
        bundle.putBoolean(SCAN_FOR_H5, true);
        final PageRouterRequest request = new PageRouterRequest.Builder().alias(alias).paramBundle(bundle).build();
        bridgeHandlerParam.post(new Runnable() {
            @Override
            public void run() {
                // A failed jump answers state 1 at once; a successful one leaves the callback
                // waiting for onEvent.
                if (!RootComponentJumping.INSTANCES.onJump(activity, request) && pendingCallBack != null) {
                    pendingCallBack.onCallBack(BridgeHandlerParser.callbackResult(false, null));
                    pendingCallBack = null;
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(QRScanResultEvent event) {
        // Events that arrive with nothing waiting, such as a scan not started from H5, are
        // ignored.
        if (pendingCallBack == null) {
            return;
        }
        JSONObject result = new JSONObject();
        result.put("result", event.getResult());
        pendingCallBack.onCallBack(BridgeHandlerParser.callbackResult(true, result));
        pendingCallBack = null;
    }

    public void unRegister() {
        // Cleared before unregistering, so an event already being delivered finds nothing to
        // answer.
        pendingCallBack = null;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
