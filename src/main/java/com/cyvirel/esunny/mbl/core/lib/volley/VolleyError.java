/*
 * Exception type for request failures that can carry the NetworkResponse behind the error.
 */
package com.cyvirel.esunny.mbl.core.lib.volley;

/**
 * Exception style class encapsulating Volley errors
 */
@SuppressWarnings("serial")
public class VolleyError extends Exception {
    /**
     * This field is non-null only when the NetworkResponse constructor was used; the message,
     * cause and no-argument constructors set it to null.
     */
    public final NetworkResponse networkResponse;

    public VolleyError() {
        networkResponse = null;
    }

    public VolleyError(NetworkResponse response) {
        networkResponse = response;
    }

    public VolleyError(String exceptionMessage) {
        super(exceptionMessage);
        networkResponse = null;
    }

    public VolleyError(Throwable cause) {
        super(cause);
        networkResponse = null;
    }
}
