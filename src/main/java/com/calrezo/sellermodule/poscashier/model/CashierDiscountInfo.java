/*
 * Holds the cashier discount settings as text: the spend threshold, the amount taken off and the
 * cap on the reduction. Nothing here parses or checks the values, so callers must convert and
 * validate the amounts themselves.
 */
package com.calrezo.sellermodule.poscashier.model;

public class CashierDiscountInfo {

    private String consumptionAmount;       // 满多少减
    private String discountAmount;          // 可减免金额
    private String maximumDiscount;         // 最多减

    public String getConsumptionAmount() {
        return consumptionAmount;
    }

    public void setConsumptionAmount(String consumptionAmount) {
        this.consumptionAmount = consumptionAmount;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(String discountAmount) {
        this.discountAmount = discountAmount;
    }

    public String getMaximumDiscount() {
        return maximumDiscount;
    }

    public void setMaximumDiscount(String maximumDiscount) {
        this.maximumDiscount = maximumDiscount;
    }
}
