package com.cyvirel.esunny.mbl.core.lib.volley;

/**
 * Error indicating that there was an authentication failure when performing a Request.
 */
@SuppressWarnings("serial")
public class AuthFailureError extends VolleyError {
    public AuthFailureError() {
    }

    public AuthFailureError(String message) {
        super(message);
    }
}
