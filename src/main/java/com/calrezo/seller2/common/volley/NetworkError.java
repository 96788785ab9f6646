package com.calrezo.seller2.common.volley;

/**
 * Marks a general Volley network failure; NoConnectionError is a narrower subclass.
 */
public class NetworkError extends VolleyError {

    public NetworkError(Throwable cause) {
        super(cause);
    }
}
