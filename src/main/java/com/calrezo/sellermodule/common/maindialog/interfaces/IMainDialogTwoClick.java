/*
 * Callback for a two-button dialog's left and right presses and dismissal.
 */
package com.calrezo.sellermodule.common.maindialog.interfaces;

public interface IMainDialogTwoClick {
    void leftClick();
    void rightClick();
    void dismissListener();
}
