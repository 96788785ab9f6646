/*
 * Bank card list view: callBack hands it the ExtractMoneyListVM to show, and finishActivity closes
 * the screen.
 */
package com.calrezo.sellermodule.finance.interfaces;

import com.calrezo.commonframework.common.base.frame.ISellerCommonView;
import com.calrezo.sellermodule.finance.viewmodel.ExtractMoneyListVM;

/**
 * 描述:所有银行卡列表View
 */
public interface IChooseBankCardView extends ISellerCommonView {
    void callBack(ExtractMoneyListVM extractMoneyListVM);
    void finishActivity();
}
