/*
 * Button callbacks for the dialogs; OneBtnDialog only ever calls onOkClick.
 */
package com.calrezo.cloudshopmodule.common.dialog;

/**
 * 提示框按钮监听
 */
public interface  DialogListener {
    void onOkClick();

    void onCancelClick();
}
