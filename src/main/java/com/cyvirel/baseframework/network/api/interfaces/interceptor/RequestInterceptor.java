package com.cyvirel.baseframework.network.api.interfaces.interceptor;

import com.cyvirel.baseframework.network.api.http.HttpRequestModel;

import java.util.Map;

/**
 * 请求拦截器：请求发出前依次执行，可改写参数或拦截请求。
 * 请求方可通过 InterceptAction.setPassInterceptors 跳过某类拦截器（按类判断）。
 */
public interface RequestInterceptor {

    /**
     * @return true 表示拦截该请求，请求不再发出，请求方收到 onFailure
     */
    boolean intercept(int requestCode, String url, Map<String, String> params, HttpRequestModel model);
}
