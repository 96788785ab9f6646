/*
 * Callback contract for accepting a new order, given its order serial and serial number.
 */
package com.calrezo.sellermodule.order.interfaces;

/**
 * 类说明: 确认接单
 */
public interface INewOrderDetermine {
    void determine(String orderSn, String serialNumber);
}
