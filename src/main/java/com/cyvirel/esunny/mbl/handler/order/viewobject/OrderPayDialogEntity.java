/*
 * Groups one OrderInfoEntity with one OrderPayMethodEntity so both can be passed as a single
 * object. Each field stays null until its setter runs.
 */
package com.cyvirel.esunny.mbl.handler.order.viewobject;

public class OrderPayDialogEntity {

    private OrderInfoEntity orderInfo;
    private OrderPayMethodEntity payMethod;

    public OrderInfoEntity getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(OrderInfoEntity orderInfo) {
        this.orderInfo = orderInfo;
    }

    public OrderPayMethodEntity getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(OrderPayMethodEntity payMethod) {
        this.payMethod = payMethod;
    }
}
