/*
 * Handles the "doPay" bridge call from a web page: it parses the order and the chosen pay method
 * from the JSON params, tells cart observers to refresh, then branches on the pay key. The key-"5"
 * request hands the server's reply to a third-party pay SDK, while the key-"12" request reports
 * failures back through the stored JavaScript callback. Keys "1" to "4" answer at once with state
 * "0", and key "1" also opens the online-pay page. The callback, the activity and a per-call
 * JSONObject live in fields so the asynchronous replies can reach them, so handle must run before
 * any reply arrives.
 */
package com.cyvirel.esunny.mbl.handler.order;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.cyvirel.baseframework.common.Platform;
import com.cyvirel.baseframework.common.utils.JsonUtils;
import com.cyvirel.baseframework.common.view.MyToast;
import com.cyvirel.baseframework.jsbridge.interfaces.BridgeHandler;
import com.cyvirel.baseframework.jsbridge.interfaces.CallBackFunction;
import com.cyvirel.baseframework.router.model.PageRouterRequest;
import com.cyvirel.baseframework.router.utils.RootComponentJumping;
import com.cyvirel.esunny.mbl.common.base.BaseCloudActivity;
import com.cyvirel.esunny.mbl.common.base.BaseCloudCommonView;
import com.cyvirel.esunny.mbl.common.base.transformer.DefaultCloudTransformer;
import com.cyvirel.esunny.mbl.controller.OrderController;
import com.cyvirel.esunny.mbl.core.callback.SimpleCallback;
import com.cyvirel.esunny.mbl.core.net.AppAssembly;
import com.cyvirel.esunny.mbl.entity.BaseResEntity;
import com.cyvirel.esunny.mbl.entity.order.WXPayEntity;
import com.cyvirel.esunny.mbl.handler.order.viewobject.OrderInfoEntity;
import com.cyvirel.esunny.mbl.handler.order.viewobject.OrderPayDialogEntity;
import com.cyvirel.esunny.mbl.handler.order.viewobject.OrderPayMethodEntity;
import com.cyvirel.esunny.mbl.handler.order.viewobject.XLPayEntity;
import com.cyvirel.esunny.mbl.http.RetrofitSingleton;
import com.cyvirel.esunny.mbl.http.rx.CloudCommonTransformer;
import com.cyvirel.esunny.mbl.http.rx.CloudDefaultSubscriber;
import com.cyvirel.esunny.mbl.router.PageRouterRqBuilder;
import com.cyvirel.esunny.mbl.ui.activity.order.OrderPayOnlineActivity;
import com.cyvirel.esunny.mbl.ui.activity.order.h5_order.view.interfaces.FinishCurrentActivityListener;
import com.cyvirel.esunny.mbl.ui.event.CartEvent;
import com.calrezo.commonframework.handler.model.BridgeHandlerParam;
import com.calrezo.commonframework.handler.model.BridgeHandlerParserModel;
import com.calrezo.commonframework.handler.model.NotificationPostObserverParams;
import com.calrezo.commonframework.handler.utils.BridgeHandlerParser;
import com.calrezo.commonframework.login.LoginCenter;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import yiyatong.com.xlianlibrary.XLManager.XLAPi;
import yiyatong.com.xlianlibrary.model.Order;

/**
 * <p>
 * desc：   调起支付
 */
public class YsOrderPayDialogHandler implements BridgeHandler {
    /**
     * Bridge name the web page calls; PAY_DIALOG is the only api name handle acts on.
     */
    public static final String HANDLER_NAME = "payDialogHandler";
    public static final String PAY_DIALOG = "doPay";
    public static final String PAYED = "payed";
    /**
     * Called to close the current page when the WeChat-pay reply carries the "101" status.
     */
    private final FinishCurrentActivityListener listener;

    /**
     * Replaced on every handle call, so the WeChat-pay reply answers the most recent call.
     */
    private CallBackFunction callBackFunction;
    private BridgeHandlerParam bridgeHandlerParam;
    private BaseCloudActivity activity;
    /**
     * Rebuilt for each doPay call that has a pay method; paySuccess adds "state" and a failed
     * WeChat-pay reply adds "msg".
     */
    private JSONObject jsonObject;

