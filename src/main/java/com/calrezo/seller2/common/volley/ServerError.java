package com.calrezo.seller2.common.volley;

/**
 * Marks a Volley server error response; built by VolleyError.from.
 */
public class ServerError extends VolleyError {

    public ServerError(Throwable cause) {
        super(cause);
    }
}
