/*
 * View contract extending IFinanceView: receives WaitVM lists for pending orders through callBack,
 * and also exposes showRefresh.
 */
package com.calrezo.sellermodule.order.interfaces;

import com.calrezo.sellermodule.finance.interfaces.IFinanceView;
import com.calrezo.sellermodule.order.viewmodel.WaitVM;

import java.util.List;

public interface IWaitView extends IFinanceView {
    void callBack(List<WaitVM> logiVmList);
    void showRefresh() ;
}
