package com.calrezo.seller2.common.volley;

/**
 * Marks an error whose Volley cause was an authentication failure; built by VolleyError.from.
 */
public class AuthFailureError extends VolleyError {

    public AuthFailureError(Throwable cause) {
        super(cause);
    }
}
