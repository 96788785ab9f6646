/*
 * Callback contract that opens the detail screen for a given order serial.
 */
package com.calrezo.sellermodule.order.interfaces;

/**
 * 类说明: 去往订单详情界面
 */
public interface IGoOrderDetail {
    void goToOrderDetails(String orderSn);
}
