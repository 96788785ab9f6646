package com.calrezo.seller2.common.volley;

/**
 * Marks a failure to parse a Volley response; built by VolleyError.from.
 */
public class ParseError extends VolleyError {

    public ParseError(Throwable cause) {
        super(cause);
    }
}