    public YsOrderPayDialogHandler(BridgeHandlerParam bridgeParam, FinishCurrentActivityListener listener) {
        this.bridgeHandlerParam = bridgeParam;
        this.listener = listener;
        // When the context is not a BaseCloudActivity, activity stays null: both pay requests are
        // skipped, the online-pay page is not opened and no toasts appear.
        if (bridgeParam.getContext() instanceof BaseCloudActivity) {
            activity = (BaseCloudActivity) bridgeParam.getContext();
        }
    }

    @Override
    public void handle(String data, CallBackFunction function) {
        this.callBackFunction = function;
        // Splits the raw bridge payload into its api name and params object.
        BridgeHandlerParserModel parserModel = BridgeHandlerParser.convert(data);
        String apiName = parserModel.getApiName();
        JSONObject paramsObj = parserModel.getParamsObj();
        OrderPayDialogEntity entity = JsonUtils.parseJson(String.valueOf(paramsObj), OrderPayDialogEntity.class);
        OrderInfoEntity orderInfo = entity.getOrderInfo();
        OrderPayMethodEntity payMethodEntity = entity.getPayMethod();
        if (TextUtils.equals(apiName, PAY_DIALOG)) {
            // These posts come before the pay-method check, so cart observers are told to refresh
            // even when no pay method is sent.
            EventBus.getDefault().post(new NotificationPostObserverParams("gobackcart", ""));
            com.cyvirel.esunny.mbl.core.lib.eventbus.EventBus.getDefault().post(new CartEvent());
            // Without a pay method the call ends and JavaScript gets no answer.
            if (payMethodEntity == null) return;
            // Must exist before any branch runs, because paySuccess and the WeChat-pay reply both
            // write into it.
            jsonObject = new JSONObject();
            String key = payMethodEntity.getPayKey();
            if (TextUtils.equals(key, "12")) { //微信支付
                requestWXPay(orderInfo.getOrderid());
            } else if (TextUtils.equals(key, "5")) {
                requestXLPay(orderInfo.getOrderid());
            } else if (TextUtils.equals(key, "1")) { //在线支付
                // Carries the order code, final amount and order id to the online-pay page.
                Bundle bundle = new Bundle();
                bundle.putString("ordercode", orderInfo.getOrdercode());
                bundle.putString("finalMoney", orderInfo.getFinalMoney());
                bundle.putString("orderid", orderInfo.getOrderid());
                jumpOrderPayOnlineActivity(activity, bundle);
                // JavaScript is told state "0" straight away; it does not wait for the online-pay
                // page.
                paySuccess(function);
            } else if (TextUtils.equals(key, "2")) {
                // Keys "2" and "3" behave the same: answer state "0", then toast that the order
                // was placed.
                paySuccess(function);
                if (activity != null) {
                    MyToast.show(activity, "下单成功");
                }
            } else if (TextUtils.equals(key, "3")) {
                paySuccess(function);
                if (activity != null) {
                    MyToast.show(activity, "下单成功");
                }
            } else if (TextUtils.equals(key, "4")) {
                // Key "4" differs only in its toast text; a key that matches none of these
                // branches gets no answer.
                paySuccess(function);
                if (activity != null) {
                    MyToast.show(activity, "订单已提交成功，审核成功后请到订单管理继续支付");
                }
            }
        }
    }

