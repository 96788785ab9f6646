/*
 * Abstract subclass of Volley's Request that only forwards method, URL and error listener.
 * Subclasses still implement Volley's parseNetworkResponse and deliverResponse.
 */
package com.cyvirel.baseframework.network.api.volley;

import com.android.volley.Response;

/**
 * 框架内的请求基类（Request.Method.POST 等取自 Volley）
 */
public abstract class Request<T> extends com.android.volley.Request<T> {

    public Request(int method, String url, Response.ErrorListener listener) {
        super(method, url, listener);
    }
}
