/*
 * Callback for a one-button dialog's button press and its dismissal.
 */
package com.calrezo.sellermodule.common.maindialog.interfaces;

public interface IMainDialogOneClick {
    void btnClick();
    void dismissListener();
}
