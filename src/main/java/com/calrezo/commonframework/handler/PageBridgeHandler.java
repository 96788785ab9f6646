/*
 * Opens a native page when H5 asks for one. handle parses the message and takes the route alias
 * from alias, or from tm when alias is empty. It takes page parameters from params or tp, puts
 * them into a Bundle, and builds a PageRouterRequest from the alias and the Bundle. The jump is
 * posted through the shared BridgeHandlerParam, so it runs on that handler's thread. An alias
 * starting with http is opened in WebActivity with the address as its url. The callback gets state
 * 0 when the router reports a jump, and state 1 when it does not or when no alias was given.
 */
package com.calrezo.commonframework.handler;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyvirel.baseframework.jsbridge.interfaces.BridgeHandler;
import com.cyvirel.baseframework.jsbridge.interfaces.CallBackFunction;
import com.cyvirel.baseframework.router.model.PageRouterRequest;
import com.cyvirel.baseframework.router.utils.RootComponentJumping;
import com.calrezo.commonframework.common.base.WebActivity;
import com.calrezo.commonframework.handler.model.BridgeHandlerParam;
import com.calrezo.commonframework.handler.model.BridgeHandlerParserModel;
import com.calrezo.commonframework.handler.utils.BridgeHandlerParser;

import java.util.Map;

/**
 * pageHandler：H5 打开 native 页面。
 * params：alias（或 tm）为路由别名（类名或页面编码，http 地址则用 WebActivity 打开），
 * params（或 tp）为页面参数，每项以字符串放入 Bundle，整体 json 放在 "target_param"；
 * requestCode 大于 0 时等待结果。回调 {"state":"0"} 表示已打开，"1" 表示找不到页面。
 */
public class PageBridgeHandler implements BridgeHandler {

    /**
     * Supplies the context for the jump and the post method that runs it.
     */
    private BridgeHandlerParam bridgeHandlerParam;

    public PageBridgeHandler(BridgeHandlerParam bridgeHandlerParam) {
        this.bridgeHandlerParam = bridgeHandlerParam;
    }

    @Override
    public void handle(String data, final CallBackFunction function) {
        // convert always returns a params object, which is empty when the message cannot be
        // parsed, so the lookups below need no null check.
        BridgeHandlerParserModel model = BridgeHandlerParser.convert(data);
        JSONObject paramsObj = model.getParamsObj();
        String alias = paramsObj.getString("alias");
        if (TextUtils.isEmpty(alias)) {
            alias = paramsObj.getString("tm");
        }
        // params wins whenever the key exists, even if its value is null; tp is read only when
        // params is absent. The value may be a json object or a json string.
        Object raw = paramsObj.containsKey("params") ? paramsObj.get("params") : paramsObj.get("tp");
        JSONObject pageParams = null;
        if (raw instanceof JSONObject) {
            pageParams = (JSONObject) raw;
        } else if (raw instanceof String && !TextUtils.isEmpty((String) raw)) {
            // A string that is not a json object is logged and leaves pageParams null, so the page
            // opens without parameters.
            try {
                pageParams = JSON.parseObject((String) raw);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // With neither alias nor tm the page is not opened and the caller gets state 1.
        if (TextUtils.isEmpty(alias)) {
            if (function != null) {
                function.onCallBack(BridgeHandlerParser.callbackResult(false, null));
            }
            return;
        }
        final Bundle bundle = new Bundle();
        if (pageParams != null) {
            // Each non-null value is stored as a string, e.g. {"id":5,"tag":null} puts id="5" and
            // skips tag; the object is also stored as json in target_param for pages that want the
            // original types.
            for (Map.Entry<String, Object> entry : pageParams.entrySet()) {
                if (entry.getValue() != null) {
                    bundle.putString(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
            bundle.putString("target_param", pageParams.toJSONString());
        }
        // The prefix matches both http and https addresses; the address moves into the url extra
        // and the route alias becomes the WebActivity class name.
        if (alias.startsWith("http")) {
            bundle.putString("url", alias);
            alias = WebActivity.class.getName();
        }
        final PageRouterRequest.Builder builder = new PageRouterRequest.Builder().alias(alias).paramBundle(bundle);
        // getIntValue gives 0 when the key is missing, so a missing, zero or negative requestCode
        // opens the page without asking for a result.
        int requestCode = paramsObj.getIntValue("requestCode");
        if (requestCode > 0) {
            builder.requestCode(requestCode);
        }
        // The jump and the callback run in the same posted task, so the callback fires only after
        // the router has tried to open the page.
        bridgeHandlerParam.post(new Runnable() {
            @Override
            public void run() {
                Context context = bridgeHandlerParam.getContext();
                boolean jumped;
                // An Activity context goes through the Activity overload of onJump; any other
                // context uses the Context overload.
                if (context instanceof Activity) {
                    jumped = RootComponentJumping.INSTANCES.onJump((Activity) context, builder.build());
                } else {
                    jumped = RootComponentJumping.INSTANCES.onJump(context, builder.build());
                }
                if (function != null) {
                    function.onCallBack(BridgeHandlerParser.callbackResult(jumped, null));
                }
            }
        });
    }
}
