/*
 * Withdrawal screen contract: it receives the card list and a tapped card, and can be told to show
 * the secure keyboard or a dialog, or to close.
 */
package com.calrezo.sellermodule.finance.interfaces;

import com.calrezo.sellermodule.finance.viewmodel.ExtractMoneyListVM;
import com.calrezo.sellermodule.finance.viewmodel.MyBankCardVM;

/**
 * 描述:提取界面的View
 */
public interface IExtractMoneyView extends LoadingCommonView {
    void callBack(ExtractMoneyListVM extractMoneyListVM);
    void clickCallBack(MyBankCardVM myBankCardVM);
    void showCipherKeyboard();//显示安全键盘
    void showWithdrawDialog(String  msg);//显示成功dialog
    void finishView();//结束当前界面
}
