/*
 * View contract the cashier presenter calls back with the parsed channel list and the parsed
 * place-order response.
 */
package com.calrezo.cloudshopmodule.pay.view.interfaces;

import com.cyvirel.baseframework.mvp.interfaces.MvpView;
import com.calrezo.cloudshopmodule.pay.model.viewmodel.PayTypeListViewModel;
import com.calrezo.cloudshopmodule.pay.model.viewmodel.PlaceOrderViewModel;

public interface CashierView extends MvpView {
    void appendData(final PayTypeListViewModel parseResultToViewModel);
    void onPlaceOrder(final PlaceOrderViewModel viewModel);
}
