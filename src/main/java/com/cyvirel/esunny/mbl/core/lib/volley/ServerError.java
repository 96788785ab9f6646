package com.cyvirel.esunny.mbl.core.lib.volley;

/**
 * Indicates that the server responded with an error response.
 */
@SuppressWarnings("serial")
public class ServerError extends VolleyError {
    /**
     * Carries the network response that triggered the error, for callers to inspect.
     */
    public ServerError(NetworkResponse networkResponse) {
        super(networkResponse);
    }

    public ServerError() {
        super();
    }
}
