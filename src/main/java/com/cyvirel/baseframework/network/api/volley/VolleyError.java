/*
 * Framework error type extending Volley's VolleyError. Its four constructors mirror the parent's,
 * so a caller can attach a message, a cause, both, or neither.
 */
package com.cyvirel.baseframework.network.api.volley;

/**
 * 网络请求错误。传输层的错误（com.android.volley 的 NoConnectionError、TimeoutError 等）作为 cause 保留。
 */
public class VolleyError extends com.android.volley.VolleyError {

    public VolleyError() {
    }

    public VolleyError(String message) {
        super(message);
    }

    public VolleyError(Throwable cause) {
        super(cause);
    }

    public VolleyError(String message, Throwable cause) {
        super(message, cause);
    }
}
