/*
 * Single-method callback fired when a dialog's button is clicked.
 */
package com.calrezo.sellermodule.finance.interfaces;

public interface IDialogClick {
    void cilck();//点击dialog的按钮
}
