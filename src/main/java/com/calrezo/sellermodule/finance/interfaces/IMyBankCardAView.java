/*
 * Loading-capable view for my bank cards; callBack receives the card-type list to display.
 */
package com.calrezo.sellermodule.finance.interfaces;

import com.calrezo.sellermodule.finance.viewmodel.MyBankCardTypeVM;

import java.util.List;

/**
 * 描述: 我的银行卡A界面
 */
public interface IMyBankCardAView extends LoadingCommonView {
    void callBack(List<MyBankCardTypeVM> myBankCardTypeVMs);
}
