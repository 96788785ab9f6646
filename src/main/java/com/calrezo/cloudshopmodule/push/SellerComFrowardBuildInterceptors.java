/*
 * Keeps one shared registry of alias interceptors, keyed by each interceptor's own uniqueKey,
 * which buildIntentResult consults to convert a push TM before route lookup.
 */
package com.calrezo.cloudshopmodule.push;

import android.text.TextUtils;

import com.cyvirel.baseframework.router.interfaces.IAliasInterceptor;

import java.util.HashMap;
import java.util.Map;

/**
 * @description 推送消息的页面路由拦截器
 */
public enum SellerComFrowardBuildInterceptors {
    INSTANCES;

    // 页面推送路由builder拦截器
    Map<String, IAliasInterceptor> aliasInterceptors = new HashMap<>();


    /**
     * 添加自定义的页面路由拦截器
     * <p>
     * 该拦截器只针对其对应的唯一标示 uniqueKey 的上下文起效
     *
     * @param aliasInterceptor 自定义页面路由拦截器
     */
    public void addAliasInterceptor(IAliasInterceptor aliasInterceptor) {
        // A null interceptor or one with an empty key is dropped silently; a repeated key replaces
        // the earlier interceptor.
        if (null == aliasInterceptor || TextUtils.isEmpty(aliasInterceptor.uniqueKey())) {
            return;
        }
        aliasInterceptors.put(aliasInterceptor.uniqueKey(), aliasInterceptor);
    }

    /**
     * 根据页面上下文的唯一标示 uniqueKey来获取对应的别名自定义拦截器
     *
     * @param uniqueKey 页面上下文的唯一标示
     * @return 对应的别名自定义拦截器
     */
    public IAliasInterceptor getAliasInterceptor(String uniqueKey) {
        // An empty key returns null without touching the map.
        return TextUtils.isEmpty(uniqueKey) ? null : aliasInterceptors.get(uniqueKey);
    }
}
