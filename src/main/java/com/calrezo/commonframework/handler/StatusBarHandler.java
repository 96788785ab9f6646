/*
 * Changes the hosting Activity's status bar at H5's request. handle posts a task that sets the bar
 * color when a color is given on API 21 or above. The same task switches the light-status-bar
 * flag, which gives dark icons, on API 23 or above when darkText is present. The callback gets
 * state 0 if at least one change was applied, otherwise 1.
 */
package com.calrezo.commonframework.handler;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.cyvirel.baseframework.jsbridge.interfaces.BridgeHandler;
import com.cyvirel.baseframework.jsbridge.interfaces.CallBackFunction;
import com.calrezo.commonframework.handler.model.BridgeHandlerParam;
import com.calrezo.commonframework.handler.utils.BridgeHandlerParser;

/**
 * setStatusBarHandler：params color（如 "#ffffff"）设置状态栏颜色，darkText 为 true 时状态栏用深色文字（6.0 以上）
 */
public class StatusBarHandler implements BridgeHandler {

    private BridgeHandlerParam bridgeHandlerParam;
    private Activity activity;

    public StatusBarHandler(BridgeHandlerParam bridgeHandlerParam, Activity activity) {
        this.bridgeHandlerParam = bridgeHandlerParam;
        this.activity = activity;
    }

    @Override
    public void handle(String data, final CallBackFunction function) {
        // Parsed once here and read later inside the posted task.
        final JSONObject paramsObj = BridgeHandlerParser.convert(data).getParamsObj();
        bridgeHandlerParam.post(new Runnable() {
            @Override
            public void run() {
                boolean done = false;
                String color = paramsObj.getString("color");
                // setStatusBarColor exists from API 21, so older systems skip the color and it
                // does not count toward done.
                if (!TextUtils.isEmpty(color) && Build.VERSION.SDK_INT >= 21) {
                    try {
                        // Color.parseColor accepts forms like #RRGGBB and #AARRGGBB; anything else
                        // throws IllegalArgumentException, which is logged and leaves done false.
                        activity.getWindow().setStatusBarColor(Color.parseColor(color));
                        done = true;
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                }
                // Only a present darkText key changes the flag; without it the icons keep their
                // current style.
                if (Build.VERSION.SDK_INT >= 23 && paramsObj.containsKey("darkText")) {
                    View decor = activity.getWindow().getDecorView();
                    // Read-modify-write keeps the other system UI flags: darkText false clears
                    // only the light-status-bar bit.
                    int flags = decor.getSystemUiVisibility();
                    if (paramsObj.getBooleanValue("darkText")) {
                        flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                    } else {
                        flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                    }
                    decor.setSystemUiVisibility(flags);
                    done = true;
                }
                if (function != null) {
                    function.onCallBack(BridgeHandlerParser.callbackResult(done, null));
                }
            }
        });
    }
}
