package com.calrezo.seller2.common.volley;

/**
 * Marks a Volley request timeout; built by VolleyError.from.
 */
public class TimeoutError extends VolleyError {

    public TimeoutError(Throwable cause) {
        super(cause);
    }
}
