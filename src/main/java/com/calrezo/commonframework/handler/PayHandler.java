/*
 * Starts an Alipay payment for an H5 caller. handle accepts only apiName aliPay with a non-empty
 * orderInfo. It then runs the SDK's payV2 on a new thread and posts the outcome back through
 * BridgeHandlerParam. The callback data carries resultStatus and memo, and the state is 0 only
 * when resultStatus is 9000.
 */
package com.calrezo.commonframework.handler;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.cyvirel.baseframework.jsbridge.interfaces.BridgeHandler;
import com.cyvirel.baseframework.jsbridge.interfaces.CallBackFunction;
import com.calrezo.commonframework.handler.model.BridgeHandlerParam;
import com.calrezo.commonframework.handler.model.BridgeHandlerParserModel;
import com.calrezo.commonframework.handler.utils.BridgeHandlerParser;

import java.util.Map;

/**
 * payHandler：aliPay {orderInfo}（服务端签好的订单串）调起支付宝。
 * resultStatus 9000 时回调 state 0，否则 state 1，data 带 resultStatus 和 memo。其它支付方式回调 state 1。
 */
public class PayHandler implements BridgeHandler {

    /**
     * The only apiName this handler pays with.
     */
    public static final String ALI_PAY = "aliPay";
    /**
     * Any other resultStatus, including a missing one, maps to state 1.
     */
    private static final String PAY_SUCCESS = "9000";

    private BridgeHandlerParam bridgeHandlerParam;
    /**
     * Passed to PayTask, which shows the payment screens on top of it.
     */
    private Activity activity;

    public PayHandler(BridgeHandlerParam bridgeHandlerParam, Activity activity) {
        this.bridgeHandlerParam = bridgeHandlerParam;
        this.activity = activity;
    }

    @Override
    public void handle(String data, final CallBackFunction function) {
        BridgeHandlerParserModel model = BridgeHandlerParser.convert(data);
        final String orderInfo = model.getParamsObj().getString("orderInfo");
        // A different apiName or a missing orderInfo ends here with state 1 and a memo, without
        // calling the SDK.
        if (!TextUtils.equals(model.getApiName(), ALI_PAY) || TextUtils.isEmpty(orderInfo)) {
            JSONObject result = new JSONObject();
            result.put("memo", "不支持的支付方式");
            if (function != null) {
                function.onCallBack(BridgeHandlerParser.callbackResult(false, result));
            }
            return;
        }
        // payV2 会阻塞到用户完成支付，放在子线程执行，结果回到主线程
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs on this worker thread; the rest of run continues only after payV2 returns.
                Map<String, String> payResult = new PayTask(activity).payV2(orderInfo, true);
                final JSONObject result = new JSONObject();
                // A null result map still produces a callback, with null fields and state 1.
                String status = payResult == null ? null : payResult.get("resultStatus");
                result.put("resultStatus", status);
                result.put("memo", payResult == null ? null : payResult.get("memo"));
                final boolean success = TextUtils.equals(status, PAY_SUCCESS);
                // The callback is posted so it reaches the bridge on the handler thread rather
                // than on this worker thread.
                bridgeHandlerParam.post(new Runnable() {
                    @Override
                    public void run() {
                        if (function != null) {
                            function.onCallBack(BridgeHandlerParser.callbackResult(success, result));
                        }
                    }
                });
            }
        }).start();
    }
}
