/*
 * Thin subclass of Volley's DefaultRetryPolicy. The two-argument form keeps Volley's default
 * backoff multiplier, and the three-argument form passes a caller-chosen one.
 */
package com.cyvirel.baseframework.network.api.impl;

import com.android.volley.DefaultRetryPolicy;

/**
 * 超时时间、重试次数、后退系数
 */
public class ApiRetryPolicy extends DefaultRetryPolicy {

    public ApiRetryPolicy(int initialTimeoutMs, int maxNumRetries) {
        super(initialTimeoutMs, maxNumRetries, DEFAULT_BACKOFF_MULT);
    }

    public ApiRetryPolicy(int initialTimeoutMs, int maxNumRetries, float backoffMultiplier) {
        super(initialTimeoutMs, maxNumRetries, backoffMultiplier);
    }
}
