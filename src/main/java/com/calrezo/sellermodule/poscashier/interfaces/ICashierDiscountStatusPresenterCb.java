/*
 * Adds success and failure results for stopping the cashier discount.
 */
package com.calrezo.sellermodule.poscashier.interfaces;

public interface ICashierDiscountStatusPresenterCb extends ICouponInfoPresenterCb {
    void onStopCashierSuccessful();

    void onStopCashierFail(String reason);
}
