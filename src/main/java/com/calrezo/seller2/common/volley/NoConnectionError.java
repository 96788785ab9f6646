package com.calrezo.seller2.common.volley;

/**
 * Marks a missing connection; because it extends NetworkError, catching NetworkError also covers
 * it.
 */
public class NoConnectionError extends NetworkError {

    public NoConnectionError(Throwable cause) {
        super(cause);
    }
}
