/*
 * Runs one of three system actions chosen by the message's apiName and reports the outcome to the
 * page. The message is parsed once, the action is picked by apiName with its required parameter
 * checked, and a single state answer is sent at the end.
 */
package com.cyvirel.baseframework.jsbridge.handler;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyvirel.baseframework.common.Platform;
import com.cyvirel.baseframework.jsbridge.interfaces.BridgeHandler;
import com.cyvirel.baseframework.jsbridge.interfaces.CallBackFunction;

/**
 * systemComponentHandler：H5 调用系统功能。消息 {"apiName":..,"params":{..}}：
 * callPhone {phone} 打开拨号；copy {text} 复制到剪贴板；openBrowser {url} 用浏览器打开。
 * 回调 {"state":"0"} 成功，{"state":"1"} 不支持的 apiName 或缺少参数。
 */
public class SystemComponentHandler implements BridgeHandler {

    private Activity activity;

    public SystemComponentHandler(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void handle(String data, CallBackFunction function) {
        JSONObject obj = JSON.parseObject(data);
        String apiName = obj == null ? null : obj.getString("apiName");
        // A missing params object becomes an empty one so the lookups below need no null checks;
        // those lookups then fail their checks and the answer is "1".
        JSONObject params = obj == null || obj.getJSONObject("params") == null ? new JSONObject() : obj.getJSONObject("params");
        boolean ok = false;
        if ("callPhone".equals(apiName) && !TextUtils.isEmpty(params.getString("phone"))) {
            Platform.call(activity, params.getString("phone"));
            ok = true;
        } else if ("copy".equals(apiName) && params.getString("text") != null) {
            ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            cm.setPrimaryClip(ClipData.newPlainText("text", params.getString("text")));
            ok = true;
        } else if ("openBrowser".equals(apiName) && !TextUtils.isEmpty(params.getString("url"))) {
            // If no app can open the URL, startActivity throws and the answer is "1".
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(params.getString("url"))));
                ok = true;
            } catch (ActivityNotFoundException e) {
                ok = false;
            }
        }
        // Without a callback the action still runs but no answer is sent.
        if (function != null) {
            function.onCallBack("{\"state\":\"" + (ok ? "0" : "1") + "\"}");
        }
    }
}
