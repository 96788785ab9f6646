/*
 * View callbacks for the POS cashier screen: the presenter reports a built QR code or the reason
 * it failed, hands over a QR template to lay out, and closes the page with a string-resource
 * message.
 */
package com.calrezo.sellermodule.poscashier.view;

import android.support.annotation.StringRes;

import com.calrezo.commonframework.common.base.frame.ISellerCommonView;
import com.calrezo.sellermodule.poscashier.model.viewmodel.pos.BuiltQrCodeResultVm;

public interface IViewPostCashier extends ISellerCommonView {
    void onBuiltQrCodeSuccessful(BuiltQrCodeResultVm qrCodeResulVm);
    void onBuiltQrCodeFail(String failReason);

    void onExit(@StringRes int stringResId);

    void onInitQrCodeTemplate(BuiltQrCodeResultVm builtQrCodeResulVm);
}
