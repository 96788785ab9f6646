/*
 * Read-only merged order: one order number and its total fee, both kept as strings.
 */
package com.calrezo.cloudshopmodule.pay.core.params;


/**
 * 合并订单: 订单号和总金额.
 */
public class OrderCombine {

    private String orderSn;
    private String totalFee;

    public String getOrderSn() {
        return orderSn;
    }

    public String getTotalFee() {
        return totalFee;
    }
}
