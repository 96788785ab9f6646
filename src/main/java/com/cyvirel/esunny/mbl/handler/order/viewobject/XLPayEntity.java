/*
 * Holds the payment reply that mobileXLQBPay emits directly, without the generic wrapper. It
 * extends Response with itself as the type argument and replaces the success check with a test on
 * resultCode. The remaining fields are plain strings.
 */
package com.cyvirel.esunny.mbl.handler.order.viewobject;

import android.text.TextUtils;

import com.cyvirel.esunny.mbl.common.base.transformer.Response;

public class XLPayEntity extends Response<XLPayEntity> {

    private String resultCode;
    private String prepayId;
    private String token;
    private String merchant_number;
    private String mobileNo;

    /**
     * True only when resultCode is exactly the text "1". A null code or "01" gives false, since
     * TextUtils.equals compares exact strings.
     */
    @Override
    public boolean isSuccess() {
        return TextUtils.equals(resultCode,"1");
    }

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getMerchant_number() {
        return merchant_number;
    }

    public void setMerchant_number(String merchant_number) {
        this.merchant_number = merchant_number;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }
}
