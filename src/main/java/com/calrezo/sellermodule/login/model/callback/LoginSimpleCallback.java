package com.calrezo.sellermodule.login.model.callback;

/**
 * description :登录-简易接口
 */
public interface LoginSimpleCallback {

    /**
     * 登录成功
     */
    void onSuccess();

    /**
     * 登录失败
     */
    void onFailure();
}
