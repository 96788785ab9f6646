/*
 * Holds one raw result string with a getter and setter. Nothing here parses it.
 */
package com.calrezo.cloudshopmodule.pay.model.entity;


/**
 * 获取支付方式 (GET_PAY_TYPE) 的返回, 保留原始 json.
 */
public class PayTypeListEntity {

    private String result;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
