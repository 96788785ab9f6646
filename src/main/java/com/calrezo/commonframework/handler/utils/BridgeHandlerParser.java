/*
 * Converts between bridge json and Java objects. convert turns an incoming message into a
 * BridgeHandlerParserModel. The parseParam overloads build outgoing envelopes. callbackResult
 * builds the state/data reply string that handlers pass to their callbacks.
 */
package com.calrezo.commonframework.handler.utils;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calrezo.commonframework.handler.model.BridgeHandlerParserModel;

/**
 * js 消息的解析与组装。H5 发来的和发给 H5 的消息都是 {"apiName":"...","params":{...}}。
 */
public class BridgeHandlerParser {

    /**
     * 解析 H5 发来的消息；无法解析时 apiName 为 null，params 为空对象
     */
    public static BridgeHandlerParserModel convert(String json) {
        String apiName = null;
        JSONObject params = null;
        try {
            // fastjson returns null for null or empty input, and malformed json throws into the
            // catch; either way apiName stays null.
            JSONObject obj = JSON.parseObject(json);
            if (obj != null) {
                apiName = obj.getString("apiName");
                // params may be an object or a json-encoded string, e.g. "params":"{\"a\":1}" is
                // parsed into {"a":1}.
                Object p = obj.get("params");
                if (p instanceof JSONObject) {
                    params = (JSONObject) p;
                } else if (p instanceof String && !TextUtils.isEmpty((String) p)) {
                    params = JSON.parseObject((String) p);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Guarantees a non-null params object, so handlers can call getString and similar lookups
        // without checks.
        if (params == null) {
            params = new JSONObject();
        }
        return new BridgeHandlerParserModel(apiName, params);
    }

    /**
     * 组装发给 H5 的参数：{"params":{...}}
     */
    public static JSONObject parseParam(JSONObject params) {
        JSONObject obj = new JSONObject();
        obj.put("params", params);
        return obj;
    }

    /**
     * 组装发给 H5 的消息：{"apiName":"...","params":{...}}
     */
    public static JSONObject parseParam(String apiName, JSONObject params) {
        // Built on the one-argument overload, e.g. parseParam("topBarItemClick", {"item":"left"})
        // gives {"params":{"item":"left"},"apiName":"topBarItemClick"}.
        JSONObject obj = parseParam(params);
        obj.put("apiName", apiName);
        return obj;
    }

    /**
     * 回调给 H5 的结果：{"state":"0","data":{...}}，state 0 成功，1 失败
     */
    public static String callbackResult(boolean success, JSONObject data) {
        JSONObject obj = new JSONObject();
        obj.put("state", success ? "0" : "1");
        // A null data leaves out the data key, e.g. callbackResult(false, null) returns
        // {"state":"1"}.
        if (data != null) {
            obj.put("data", data);
        }
        return obj.toJSONString();
    }
}
