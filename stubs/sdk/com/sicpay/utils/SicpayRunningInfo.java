// Stand-in for the sicpay SDK: no registry serves it; the user cancels unless a test sets SicpayCenter.paid.
package com.sicpay.utils;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class SicpayRunningInfo {
    private static final Map<String, String> PARAMS = new HashMap<>();

    public static void setOverallParam(Context context, String key, String value) {
        PARAMS.put(key, value);
    }

    public static String getOverallParam(Context context, String key) {
        return PARAMS.get(key);
    }
}
