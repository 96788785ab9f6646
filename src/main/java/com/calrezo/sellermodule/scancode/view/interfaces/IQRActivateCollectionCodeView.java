/*
 * Callbacks for the SMS verification screen: success dialog, showing a phone number, SMS failure.
 */
package com.calrezo.sellermodule.scancode.view.interfaces;

import com.calrezo.sellermodule.finance.interfaces.LoadingCommonView;

public interface IQRActivateCollectionCodeView extends LoadingCommonView {
    void showOneBtnDialog();
    void callBack(String phone);
    void smsFail();
}
