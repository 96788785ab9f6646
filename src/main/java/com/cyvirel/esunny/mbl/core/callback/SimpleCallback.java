/*
 * Carries the outcome of a request to the caller as a single untyped object.
 */
package com.cyvirel.esunny.mbl.core.callback;

/**
 * 网络请求结果回调，obj为解析后的实体或VolleyError
 */
public interface SimpleCallback {
    void onCallback(Object obj);
}
