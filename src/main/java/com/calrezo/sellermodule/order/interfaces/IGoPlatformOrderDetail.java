/*
 * Callback contract opening the platform order detail screen for an order serial.
 */
package com.calrezo.sellermodule.order.interfaces;

/**
 * 类说明: 去往平台订单详情
 */
public interface IGoPlatformOrderDetail {
    void goToPlatformOrderDetails(String orderSn);
}
