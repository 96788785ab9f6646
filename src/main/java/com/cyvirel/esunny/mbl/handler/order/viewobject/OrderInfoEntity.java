/*
 * Holds an order's summary as plain strings: its final amount, order code and order id. Each value
 * is stored and returned unchanged. OrderPayDialogEntity pairs this object with a pay method.
 */
package com.cyvirel.esunny.mbl.handler.order.viewobject;

public class OrderInfoEntity {

    private String finalMoney;
    private String ordercode;
    private String orderid;

    public String getOrdercode() {
        return ordercode;
    }

    public void setOrdercode(String ordercode) {
        this.ordercode = ordercode;
    }

    public String getFinalMoney() {
        return finalMoney;
    }

    public void setFinalMoney(String finalMoney) {
        this.finalMoney = finalMoney;
    }

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }
}
