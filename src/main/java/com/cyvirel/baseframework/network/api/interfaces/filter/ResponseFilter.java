package com.cyvirel.baseframework.network.api.interfaces.filter;

import com.cyvirel.baseframework.network.api.http.HttpRequestModel;
import com.cyvirel.baseframework.network.api.model.HeaderModel;

import org.json.JSONObject;

/**
 * 响应过滤器：回调请求方之前依次执行（主线程）
 */
public interface ResponseFilter {

    /**
     * @param json 业务数据 body
     * @return true 表示已处理，不再回调请求方
     */
    boolean filter(int requestCode, JSONObject json, HeaderModel headerModel, HttpRequestModel model);
}
