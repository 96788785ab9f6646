/*
 * Dispatches three H5 notification APIs on the calling thread. addObserver and removeObserver
 * maintain this page's entries in the shared NotificationCache. postNotification sends one message
 * to native subscribers via EventBus and, for names not reserved for native, to H5 observers
 * through the cache. Every call replies success, including unknown API names and ignored bad
 * parameters, except a post without a name, which returns with no reply.
 */
package com.calrezo.commonframework.handler;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.cyvirel.baseframework.jsbridge.interfaces.BridgeHandler;
import com.cyvirel.baseframework.jsbridge.interfaces.CallBackFunction;
import com.calrezo.commonframework.handler.model.BridgeHandlerParam;
import com.calrezo.commonframework.handler.model.BridgeHandlerParserModel;
import com.calrezo.commonframework.handler.model.NotificationPostObserverParams;
import com.calrezo.commonframework.handler.model.ReceiveNativeNotificationParam;
import com.calrezo.commonframework.handler.utils.BridgeHandlerParser;
import com.calrezo.commonframework.handler.utils.NotificationCache;

import org.greenrobot.eventbus.EventBus;

/**
 * notificationCenterHandler：H5 的通知中心。
 * addObserver {name, callBackKey}：页面注册通知，收到时以 callBackKey 为 js 方法名发给页面；
 * removeObserver {name}：取消注册；
 * postNotification {userInfo:{name,...}}（或 {name, userInfo}）：以 ReceiveNativeNotificationParam 发给 native，
 * 不是 native 专用的通知名时也转给注册了它的其它页面。
 */
public class NotificationCenterHandler implements BridgeHandler {

    public static final String ADD_OBSERVER = "addObserver";
    public static final String REMOVE_OBSERVER = "removeObserver";
    public static final String POST_NOTIFICATION = "postNotification";

    private BridgeHandlerParam bridgeHandlerParam;

    public NotificationCenterHandler(BridgeHandlerParam bridgeHandlerParam) {
        this.bridgeHandlerParam = bridgeHandlerParam;
    }

    @Override
    public void handle(String data, CallBackFunction function) {
        BridgeHandlerParserModel model = BridgeHandlerParser.convert(data);
        JSONObject paramsObj = model.getParamsObj();
        String apiName = model.getApiName();
        if (TextUtils.equals(apiName, ADD_OBSERVER)) {
            String name = paramsObj.getString("name");
            String callBackKey = paramsObj.getString("callBackKey");
            // "callback" is accepted as an alternative key when callBackKey is missing or empty.
            if (TextUtils.isEmpty(callBackKey)) {
                callBackKey = paramsObj.getString("callback");
            }
            // Registration needs both values; otherwise nothing is stored, yet the page still gets
            // a success reply.
            if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(callBackKey)) {
                NotificationCache.INSTANCES.addH5Observer(name, callBackKey, bridgeHandlerParam.getWebViewPresenter());
            }
        } else if (TextUtils.equals(apiName, REMOVE_OBSERVER)) {
            // The name is passed to the cache as it is, even when it is null.
            NotificationCache.INSTANCES.removeH5Observer(paramsObj.getString("name"), bridgeHandlerParam.getWebViewPresenter());
        } else if (TextUtils.equals(apiName, POST_NOTIFICATION)) {
            Object userInfo = paramsObj.get("userInfo");
            String name = paramsObj.getString("name");
            // A top-level name wins, and the name inside userInfo is the fallback; for example,
            // {userInfo:{name:"refresh"}} yields refresh.
            if (TextUtils.isEmpty(name) && userInfo instanceof JSONObject) {
                name = ((JSONObject) userInfo).getString("name");
            }
            if (TextUtils.isEmpty(name)) {
                return;
            }
            // userInfo is forwarded as a string: a JSON object is serialised, any other value goes
            // through String.valueOf, and an absent one becomes an empty string. For example,
            // userInfo 5 becomes "5".
            String userInfoStr = userInfo == null ? "" : (userInfo instanceof JSONObject ? ((JSONObject) userInfo).toJSONString() : String.valueOf(userInfo));
            NotificationPostObserverParams postParams = new NotificationPostObserverParams(name, userInfoStr);
            // The native event carries this handler's bridge param together with the name and
            // payload.
            EventBus.getDefault().post(new ReceiveNativeNotificationParam(bridgeHandlerParam, postParams));
            // Names reserved for native stop at the EventBus post and are not relayed to H5
            // observers.
            if (!NotificationCache.INSTANCES.isNativeNotificationKey(name)) {
                NotificationCache.INSTANCES.postToH5(postParams, bridgeHandlerParam.getWebViewPresenter());
            }
        }
        if (function != null) {
            function.onCallBack(BridgeHandlerParser.callbackResult(true, null));
        }
    }
}
