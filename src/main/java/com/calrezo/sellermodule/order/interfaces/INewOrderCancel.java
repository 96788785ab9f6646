/*
 * Callback contract for rejecting a new order, identified by its order serial string.
 */
package com.calrezo.sellermodule.order.interfaces;

/**
 * 类说明:拒绝接单
 */
public interface INewOrderCancel {
    void cancel(String orderSn);
}
