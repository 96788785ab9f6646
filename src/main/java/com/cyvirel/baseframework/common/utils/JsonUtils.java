/*
 * Wraps one shared Gson instance that skips every field marked @Exclude, both when writing and
 * reading JSON. The parse methods turn malformed input into a null result rather than an
 * exception. getValueByName uses org.json instead and leaves its JSONException to the caller.
 */
package com.cyvirel.baseframework.common.utils;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Type;
import java.util.List;

/**
 * JSON 解析（Gson），带 @Exclude 的字段不参与
 */
public class JsonUtils {

    /**
     * Gson is thread-safe, so this single static instance serves all calls.
     */
    private static final Gson gson = new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
        @Override
        public boolean shouldSkipField(FieldAttributes f) {
            return f.getAnnotation(Exclude.class) != null;
        }

        @Override
        public boolean shouldSkipClass(Class<?> clazz) {
            return false;
        }
    }).create();

    /**
     * 解析失败返回 null
     */
    public static <T> T parseJson(String json, Class<T> clazz) {
        try {
            // A null or empty json string makes Gson return null without throwing.
            return gson.fromJson(json, clazz);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 解析失败返回 null
     */
    public static <T> List<T> parseJsonList(String json, Type type) {
        try {
            // type must describe the whole list, for example new
            // TypeToken<List<Foo>>(){}.getType(); the result is then cast unchecked to List<T>.
            return gson.fromJson(json, type);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String toJson(Object object) {
        return gson.toJson(object);
    }

    /**
     * 取 JSON 对象中某个字段的字符串值，没有时为空串
     */
    public static String getValueByName(String json, String name) throws JSONException {
        // Non-string values come back as their text form; for example, a numeric value 5 gives
        // "5".
        return new JSONObject(json).optString(name);
    }
}
