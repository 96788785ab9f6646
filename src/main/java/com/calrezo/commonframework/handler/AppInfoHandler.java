/*
 * Answers a JS bridge call with one JSON object. Optional page-supplied user info from the
 * strategy is flattened in first. Then the platform, app version and token are added, and the
 * result goes back through the callback wrapped by BridgeHandlerParser.
 */
package com.calrezo.commonframework.handler;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyvirel.baseframework.common.Platform;
import com.cyvirel.baseframework.jsbridge.interfaces.BridgeHandler;
import com.cyvirel.baseframework.jsbridge.interfaces.CallBackFunction;
import com.calrezo.commonframework.common.base.user.LocalInfoControlCenter;
import com.calrezo.commonframework.handler.interfaces.IGetUseInfoStrategy;
import com.calrezo.commonframework.handler.model.CouldUseInfo;
import com.calrezo.commonframework.handler.utils.BridgeHandlerParser;

/**
 * appinfoHandler：回调应用信息（平台、版本、token）以及页面提供的用户信息
 */
public class AppInfoHandler implements BridgeHandler {

    private Activity activity;
    private IGetUseInfoStrategy useInfoStrategy;

    public AppInfoHandler(Activity activity, IGetUseInfoStrategy useInfoStrategy) {
        this.activity = activity;
        this.useInfoStrategy = useInfoStrategy;
    }

    @Override
    public void handle(String data, CallBackFunction function) {
        JSONObject info = new JSONObject();
        // A null strategy or null user info simply leaves out the user fields.
        CouldUseInfo useInfo = useInfoStrategy == null ? null : useInfoStrategy.getUseInfo();
        if (useInfo != null) {
            // User-info properties go in first, so any key named platform, appVersion or token is
            // overwritten by the app's value below.
            info.putAll((JSONObject) JSON.toJSON(useInfo));
        }
        info.put("platform", "android");
        info.put("appVersion", Platform.getVersionName(activity));
        info.put("token", LocalInfoControlCenter.INSTANCES.getToken());
        // The incoming data is never read, so every call gets the same kind of reply.
        if (function != null) {
            function.onCallBack(BridgeHandlerParser.callbackResult(true, info));
        }
    }
}
