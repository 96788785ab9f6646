/*
 * Holds one parsed bridge message, its apiName and params object, as produced by
 * BridgeHandlerParser.convert.
 */
package com.calrezo.commonframework.handler.model;

import com.alibaba.fastjson.JSONObject;

/**
 * H5 调用 native 的消息：{"apiName":"...","params":{...}}
 */
public class BridgeHandlerParserModel {

    private String apiName;
    /**
     * Never null when built by convert, which substitutes an empty object.
     */
    private JSONObject paramsObj;

    public BridgeHandlerParserModel(String apiName, JSONObject paramsObj) {
        this.apiName = apiName;
        this.paramsObj = paramsObj;
    }

    public String getApiName() {
        return apiName;
    }

    public JSONObject getParamsObj() {
        return paramsObj;
    }
}
