/*
 * Mutable holder for the order number, order time and total amount shown in one search result row.
 * OrderShopItemSearchVm extends it with more fields.
 */
package com.calrezo.sellermodule.order.viewmodel;

/**
 * 订单搜索结果一行的显示模型 (基础)
 */
public class OrderItemSearchVm {
    /**
     * Every field stays null until its setter is called.
     */
    private String orderSN;
    private String orderTime;
    private String totalAmount;

    public String getOrderSN() {
        return orderSN;
    }

    public void setOrderSN(String orderSN) {
        this.orderSN = orderSN;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }
}
