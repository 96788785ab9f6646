/*
 * Sends a form request through the base framework's HttpConnection and passes the result to this
 * package's callback, translating the framework's header and error types. When the request model
 * asks for a loading animation and a context is given, a progress bar is shown before sending and
 * dismissed in both success and failure callbacks. The callback always receives the model held by
 * this wrapper, not the one the framework passes back.
 */
package com.calrezo.seller2.http;

import android.content.Context;

import com.calrezo.seller2.common.model.HeaderModel;
import com.calrezo.seller2.common.model.HttpRequestModel;
import com.calrezo.seller2.common.view.NetProgressBar;
import com.calrezo.seller2.common.volley.VolleyError;
import com.cyvirel.baseframework.network.api.constant.Constant;

import org.json.JSONObject;

import java.util.Map;

/**
 * 表单请求：经框架的 HttpConnection 发出，回调换成本包的 HeaderModel / VolleyError；
 * requestModel 要求时显示加载框。scheme 为 "https://" 时走 HTTPS 主机。
 */
public class HttpConnection {

    private final HttpConnectionCallBack callBack;
    private final HttpRequestModel model;

    public HttpConnection(HttpConnectionCallBack callBack) {
        this(callBack, new HttpRequestModel());
    }

    public HttpConnection(HttpConnectionCallBack callBack, HttpRequestModel model) {
        this.callBack = callBack;
        // A null model becomes a default one, so the model used later is never null.
        this.model = model == null ? new HttpRequestModel() : model;
    }

    /**
     * Without a scheme the request goes over plain HTTP.
     */
    public void request(Context context, int requestCode, int method, String path, Map<String, String> params) {
        request(context, requestCode, method, "http://", path, params);
    }

    public void request(Context context, int requestCode, int method, String scheme, String path, Map<String, String> params) {
        // No progress bar is created without a context, even if the model asks for one.
        final NetProgressBar progressBar = model.isShowLoadingAnimation() && context != null ? new NetProgressBar(context) : null;
        if (progressBar != null) {
            progressBar.show();
        }
        com.cyvirel.baseframework.network.api.http.HttpConnection connection = new com.cyvirel.baseframework.network.api.http.HttpConnection(
                new com.cyvirel.baseframework.network.api.interfaces.HttpConnectionCallBack() {
                    @Override
                    public void onSuccess(int code, JSONObject json, com.cyvirel.baseframework.network.api.model.HeaderModel header,
                                          com.cyvirel.baseframework.network.api.http.HttpRequestModel m) {
                        dismiss(progressBar);
                        // Only state and message are copied into the new header; other framework
                        // header fields are not carried over.
                        HeaderModel headerModel = new HeaderModel();
                        headerModel.setState(header.getState());
                        headerModel.setMsg(header.getMsg());
                        if (callBack != null) {
                            callBack.onSuccess(code, json, headerModel, model);
                        }
                    }

                    @Override
                    public void onFailure(com.cyvirel.baseframework.network.api.volley.VolleyError error,
                                          com.cyvirel.baseframework.network.api.http.HttpRequestModel m) {
                        dismiss(progressBar);
                        if (callBack != null) {
                            // The framework error is converted by VolleyError.from before it
                            // reaches the callback.
                            callBack.onFailure(VolleyError.from(error), model);
                        }
                    }
                }, model);
        connection.request(requestCode, method, path, params,
                "https://".equals(scheme) ? Constant.REQUEST_TYPE.HTTPS : Constant.REQUEST_TYPE.HTTP);
    }

    private static void dismiss(NetProgressBar progressBar) {
        // Checking isShowing makes a second dismiss call harmless.
        if (progressBar != null && progressBar.isShowing()) {
            progressBar.dismiss();
        }
    }
}
