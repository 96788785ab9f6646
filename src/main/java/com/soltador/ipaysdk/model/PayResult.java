/*
 * Parses a payment result JSON string into a success flag and a description; absent keys give
 * false and an empty string, while text that is not a JSON object throws JSONException.
 */
package com.soltador.ipaysdk.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 本元支付结果：{"success":true|false,"desc":"..."}
 */
public class PayResult {

    private final boolean success;
    private final String desc;

    public PayResult(String result) throws JSONException {
        JSONObject json = new JSONObject(result);
        success = json.optBoolean("success");
        desc = json.optString("desc");
    }

    public boolean getSuccess() {
        return success;
    }

    public String getDesc() {
        return desc;
    }
}
