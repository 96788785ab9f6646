/*
 * Base order search result holding the order number, order time and total amount as strings.
 * OrderShopItemSearch extends it.
 */
package com.calrezo.sellermodule.order.model;

/**
 * 类说明: 订单搜索结果 基础bean
 */
public class OrderItemSearch {
    private String orderSN;
    private String orderTime;
    private String totalAmount;

    public String getOrderSN() {
        return orderSN;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public String getTotalAmount() {
        return totalAmount;
    }
}
