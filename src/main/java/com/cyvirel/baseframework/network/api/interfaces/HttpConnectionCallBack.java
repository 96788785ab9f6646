/*
 * Receives a request's outcome: onSuccess gets the request code, parsed JSON body, response header
 * and the request's model, and onFailure gets the error with the same model.
 */
package com.cyvirel.baseframework.network.api.interfaces;

import com.cyvirel.baseframework.network.api.http.HttpRequestModel;
import com.cyvirel.baseframework.network.api.model.HeaderModel;
import com.cyvirel.baseframework.network.api.volley.VolleyError;

import org.json.JSONObject;

/**
 * 网络请求回调（主线程）
 */
public interface HttpConnectionCallBack {

    void onSuccess(int requestCode, JSONObject json, HeaderModel headerModel, HttpRequestModel model);

    void onFailure(VolleyError error, HttpRequestModel model);
}
