/*
 * setList takes the searched order items plus a notifyTotal flag whose handling is left to
 * implementers.
 */
package com.calrezo.sellermodule.order.interfaces;

import com.calrezo.sellermodule.order.viewmodel.OrderItemSearchVm;

import java.util.List;

public interface IOrderAdapter {
    void setList(List<OrderItemSearchVm> listSearch, boolean notifyTotal);
}
