/*
 * Holds the inputs for a payment QR code and turns them into the URL the code will encode. Values
 * are collected on the nested Builder, copied once into final fields by the constructor, and then
 * only read. getQrCodeSrcUrl starts from the scheme and appends store id, total amount and the
 * URL-encoded reason as query parameters, skipping any that are empty. The coupon amount fields
 * are only exposed through their getters.
 */
package com.calrezo.sellermodule.poscashier.model.pos;

import android.text.TextUtils;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 获取构造二维码的内容的参数类
 */

public class BuildQrCodeContentParam {
    // RequestParam Start
    private final String wapScheme;
    private final String reason;
    private final String amount;//收款金额
    private final String consumeAmount;//满用券金额
    private final String deductionAmount;//用券抵扣金额
    private final String deductionLimit;//用券最高抵扣金额
    private final String shopId;
    // RequestParm End

    public static class Builder {
        // RequestParam Start
        private String wapScheme;
        private String reason;
        private String amount;
        private String consumeAmount;
        private String deductionAmount;
        private String deductionLimit;
        private String shopId;
        // RequestParm End

        public Builder wapScheme(String wapScheme) {
            this.wapScheme = wapScheme;
            return this;
        }

        public Builder reason(String reason) {
            this.reason = reason;
            return this;
        }

        public Builder amount(String amount) {
            this.amount = amount;
            return this;
        }

        public Builder consumeAmount(String consumeAmount) {
            this.consumeAmount = consumeAmount;
            return this;
        }

        public Builder deductionAmount(String deductionAmount) {
            this.deductionAmount = deductionAmount;
            return this;
        }

        public Builder deductionLimit(String deductionLimit) {
            this.deductionLimit = deductionLimit;
            return this;
        }

        public Builder shopId(String shopId) {
            this.shopId = shopId;
            return this;
        }

        /**
         * Each call makes a new instance from the builder's current values, so one builder can
         * produce several params; setters never called leave their field null.
         */
        public BuildQrCodeContentParam build() {
            return new BuildQrCodeContentParam(this);
        }

    }


    /**
     * Copies every builder field; the fields are final, so later changes to the builder do not
     * reach an instance already built.
     */
    public BuildQrCodeContentParam(Builder builder) {
        wapScheme = builder.wapScheme;
        reason = builder.reason;
        shopId = builder.shopId;
        amount = builder.amount;
        consumeAmount = builder.consumeAmount;
        deductionAmount = builder.deductionAmount;
        deductionLimit = builder.deductionLimit;
    }

    public String getReason() {
        return reason;
    }

    public String getAmount() {
        return amount;
    }

    public String getConsumeAmount() {
        return consumeAmount;
    }

    public String getDeductionAmount() {
        return deductionAmount;
    }

    public String getDeductionLimit() {
        return deductionLimit;
    }

    public String getShopId() {
        return shopId;
    }

    public String getWapScheme() {
        return wapScheme;
    }

    /**
     * 获取最终要构建二维码的URL
     * wapScheme?storeid=1234&totalamount=1.00&reason=xx
     * reason需要UrlEncode处理
     *
     * @return 二维码的请求地址
     */
    public String getQrCodeSrcUrl () throws UnsupportedEncodingException {
        // Stays null when the scheme is null or empty, and nothing else is appended then; callers
        // must handle a null URL.
        String url = null;
        if (!TextUtils.isEmpty(getWapScheme())) {
            StringBuilder buffer = new StringBuilder(getWapScheme());
            if (!TextUtils.isEmpty(getShopId())) {
                // The store id goes in unencoded and, when present, is always the first parameter,
                // so it always takes the question mark.
                buffer.append("?storeid=" + getShopId());
            }

            if (!TextUtils.isEmpty(getAmount())) {
                buffer.append((buffer.length() == getWapScheme().length() ? "?" : "&") + "totalamount=" + getAmount());
            }

            if (!TextUtils.isEmpty(getReason())) {
                buffer.append((buffer.length() == getWapScheme().length() ? "?" : "&") + "reason=" + URLEncoder.encode(getReason(), "UTF-8"));
            }

            Log.e("170", buffer.toString());
            url = buffer.toString();
        }
        return url;
    }
}
