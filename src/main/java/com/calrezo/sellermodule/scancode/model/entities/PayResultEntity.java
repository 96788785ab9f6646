/*
 * Holds the pay-result status as a string code, with only a getter.
 */
package com.calrezo.sellermodule.scancode.model.entities;

/**
 * 支付结果 (pollpayresult.do)
 */
public class PayResultEntity {
    /**
     * 20: 支付完成, 0: 付款码失效
     */
    private String payStatus;

    public String getPayStatus() {
        return payStatus;
    }
}
