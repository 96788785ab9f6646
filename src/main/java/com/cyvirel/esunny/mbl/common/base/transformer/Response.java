/*
 * Holds a server reply made of a string status, an error message and a data payload, and answers
 * IResponse queries from them. Success means status equals "0", and the code is status parsed as
 * an int.
 */
package com.cyvirel.esunny.mbl.common.base.transformer;

import android.text.TextUtils;

import com.ea.net.response.IResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @描述 默认的  返回  json 结构
 */

public class Response<T> implements IResponse<T> {

    /**
     * 0 代表成功
     */
    public String status;
    public String errorMsg  = "网络或服务器异常";


    public T data;

    /**
     * 解析 status、errorMsg，data 字段保留为字符串
     */
    @Override
    public Response<T> parserObject2String(String data) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(data);
            // optString yields an empty string for a missing key, so a reply without errorMsg
            // replaces the default message with an empty one. On a JSONException the earlier
            // values, including the default message, stay in place.
            status =  jsonObject.optString("status");
            errorMsg = jsonObject.optString("errorMsg");
            // The payload is kept as JSON text: for {"status":"0","data":{"id":1}} data becomes
            // the string {"id":1}, left for a later step to parse.
            this.data = (T) jsonObject.optString("data");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }

    @Override
    public Response<T> parserObject2Integer(String data) {
        return this;
    }

    @Override
    public Response<T> parserObject2Boolean(String data) {
        return this;
    }

    @Override
    public Response<T> parserObject2Double(String data) {
        return this;
    }

    @Override
    public Response<T> parserObject2Long(String data) {
        return this;
    }

    @Override
    public Response<T> parserObject(String data) {
        return this;
    }

    @Override
    public boolean isSuccess() {
        return  TextUtils.equals(status, "0");
    }

    @Override
    public String getMessage() {
        return errorMsg;
    }

    @Override
    public int getCode() {
        // An empty or null status gives 0; a non-numeric status makes Integer.parseInt throw
        // NumberFormatException.
        return TextUtils.isEmpty(status) ? 0 : Integer.parseInt(status);
    }

    /**
     * 为了 不向下解析  data 字段,而定义的接口
     */
    @Override
    public T getContent() {
        return data == null ? (T) new Object() : data;
    }
}
