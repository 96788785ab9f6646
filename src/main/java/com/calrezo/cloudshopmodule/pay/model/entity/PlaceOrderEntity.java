/*
 * Keeps the order response as one unparsed string, read and written through its getter and setter.
 */
package com.calrezo.cloudshopmodule.pay.model.entity;


/**
 * 下单 (PLACE_ORDER) 的返回, 保留原始 json.
 */
public class PlaceOrderEntity {

    private String result;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
