/*
 * View model with the coupon text fields shown on the discount pages. convertModel copies the four
 * display fields out of a CouponInfo; the coupon id and status, which the presenters read from
 * CouponInfo directly, are not carried over.
 */
package com.calrezo.sellermodule.poscashier.model.viewmodel;

import com.calrezo.sellermodule.poscashier.model.CouponInfo;

/**
 * 优惠的信息
 */

public class CouponInfoVm {

    private String consumeAmount;//满用券金额
    private String deductionAmount;//用券抵扣金额
    private String deductionLimit;//用券最高抵扣金额
    private String couponDetail;//优惠详情

    /**
     * Takes a non-null CouponInfo; a null argument throws NullPointerException at the first
     * getter. Values are copied as plain strings with no formatting, so later changes to the
     * CouponInfo do not show in the returned object.
     */
    public static CouponInfoVm convertModel(CouponInfo couponInfo){
        CouponInfoVm couponInfoVm = new CouponInfoVm();
        couponInfoVm.setConsumeAmount(couponInfo.getConsumeAmount());
        couponInfoVm.setCouponDetail(couponInfo.getCouponDetail());
        couponInfoVm.setDeductionAmount(couponInfo.getDeductionAmount());
        couponInfoVm.setDeductionLimit(couponInfo.getDeductionLimit());

        return couponInfoVm;
    }
    public String getConsumeAmount() {
        return consumeAmount;
    }

    public void setConsumeAmount(String consumeAmount) {
        this.consumeAmount = consumeAmount;
    }

    public String getDeductionAmount() {
        return deductionAmount;
    }

    public void setDeductionAmount(String deductionAmount) {
        this.deductionAmount = deductionAmount;
    }

    public String getDeductionLimit() {
        return deductionLimit;
    }

    public void setDeductionLimit(String deductionLimit) {
        this.deductionLimit = deductionLimit;
    }

    public String getCouponDetail() {
        return couponDetail;
    }

    public void setCouponDetail(String couponDetail) {
        this.couponDetail = couponDetail;
    }
}
