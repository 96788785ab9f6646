/*
 * Callback through which a component reports whether its accessToken login succeeded or failed.
 */
package com.calrezo.commonframework.login;

/**
 * 组件用 accessToken 登录的结果
 */
public interface IOAuthFinishListener {

    void onOAuthSuccess();

    void onOAuthFailed();
}
