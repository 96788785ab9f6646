/*
 * Credited income list view; it gets the refresh, progress, blank and list toggles from
 * IFinanceView.
 */
package com.calrezo.sellermodule.finance.interfaces;

import com.calrezo.sellermodule.finance.viewmodel.AllIncomeVM;

import java.util.List;

/**
 * 描述: 已入账界面Interface
 */
public interface IAllIncomeView extends IFinanceView{
    void callBack(List<AllIncomeVM> allIncomeArrayList);
}
