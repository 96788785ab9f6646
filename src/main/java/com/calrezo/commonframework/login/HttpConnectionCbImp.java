/*
 * Turns the result of a login HTTP call into a login success or failure for the listener. When a
 * response arrives with header state 0, the JSON body is parsed into an OAuthToken and passed,
 * with any extra params, to the login handler, whose own callback gives the final result. A
 * non-zero state and a network failure both report failure at once.
 */
package com.calrezo.commonframework.login;

import com.cyvirel.baseframework.common.utils.JsonUtils;
import com.cyvirel.baseframework.network.api.http.HttpRequestModel;
import com.cyvirel.baseframework.network.api.interfaces.HttpConnectionCallBack;
import com.cyvirel.baseframework.network.api.model.HeaderModel;
import com.cyvirel.baseframework.network.api.volley.VolleyError;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 网络回调实现类
 */

public class HttpConnectionCbImp implements HttpConnectionCallBack {
    private ILoginHandler loginHandler;
    private OnLoginFinishListener onLoginFinishListener;
    /**
     * Stays null when the two-argument constructor is used, and is passed to ILoginHandler.login
     * as it is.
     */
    private HashMap<String, String> extraParams;

    public HttpConnectionCbImp(ILoginHandler loginHandler, OnLoginFinishListener onLoginFinishListener) {
        this.loginHandler = loginHandler;
        this.onLoginFinishListener = onLoginFinishListener;
    }

    public HttpConnectionCbImp(ILoginHandler loginHandler, OnLoginFinishListener onLoginFinishListener, HashMap<String, String> extraParams) {
        this.loginHandler = loginHandler;
        this.onLoginFinishListener = onLoginFinishListener;
        this.extraParams = extraParams;
    }

    @Override
    public void onSuccess(int i, JSONObject jsonObject, HeaderModel headerModel, HttpRequestModel httpRequestModel) {
        // Reaching onSuccess alone does not count as a login: only state 0 goes on to the token
        // step.
        if (headerModel.getState() == 0) {
            OAuthToken oAuthToken = JsonUtils.parseJson(jsonObject.toString(), OAuthToken.class);
            // Nothing is reported to the listener here; the outcome waits for the handler to call
            // back on this anonymous listener.
            loginHandler.login(oAuthToken, extraParams, new IOAuthFinishListener() {
                @Override
                public void onOAuthSuccess() {
                    onLoginFinishListener.onLoginSuccess();
                }

                @Override
                public void onOAuthFailed() {
                    onLoginFinishListener.onLoginFailed();
                }
            });

        } else {
            onLoginFinishListener.onLoginFailed();
        }
    }

    @Override
    public void onFailure(VolleyError volleyError, HttpRequestModel httpRequestModel) {
        // Network errors give the same onLoginFailed signal as a non-zero state, so the listener
        // cannot tell them apart.
        onLoginFinishListener.onLoginFailed();
    }
}
