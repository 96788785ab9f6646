/*
 * Read-only order result. The first five fields match, in order, the parameters of AliPay.pay, and
 * prepayId matches the single parameter of WXPay.pay.
 */
package com.calrezo.cloudshopmodule.pay.model.viewmodel;


/**
 * 下单结果: 支付宝 / 微信支付所需参数.
 */
public class PlaceOrderViewModel {

    private String tradeNo;
    private String subject;
    private String body;
    private String totalFee;
    private String notifyUrl;
    private String prepayId;

    public String getTradeNo() {
        return tradeNo;
    }

    public String getSubject() {
        return subject;
    }

    public String getBody() {
        return body;
    }

    public String getTotalFee() {
        return totalFee;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

    public String getPrepayId() {
        return prepayId;
    }
}
