/*
 * Parses a SIC pay result JSON with Gson and classifies it by resp_code.
 */
package com.cyvirel.epay.payments.sicpay.entity;

import com.google.gson.Gson;

/**
 * SIC 支付结果：{"resp_code":..., "resp_desc":...}
 */
public class SICResultEntity {

    private String resp_code;
    private String resp_desc;

    /**
     * Malformed JSON returns null instead of throwing; callers must check for null before calling
     * the predicates.
     */
    public static SICResultEntity formatEntity(String json) {
        try {
            return new Gson().fromJson(json, SICResultEntity.class);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * These checks compare constant-first, so a missing resp_code gives false rather than an
     * exception. Matching is case-sensitive.
     */
    public boolean isPaySuccess() {
        return "SUCCESS".equals(resp_code);
    }

    public boolean isAliPay() {
        return "ALIPAY".equals(resp_code);
    }

    public boolean isWechatPay() {
        return "WECHATPAY".equals(resp_code);
    }

    public boolean isCancel() {
        return "CANCEL".equals(resp_code);
    }

    public String getResp_code() {
        return resp_code;
    }

    public String getResp_desc() {
        return resp_desc;
    }
}
