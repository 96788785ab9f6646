/*
 * View contract that adds dialog and toast messages to loading control.
 */
package com.calrezo.sellermodule.login.view.interfaces;

public interface BaseLoginView extends LoadingView {

    void showDialog(String msg);

    void showToast(String msg);
}
