/*
 * Envelope for the seller API's JSON reply, implementing IResponse. Each parserObject* method
 * first runs parseHead to fill state and msg, then converts "data" to one type and returns this.
 * Because state starts at -1 and only parseHead changes it, a body that fails to parse leaves
 * isSuccess() false on a fresh instance.
 */
package com.calrezo.commonframework.net;

import com.ea.net.response.IResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商家接口默认的返回结构 {"state":0,"msg":"...","data":...}，state 为 0 表示成功
 */
public class Response<T> implements IResponse<T> {

    /**
     * -1 is the "not parsed" value; isSuccess() is only true once a body with state 0 has been
     * read.
     */
    public int state = -1;
    public String msg;
    public T data;

    @Override
    public boolean isSuccess() {
        return state == 0;
    }

    @Override
    public int getCode() {
        return state;
    }

    @Override
    public String getMessage() {
        return msg;
    }

    @Override
    public T getContent() {
        return data;
    }

    /**
     * 解析 state、msg，返回 data 所在的 json；格式不对时保持失败状态
     */
    private JSONObject parseHead(String body) {
        // On invalid JSON, state and msg keep their current values (-1 and null on a fresh object)
        // and null tells the caller to leave data untouched.
        try {
            JSONObject jsonObject = new JSONObject(body);
            // A missing or non-numeric "state" also gives -1, so such a reply counts as failed.
            state = jsonObject.optInt("state", -1);
            msg = jsonObject.optString("msg");
            return jsonObject;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * data 为 org.json.JSONObject
     */
    @SuppressWarnings("unchecked")
    @Override
    public Response<T> parserObject(String body) {
        JSONObject jsonObject = parseHead(body);
        if (jsonObject != null) {
            JSONObject content = jsonObject.optJSONObject("data");
            // A missing or non-object "data" becomes an empty JSONObject, so after a readable body
            // data is never null; the unchecked cast only holds if T is org.json.JSONObject.
            data = (T) (content != null ? content : new JSONObject());
        }
        return this;
    }

    /**
     * data 保留为字符串
     */
    @SuppressWarnings("unchecked")
    @Override
    public Response<T> parserObject2String(String body) {
        JSONObject jsonObject = parseHead(body);
        if (jsonObject != null) {
            // org.json optString returns "" for a missing key, so data is an empty string rather
            // than null.
            data = (T) jsonObject.optString("data");
        }
        return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Response<T> parserObject2Integer(String body) {
        JSONObject jsonObject = parseHead(body);
        if (jsonObject != null) {
            // Missing or non-numeric "data" becomes 0; parserObject2Boolean gives false,
            // parserObject2Double NaN and parserObject2Long 0 in the same case.
            data = (T) Integer.valueOf(jsonObject.optInt("data"));
        }
        return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Response<T> parserObject2Boolean(String body) {
        JSONObject jsonObject = parseHead(body);
        if (jsonObject != null) {
            data = (T) Boolean.valueOf(jsonObject.optBoolean("data"));
        }
        return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Response<T> parserObject2Double(String body) {
        JSONObject jsonObject = parseHead(body);
        if (jsonObject != null) {
            data = (T) Double.valueOf(jsonObject.optDouble("data"));
        }
        return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Response<T> parserObject2Long(String body) {
        JSONObject jsonObject = parseHead(body);
        if (jsonObject != null) {
            data = (T) Long.valueOf(jsonObject.optLong("data"));
        }
        return this;
    }
}
