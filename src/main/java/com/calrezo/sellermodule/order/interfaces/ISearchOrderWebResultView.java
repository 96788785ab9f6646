/*
 * MVP view contract for order search results: callBack delivers an order id and serial number, and
 * two further calls show and hide a progress bar.
 */
package com.calrezo.sellermodule.order.interfaces;

import com.cyvirel.baseframework.mvp.interfaces.MvpView;

public interface ISearchOrderWebResultView extends MvpView {

    void callBack(String orderId, String serialNumber);
    void showProgressBar();
    void hideProgressBar();

}
