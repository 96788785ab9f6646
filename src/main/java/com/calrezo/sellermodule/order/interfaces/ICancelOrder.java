/*
 * Callback contract taking an order serial string to cancel that order.
 */
package com.calrezo.sellermodule.order.interfaces;

/**
 * 类说明:取消订单
 */
public interface ICancelOrder {
    void cancelOder(String orderSn);
}
