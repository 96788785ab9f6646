/*
 * Receives the coupon parsed by RequestCouponInfoCb after an accepted response.
 */
package com.calrezo.sellermodule.poscashier.interfaces;

import com.calrezo.sellermodule.poscashier.model.CouponInfo;

public interface ICouponInfoPresenterCb {
    void onGetCouponInfo(CouponInfo couponInfo);
}
