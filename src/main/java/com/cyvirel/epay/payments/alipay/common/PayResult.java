/*
 * Wraps the map returned by the Alipay payV2 call and pulls out three string entries.
 */
package com.cyvirel.epay.payments.alipay.common;

import java.util.Map;

/**
 * 支付宝 payV2 的返回结果
 */
public class PayResult {

    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        // With a null map all three fields stay null; missing keys also read as null.
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }

    @Override
    public String toString() {
        // Example output: "resultStatus={9000};memo={};result={...}". A null value prints as
        // "null".
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
