/*
 * View contract extending IFinanceView: receives NeworderVM lists for new orders through callBack,
 * and also exposes showRefresh.
 */
package com.calrezo.sellermodule.order.interfaces;

import com.calrezo.sellermodule.finance.interfaces.IFinanceView;
import com.calrezo.sellermodule.order.viewmodel.NeworderVM;

import java.util.List;

public interface INewOrderView extends IFinanceView {
    void callBack(List<NeworderVM> logiVmList);
    void showRefresh();
}
