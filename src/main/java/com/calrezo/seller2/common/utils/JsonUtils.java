/*
 * Thin wrappers that pass their arguments unchanged to the framework JsonUtils.
 */
package com.calrezo.seller2.common.utils;

import java.lang.reflect.Type;

/**
 * Gson 解析：交给框架的 JsonUtils；parseJsonList 的结果按调用方的类型返回
 */
public class JsonUtils {

    public static <T> T parseJson(String json, Class<T> clazz) {
        return com.cyvirel.baseframework.common.utils.JsonUtils.parseJson(json, clazz);
    }

    @SuppressWarnings("unchecked")
    public static <T> T parseJsonList(String json, Type type) {
        // The cast is unchecked; if T does not match the parsed result, the ClassCastException
        // appears where the caller uses the result.
        return (T) com.cyvirel.baseframework.common.utils.JsonUtils.parseJsonList(json, type);
    }
}
