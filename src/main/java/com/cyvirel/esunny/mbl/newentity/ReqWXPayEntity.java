/*
 * Payment response that adds result code, prepay id and message strings to Response. Its type
 * argument is Object, so there is no typed payload.
 */
package com.cyvirel.esunny.mbl.newentity;

import com.cyvirel.esunny.mbl.common.base.transformer.Response;

/**
 * mobileWeixinPay.do 返回
 */
public class ReqWXPayEntity extends Response<Object> {
    private String resultCode;
    private String prepayId;
    private String msg;

    public String getResultCode() {
        return resultCode;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getMsg() {
        return msg;
    }
}
