/*
 * Handles the web page's notice that the session ended elsewhere. For the API name LOGIN it shows
 * a toast saying the account has logged in on another client and opens the login page through
 * JumpUtils. Other API names do nothing, and callBackFunction is not called either way.
 */
package com.cyvirel.esunny.mbl.handler.common;

import android.app.Activity;
import android.text.TextUtils;

import com.cyvirel.baseframework.common.utils.ActivityManager;
import com.cyvirel.baseframework.common.view.MyToast;
import com.cyvirel.baseframework.jsbridge.interfaces.BridgeHandler;
import com.cyvirel.baseframework.jsbridge.interfaces.CallBackFunction;
import com.cyvirel.esunny.mbl.router.JumpUtils;
import com.calrezo.commonframework.handler.model.BridgeHandlerParam;
import com.calrezo.commonframework.handler.model.BridgeHandlerParserModel;
import com.calrezo.commonframework.handler.utils.BridgeHandlerParser;

public class LoginHandler implements BridgeHandler {
    public static final String HANDLER_NAME = "loginHandler";
    public static final String LOGIN = "userLogin";

    private BridgeHandlerParam bridgeHandlerParam;

    public LoginHandler(BridgeHandlerParam bridgeHandlerParam) {
        this.bridgeHandlerParam = bridgeHandlerParam;
    }

    @Override
    public void handle(String data, CallBackFunction callBackFunction) {
        // Taken from ActivityManager rather than the constructor's parameters, so the toast and
        // jump use whichever activity is in front at call time.
        Activity activity = ActivityManager.INSTANCE.getCurrentActivity();
        BridgeHandlerParserModel model = BridgeHandlerParser.convert(data);
        if (TextUtils.equals(model.getApiName(), LOGIN)) {
            MyToast.show(activity, "你的账号已在其他客户端登陆");
            JumpUtils.jumpLoginActivity(activity);
        }
    }
}
