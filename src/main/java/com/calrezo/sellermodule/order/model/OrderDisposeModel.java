/*
 * Result of processing an order: its serial number and status, as strings.
 */
package com.calrezo.sellermodule.order.model;

/**
 * 类说明: 订单处理结果 (deliverygoods.do)
 */
public class OrderDisposeModel {
    private String orderSN;
    private String orderStatus;

    public String getOrderSN() {
        return orderSN;
    }

    public String getOrderStatus() {
        return orderStatus;
    }
}
