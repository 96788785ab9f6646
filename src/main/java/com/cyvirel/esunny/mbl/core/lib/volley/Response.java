package com.cyvirel.esunny.mbl.core.lib.volley;

/**
 * Encapsulates a parsed response for delivery.
 *
 * @param <T> Parsed type of this response
 */
public class Response<T> {

    /**
     * Public and mutable, unlike the final fields below; it defaults to false and neither factory
     * sets it.
     */
    public boolean intermediate = false;
    /**
     * Callback interface for delivering parsed responses.
     */
    public interface Listener<T> {
        /** Called when a response is received. */
        public void onResponse(T response);
    }

    /**
     * Callback interface for delivering error responses.
     */
    public interface ErrorListener {
        /**
         * Callback method that an error has occurred.
         */
        public void onErrorResponse(VolleyError error);
    }

    /** Returns a successful response containing the parsed result. */
    public static <T> Response<T> success(T result, Cache.Entry cacheEntry) {
        return new Response<T>(result, cacheEntry);
    }

    /**
     * Returns a failed response containing the given error.
     */
    public static <T> Response<T> error(VolleyError error) {
        return new Response<T>(error);
    }

    /** Parsed response, or null in the case of error. */
    public final T result;

    /** Cache metadata for this response, or null in the case of error. */
    public final Cache.Entry cacheEntry;

    /** Detailed error information, or null on success. */
    public final VolleyError error;
    
    /** Returns whether this response is considered successful. */
    public boolean isSuccess() {
        // Success is judged only by error, so error(null) yields a response that reports success.
        return error == null;
    }


    /**
     * Error is forced to null, so isSuccess() is true even when result or cacheEntry is null.
     */
    private Response(T result, Cache.Entry cacheEntry) {
        this.result = result;
        this.cacheEntry = cacheEntry;
        this.error = null;
    }

    /**
     * Result and cacheEntry are always null on this path.
     */
    private Response(VolleyError error) {
        this.result = null;
        this.cacheEntry = null;
        this.error = error;
    }
}
