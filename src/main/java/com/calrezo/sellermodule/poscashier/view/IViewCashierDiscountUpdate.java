/*
 * View callbacks for the discount editing screen: its presenter delivers refreshed coupon data,
 * reports an update failure, closes the page, and shows toasts from a string resource or from raw
 * text.
 */
package com.calrezo.sellermodule.poscashier.view;

import android.support.annotation.StringRes;

import com.cyvirel.baseframework.mvp.interfaces.MvpView;
import com.calrezo.sellermodule.poscashier.model.viewmodel.CouponInfoVm;

public interface IViewCashierDiscountUpdate extends MvpView {
    //更新信息
    void onUpdateCouponInfoForPage(CouponInfoVm couponInfoVm);
    void onUpdateCashierDiscountFail(String failMsg);

    void onExit();

   void showToast(@StringRes int stringRedId);
   void showToast(String message);



}
