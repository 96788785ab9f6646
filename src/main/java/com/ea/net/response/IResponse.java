package com.ea.net.response;

/**
 * 接口返回的统一结构。ServiceGenerator 的转换器按 data 的类型选用解析方法：
 * String → parserObject2String，Integer/Boolean/Double/Long → 对应的 parserObject2Xxx，
 * org.json.JSONObject → parserObject，其余类型由 Gson 直接解析。
 */
public interface IResponse<T> {

    boolean isSuccess();

    int getCode();

    String getMessage();

    T getContent();

    /**
     * 解析整个返回，data 为 org.json.JSONObject
     */
    IResponse<T> parserObject(String data);

    /**
     * 解析整个返回，data 保留为字符串
     */
    IResponse<T> parserObject2String(String data);

    IResponse<T> parserObject2Integer(String data);

    IResponse<T> parserObject2Boolean(String data);

    IResponse<T> parserObject2Double(String data);

    IResponse<T> parserObject2Long(String data);
}
