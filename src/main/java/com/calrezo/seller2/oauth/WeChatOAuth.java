/*
 * WeChat sign-in without a web page: getUrl returns null, so OAuthDialog shows nothing, and
 * authorize registers the app id with the shared WeChat API object.
 */
package com.calrezo.seller2.oauth;

import android.content.Context;

import com.calrezo.seller2.application.Sell2Application;

/**
 * 微信授权：由微信客户端完成（注册应用后由客户端回调），没有网页授权地址
 */
public class WeChatOAuth extends OAuth {

    private static final String APP_ID = "YOUR_WECHAT_APP_ID";

    public WeChatOAuth(Context context) {
        super(context);
    }

    @Override
    public String getUrl() {
        return null;
    }

    /**
     * 向微信客户端注册本应用，state 原样带回
     */
    public void authorize(String state) {
        // Registration happens only once Sell2Application.iwxapi is set; otherwise the call does
        // nothing.
        if (Sell2Application.iwxapi != null) {
            Sell2Application.iwxapi.registerApp(APP_ID);
        }
    }
}
