/*
 * Enum singleton holding process-wide state in memory: the application context, the user token and
 * the environment code.
 */
package com.calrezo.commonframework.common.base.user;

import android.content.Context;

import com.cyvirel.baseframework.common.utils.AppInstanceUtils;

/**
 * 本地信息控制中心：运行环境、用户token、应用上下文
 * env: 0 测试, 1 开发, 2 正式, 3 预发布, 4 beta, 5 本地（见 UrlBuilder）
 */
public enum LocalInfoControlCenter {
    INSTANCES;

    private Context context;
    private String token;
    private int env;

    /**
     * 保存应用上下文，同时设置 AppInstanceUtils.INSTANCE
     */
    public void init(Context context) {
        // Prefers the application context so that the singleton does not keep an activity alive.
        // The stored context is also published to AppInstanceUtils.INSTANCE.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        AppInstanceUtils.INSTANCE = this.context;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Null until setToken is called. WebFragment adds this token to page URLs and request headers.
     */
    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Defaults to 0 until setEnv is called.
     */
    public int getEnv() {
        return env;
    }

    public void setEnv(int env) {
        this.env = env;
    }
}
