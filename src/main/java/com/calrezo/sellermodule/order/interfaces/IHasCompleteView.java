/*
 * View contract extending IFinanceView: receives a list of HasCompleteVM items through callBack,
 * and also exposes showRefresh.
 */
package com.calrezo.sellermodule.order.interfaces;

import com.calrezo.sellermodule.finance.interfaces.IFinanceView;
import com.calrezo.sellermodule.order.viewmodel.HasCompleteVM;

import java.util.List;

public interface IHasCompleteView extends IFinanceView {
    void callBack(List<HasCompleteVM> logiVmList);
    void showRefresh();
}
