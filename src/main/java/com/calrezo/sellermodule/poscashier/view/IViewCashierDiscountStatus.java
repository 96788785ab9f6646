/*
 * View callbacks for the discount status screen: its presenter pushes refreshed coupon data,
 * reports a failed stop of collection, closes the page or shows a string-resource toast.
 */
package com.calrezo.sellermodule.poscashier.view;

import android.support.annotation.StringRes;

import com.cyvirel.baseframework.mvp.interfaces.MvpView;
import com.calrezo.sellermodule.poscashier.model.viewmodel.CouponInfoVm;

public interface IViewCashierDiscountStatus extends MvpView {
    //更新信息
    void onUpdateCouponInfoForPage(CouponInfoVm couponInfoVm);

    //停止收款
    void onStopCashierFail(String failMsg);

    void onExit();

    void showToast(@StringRes int stringRedId);
}
