/*
 * Payload of the order-cycle broadcast, carrying only an order number.
 */
package com.calrezo.sellermodule.push;

/**
 * 订单轮询广播（kEASCNotificationOrderCycleBroadcast）的 userInfo。
 */
public class UserInfoEntity {
    private String orderNo;

    public String getOrderNo() {
        return orderNo;
    }
}
