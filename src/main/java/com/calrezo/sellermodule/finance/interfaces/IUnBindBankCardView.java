/*
 * Unbind-card screen contract: it toggles its progress bar, closes itself, and shows a dialog with
 * a payment error message.
 */
package com.calrezo.sellermodule.finance.interfaces;

import com.calrezo.commonframework.common.base.frame.ISellerCommonView;

/**
 * 描述:解除绑定银行卡界面
 */
public interface IUnBindBankCardView extends ISellerCommonView{
    void showProgressBar();
    void dismissProgressBar();
    void finishView();
    void showPwsErrorDialog(String stringMsg);//支付错误的dialog
}
