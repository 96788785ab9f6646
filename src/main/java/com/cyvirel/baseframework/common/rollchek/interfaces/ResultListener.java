package com.cyvirel.baseframework.common.rollchek.interfaces;

import com.cyvirel.baseframework.network.api.volley.VolleyError;

import org.json.JSONObject;

/**
 * 轮询结果
 */
public interface ResultListener {

    /**
     * @param command 请求码
     * @param state   返回头的 state，0 为成功
     * @param jo      返回的业务数据
     */
    void onComplete(int command, int state, JSONObject jo);

    void onError(VolleyError ex);
}
