/*
 * View contract that shop-setting presenters drive: loading state, toasts, header and network
 * error display, and closing the screen with a result.
 */
package com.calrezo.sellermodule.shopsetting.common.base;

import android.content.Intent;
import android.support.annotation.StringRes;

import com.cyvirel.baseframework.mvp.interfaces.MvpView;
import com.cyvirel.baseframework.network.api.model.HeaderModel;
import com.cyvirel.baseframework.network.api.volley.VolleyError;

/**
 * 商家账户设置页面View的接口
 */
public interface IBaseShopSettingView extends MvpView {

    /**
     * 显示loading
     */
    void showLoading();

    /**
     * 取消loading
     */
    void dismissLoading();
    /**
     * 显示toast
     */
    void showToast(String msg);

    /**
     * 显示toast
     */
    void showToast(@StringRes int res);

    /**
     * 显示网络请求异常
     * @param headerModel 响应头
     */
    void showNetHeaderMsg(HeaderModel headerModel);

    /**
     * 显示网络断开
     * @param volleyError volleyerror
     */
    void showNetErrorMsg(VolleyError volleyError);

    /**
     * Matches Activity's own setResult and finish, so an activity gets both without extra code;
     * the presenter uses them to close the screen.
     */
    void setResult(int resultCode, Intent data);

    void finish();
}
