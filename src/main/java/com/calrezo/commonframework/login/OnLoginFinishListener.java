/*
 * Listener through which requestComponentWithLogin reports success, failure or cancellation to the
 * caller.
 */
package com.calrezo.commonframework.login;

/**
 * 请求组件登录的结果
 */
public interface OnLoginFinishListener {

    void onLoginSuccess();

    void onLoginFailed();

    void onLoginCancel();
}
