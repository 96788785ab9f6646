package com.cyvirel.esunny.mbl.core.lib.volley;

/**
 * Indicates that the server took too long to respond (time out).
 */
@SuppressWarnings("serial")
public class TimeoutError extends VolleyError {}
