/*
 * Immutable result code set once in the constructor. AliPay and WXPay post instances of it through
 * EventBus.
 */
package com.calrezo.cloudshopmodule.pay.core.params;


/**
 * 支付结果: 0 成功, 1 错误, 2 取消.
 */
public class PayResultCode {

    private int resultCode;

    public int getResultCode() {
        return resultCode;
    }
    public PayResultCode(int resultCode) {
        this.resultCode = resultCode;
    }
}
