/*
 * Single-method callback through which an OrderModel is handed to the implementer's start method.
 */
package com.calrezo.seller2.order.interfaces;

import com.calrezo.seller2.order.model.OrderModel;

public interface StartCallBack {
    void start(OrderModel orderModel);
}
