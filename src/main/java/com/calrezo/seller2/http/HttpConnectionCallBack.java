/*
 * Result callback for HttpConnection: success gives the request code, JSON body, state/message
 * header and request model; failure gives the converted error and the model.
 */
package com.calrezo.seller2.http;

import com.calrezo.seller2.common.model.HeaderModel;
import com.calrezo.seller2.common.model.HttpRequestModel;
import com.calrezo.seller2.common.volley.VolleyError;

import org.json.JSONObject;

/**
 * 网络请求回调（主线程）
 */
public interface HttpConnectionCallBack {

    void onSuccess(int requestCode, JSONObject obj, HeaderModel httpHeader, HttpRequestModel requestModel);

    void onFailure(VolleyError error, HttpRequestModel model);
}
