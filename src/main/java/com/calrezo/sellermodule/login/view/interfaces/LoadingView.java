/*
 * Adds a paired show and hide loading call to the base MVP view.
 */
package com.calrezo.sellermodule.login.view.interfaces;

import com.cyvirel.baseframework.mvp.interfaces.MvpView;

/**
 * 带Loading的View，通用接口
 */

public interface LoadingView extends MvpView {
    void showLoading();

    void hideLoading();
}
