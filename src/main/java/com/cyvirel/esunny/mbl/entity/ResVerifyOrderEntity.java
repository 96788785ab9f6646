/*
 * Response model carrying an order's orderId, orderCode, finalMoney, mtel and email, every one
 * kept as a string.
 */
package com.cyvirel.esunny.mbl.entity;

public class ResVerifyOrderEntity extends BaseResEntity {

    private static final long serialVersionUID = -5559358902597799676L;
    public String orderId;
    public String orderCode;
    public String finalMoney;
    public String mtel;
    public String email;

}
