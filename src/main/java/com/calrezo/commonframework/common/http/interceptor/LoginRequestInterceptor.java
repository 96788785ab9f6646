/*
 * Request interceptor that blocks requests while no token is known. Requests that must run while
 * logged out name this class in their InterceptAction pass list, as the update check does.
 */
package com.calrezo.commonframework.common.http.interceptor;

import android.content.Context;
import android.text.TextUtils;

import com.calrezo.commonframework.common.base.user.LocalInfoControlCenter;
import com.cyvirel.baseframework.common.utils.SharePreferenceUtils;
import com.cyvirel.baseframework.network.api.http.HttpRequestModel;
import com.cyvirel.baseframework.network.api.interfaces.interceptor.RequestInterceptor;

import java.util.Map;

/**
 * 未登录（没有 token）时拦截请求；登录、验证码、注册等请求通过 InterceptAction 跳过本拦截器
 */
public class LoginRequestInterceptor implements RequestInterceptor {

    private Context context;

    /**
     * Without a context, only the in-memory token is checked; this form is also used just to name
     * the class in pass lists.
     */
    public LoginRequestInterceptor() {
    }

    public LoginRequestInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public boolean intercept(int requestCode, String url, Map<String, String> params, HttpRequestModel model) {
        String token = LocalInfoControlCenter.INSTANCES.getToken();
        if (TextUtils.isEmpty(token) && context != null) {
            token = SharePreferenceUtils.getString(context, "token");
            LocalInfoControlCenter.INSTANCES.setToken(token);
        }
        // Tests the value after the preference fallback, so a stored token lets the request
        // through.
        return TextUtils.isEmpty(token);
    }
}
