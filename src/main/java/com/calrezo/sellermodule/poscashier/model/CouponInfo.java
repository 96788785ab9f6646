/*
 * Carries one coupon's details as strings: the spend threshold, the deduction, the deduction
 * limit, the id, the status, a web link and a detail text. RequestCouponInfoCb fills it from the
 * coupon-info response. It is Serializable, so it can be passed between components. All values
 * stay as received text, and nothing is parsed or checked.
 */
package com.calrezo.sellermodule.poscashier.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CouponInfo implements Serializable {
    private String consumeAmount;
    private String deductionAmount;
    private String deductionLimit;
    private String couponId;
    /**
     * With Gson, this field is read from and written to the JSON key couponStatus rather than
     * status.
     */
    @SerializedName("couponStatus")
    private String status;
    private String wapUrl;
    private String couponDetail;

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

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCouponDetail() {
        return couponDetail;
    }

    public void setCouponDetail(String couponDetail) {
        this.couponDetail = couponDetail;
    }

    public String getWapUrl() {
        return wapUrl;
    }

    public void setWapUrl(String wapUrl) {
        this.wapUrl = wapUrl;
    }
}
