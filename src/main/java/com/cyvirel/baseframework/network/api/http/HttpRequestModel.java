/*
 * Per-request carrier handed to interceptors, filters and callbacks so they can tell requests
 * apart and read the options each request was sent with. Headers and retry policy are fixed at
 * construction and may be null. The one-argument form leaves both null, and only the tag can be
 * changed later.
 */
package com.cyvirel.baseframework.network.api.http;

import com.android.volley.RetryPolicy;

import java.util.Map;

/**
 * 一次请求的标识（tag）、附加请求头与重试策略
 */
public class HttpRequestModel {

    private Object requestTag;
    private Map<String, String> headers;
    private RetryPolicy retryPolicy;

    public HttpRequestModel(Object requestTag) {
        this.requestTag = requestTag;
    }

    public HttpRequestModel(Object requestTag, RetryPolicy retryPolicy) {
        this(requestTag, null, retryPolicy);
    }

    public HttpRequestModel(Object requestTag, Map<String, String> headers, RetryPolicy retryPolicy) {
        this.requestTag = requestTag;
        this.headers = headers;
        this.retryPolicy = retryPolicy;
    }

    public Object getRequestTag() {
        return requestTag;
    }

    public void setRequestTag(Object requestTag) {
        this.requestTag = requestTag;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public RetryPolicy getRetryPolicy() {
        return retryPolicy;
    }
}
