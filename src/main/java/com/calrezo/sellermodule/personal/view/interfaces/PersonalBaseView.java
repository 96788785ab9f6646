/*
 * Contract for personal-module MVP views: show and hide loading, and report messages as dialogs or
 * toasts.
 */
package com.calrezo.sellermodule.personal.view.interfaces;

import com.cyvirel.baseframework.mvp.interfaces.MvpView;

public interface PersonalBaseView extends MvpView {
    void showLoading();
    void dismissLoading();
    void showDialog(String message);
    void showToast(String message);
}
