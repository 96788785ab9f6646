/*
 * Maps Volley errors onto this app's error types. from picks a subclass by the error's cause, or
 * by the error itself when it has no cause, and always wraps the original Volley error rather than
 * the cause.
 */
package com.calrezo.seller2.common.volley;

/**
 * 网络请求错误（框架 VolleyError 的子类）；按传输层错误细分为下列子类
 */
public class VolleyError extends com.cyvirel.baseframework.network.api.volley.VolleyError {

    public VolleyError() {
    }

    public VolleyError(String message) {
        super(message);
    }

    public VolleyError(Throwable cause) {
        super(cause);
    }

    /**
     * 把框架回调的错误按其 cause 转成对应的子类
     */
    public static VolleyError from(com.android.volley.VolleyError error) {
        // A null error leaves cause null, so no branch matches and a plain VolleyError with a null
        // cause is returned.
        Throwable cause = error != null && error.getCause() != null ? error.getCause() : error;
        // Volley's NoConnectionError extends its NetworkError, so it is tested before
        // NetworkError; otherwise it would map to the wider type.
        if (cause instanceof com.android.volley.NoConnectionError) {
            return new NoConnectionError(error);
        } else if (cause instanceof com.android.volley.TimeoutError) {
            return new TimeoutError(error);
        } else if (cause instanceof com.android.volley.AuthFailureError) {
            return new AuthFailureError(error);
        } else if (cause instanceof com.android.volley.NetworkError) {
            return new NetworkError(error);
        } else if (cause instanceof com.android.volley.ParseError) {
            return new ParseError(error);
        } else if (cause instanceof com.android.volley.ServerError) {
            return new ServerError(error);
        }
        return new VolleyError(error);
    }
}