    private void requestXLPay(String orderid) {
        BaseCloudCommonView baseView = null;
        if (activity instanceof BaseCloudActivity && activity instanceof LifecycleProvider) {
            baseView = activity;
        }
        // Returns before the spinner starts when the activity is null or not a LifecycleProvider.
        if (baseView == null) {
            return;
        }
        baseView.loading(true);
        Map<String, String> params = new HashMap<>();
        params.put("orderId",orderid);
        // Copied into an effectively final local so the anonymous subscriber can capture it.
        BaseCloudCommonView finalBaseView = baseView;
        RetrofitSingleton.getInstance().getHttpApiService().mobileXLQBPay(params)
                .compose(new DefaultCloudTransformer<>())
                .compose(new CloudCommonTransformer<XLPayEntity>(baseView))
                .subscribe(new CloudDefaultSubscriber<XLPayEntity>(baseView){
                    @Override
                    public void onNext(XLPayEntity value) {
                        super.onNext(value);
                        finalBaseView.loading(false);
                        // Maps the server's token, prepay id, merchant number and mobile number
                        // onto the SDK's Order fields.
                        Order order = new Order();
                        order.setAccessToken(value.getToken());
                        order.setTradeId(value.getPrepayId());
                        order.setMerNo(value.getMerchant_number());
                        order.setUserName(value.getMobileNo());
                        order.setPackageName(Platform.getPackageName(activity));
                        // Debug builds send environment "01" and all others send "00".
                        if (AppAssembly.isDebug()) {
                            order.setEnvironment("01");
                        }else {
                            order.setEnvironment("00");
                        }
                        XLAPi xlAPi = XLAPi.getInstance();
                        xlAPi.sendXLPayReq(activity, order);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Only the spinner is hidden; JavaScript receives no answer on failure.
                        finalBaseView.loading(false);
                    }
                });
    }

    /**
     * With a fresh jsonObject this sends {"state":"0"} to the web page.
     */
    private void paySuccess(CallBackFunction function) {
        jsonObject.put("state", "0");
        function.onCallBack(String.valueOf(jsonObject));
    }


    /**
     * Does nothing when activity is null, so no request is made and no answer is sent.
     */
    private void requestWXPay(String orderId) {
        //微信支付
        OrderController mOrderController = new OrderController();
        if (activity != null) {
            activity.loading(true);
            mOrderController.requestWXPay(orderId, new SimpleCallback() {
                @Override
                public void onCallback(Object object) {
                    YsOrderPayDialogHandler.this.activity.loading(false);
                    // A null reply is treated as a network or server failure: toast and return
                    // without answering JavaScript.
                    if (object == null) {
                        MyToast.show(activity, "网络或服务器异常");
                        return;
                    }
                    WXPayEntity baseResEntity = (WXPayEntity) object;
                    // Status "101" logs the user out, shows a toast and closes the current page.
                    if (isCookieInvalid(baseResEntity)) {
                        showCookieTimeoutTims(baseResEntity);
                        listener.finishCurrentActivity();
                    } else {
                        // Only a resultCode other than "1" is handled here; the answer holds "msg"
                        // with no "state" key, e.g. {"msg":"<errorMsg>"}.
                        if (!TextUtils.equals(baseResEntity.resultCode, "1")) {
                            MyToast.show(activity, baseResEntity.errorMsg);
                            jsonObject.put("msg", baseResEntity.errorMsg);
                            callBackFunction.onCallBack(String.valueOf(jsonObject));
                        }
                    }
                }
            });
        }
    }

    /**
     * Calling equals on the literal means a null status yields false instead of throwing.
     */
    public boolean isCookieInvalid(BaseResEntity baseResEntity) {
        if ("101".equals(baseResEntity.status)) {
            return true;
        }
        return false;
    }

    public void showCookieTimeoutTims(BaseResEntity baseResEntity) {
        // Logout is requested even when activity is null; only the toast needs the activity.
        LoginCenter.getInstance().requestLogout();
        if (activity != null) {
            MyToast.show(activity, "你的账号已在其他客户端登陆");
        }
    }

    /**
     * A null context skips the jump; the route alias is the online-pay activity's class name.
     */
    public void jumpOrderPayOnlineActivity(Context context, Bundle bundle) {
        if (context != null) {
            PageRouterRequest loginRouterRequest = PageRouterRqBuilder.INSTANCE.getBuilder()
                    .alias(OrderPayOnlineActivity.class.getName())
                    .paramBundle(bundle)
                    .build();
            RootComponentJumping.INSTANCES.onJump(context, loginRouterRequest);
        }
    }

}
