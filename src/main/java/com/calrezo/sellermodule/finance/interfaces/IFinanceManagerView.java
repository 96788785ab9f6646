/*
 * My-finance screen contract: it receives a FinanceManagerVM to render and can show a toast.
 */
package com.calrezo.sellermodule.finance.interfaces;

import com.calrezo.sellermodule.finance.viewmodel.FinanceManagerVM;

/**
 * 描述:我的财务View
 */
public interface IFinanceManagerView extends LoadingCommonView{
    void callBack(FinanceManagerVM financeManagerVM);
    void showToast();
}
