/*
 * Wraps one shared Gson instance. Both fromJson overloads return null for null or empty input and
 * for parse errors, and the Type overload serves generic types.
 */
package com.cyvirel.esunny.mbl.util;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * Json工具类（Gson）
 */
public class JsonUtils {

    private static final Gson GSON = new Gson();

    private JsonUtils() {
    }

    /**
     * 解析json，空串或格式错误返回null
     */
    public static <T> T fromJson(String json, Class<T> classOfT) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return GSON.fromJson(json, classOfT);
        } catch (JsonParseException e) {
            // Parse errors are printed and swallowed, so a null result looks the same for bad JSON
            // and for empty input.
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 解析json为泛型类型，空串或格式错误返回null
     */
    public static <T> T fromJson(String json, Type typeOfT) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return GSON.fromJson(json, typeOfT);
        } catch (JsonParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 对象转json
     */
    public static String toJson(Object obj) {
        return GSON.toJson(obj);
    }
}
