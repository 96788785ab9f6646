package com.cyvirel.esunny.mbl.core.lib.volley;

/**
 * Indicates that no connection could be established when performing a Volley request.
 */
@SuppressWarnings("serial")
public class NoConnectionError extends NetworkError {
    public NoConnectionError() {
        super();
    }

    /**
     * Keeps the underlying cause, such as the exception from the failed connection.
     */
    public NoConnectionError(Throwable reason) {
        super(reason);
    }
}
