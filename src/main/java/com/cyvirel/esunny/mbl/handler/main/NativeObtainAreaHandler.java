/*
 * Passes an area chosen in web content to native UI. For the API name OBTAIN_AREA_TAG it reads
 * areaId, areaName and deptId from the message parameters and hands them to the
 * IUINativeObtainCallback given at construction. Nothing is sent back through callBackFunction.
 */
package com.cyvirel.esunny.mbl.handler.main;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.cyvirel.baseframework.jsbridge.interfaces.BridgeHandler;
import com.cyvirel.baseframework.jsbridge.interfaces.CallBackFunction;
import com.cyvirel.esunny.mbl.handler.main.interfaces.IUINativeObtainCallback;
import com.calrezo.commonframework.handler.model.BridgeHandlerParam;
import com.calrezo.commonframework.handler.model.BridgeHandlerParserModel;
import com.calrezo.commonframework.handler.utils.BridgeHandlerParser;

public class NativeObtainAreaHandler implements BridgeHandler {

    private BridgeHandlerParam bridgeHandlerParam;
    public static final String HANDLER_NAME = "nativeObtainAreaHandler";
    public static final String OBTAIN_AREA_TAG = "obtainAreaMessage";

    private IUINativeObtainCallback callback;


    public NativeObtainAreaHandler(BridgeHandlerParam bridgeHandlerParam, IUINativeObtainCallback callback) {
        this.bridgeHandlerParam = bridgeHandlerParam;
        this.callback = callback;
    }

    @Override
    public void handle(String data, CallBackFunction callBackFunction) {
        BridgeHandlerParserModel model = BridgeHandlerParser.convert(data);
        // TextUtils.equals treats two nulls as equal, but OBTAIN_AREA_TAG is non-null, so a
        // missing API name never matches.
        if (TextUtils.equals(model.getApiName(), OBTAIN_AREA_TAG)) {
            JSONObject paramsObj = model.getParamsObj();
            // fastjson's getString returns null for an absent key and the text form for a number,
            // so setLocation can receive nulls.
            String areaId = paramsObj.getString("areaId");
            String areaName = paramsObj.getString("areaName");
            String deptId = paramsObj.getString("deptId");
            if (callback != null) {
                callback.setLocation(areaId, areaName, deptId);
            }
        }
    }
}
