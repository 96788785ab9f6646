/*
 * Contract that each component implements so LoginCenter can check its login state, log it in with
 * an OAuthToken and an optional extra map or sdkConfig, and log it out.
 */
package com.calrezo.commonframework.login;

import java.util.HashMap;

/**
 * 组件的登录处理（在 LoginCenter 中按组件名注册）
 */
public interface ILoginHandler {

    boolean hasLogin();

    void login(OAuthToken oAuthToken, IOAuthFinishListener onOAuthFinishListener);

    void login(OAuthToken oAuthToken, HashMap<String, String> extra, IOAuthFinishListener onOAuthFinishListener);

    void login(OAuthToken oAuthToken, int sdkConfig, HashMap<String, String> extra, IOAuthFinishListener onOAuthFinishListener);

    void logout();
}
