/*
 * Sends a POST without parameters to path over plain HTTP, with a fresh request model carrying the
 * request code, and reports the result to cb.
 */
package com.cyvirel.baseframework.network.api.common;

import com.android.volley.Request;
import com.cyvirel.baseframework.network.api.http.HttpConnection;
import com.cyvirel.baseframework.network.api.http.HttpRequestModel;
import com.cyvirel.baseframework.network.api.interfaces.HttpConnectionCallBack;

/**
 * 无参数的简单 POST 请求
 */
public class NetRequest {

    public static void post(int requestCode, String path, HttpConnectionCallBack cb) {
        new HttpConnection(cb, new HttpRequestModel(requestCode)).request(requestCode, Request.Method.POST, path, null);
    }
}
