/*
 * Answers a web page asking for the goods of the order being committed. For the API name
 * GET_ORDER_GOODS it replies through callBackFunction with JSON text whose state is "0" and whose
 * data object holds the type and json of the entity fixed at construction.
 */
package com.cyvirel.esunny.mbl.handler.order;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.cyvirel.baseframework.jsbridge.interfaces.BridgeHandler;
import com.cyvirel.baseframework.jsbridge.interfaces.CallBackFunction;
import com.cyvirel.esunny.mbl.ui.activity.order.h5_order.model.entity.WebOrderCommitParamsEntity;
import com.calrezo.commonframework.handler.model.BridgeHandlerParam;
import com.calrezo.commonframework.handler.model.BridgeHandlerParserModel;
import com.calrezo.commonframework.handler.utils.BridgeHandlerParser;

public class YsGetOrderGoodsHandler implements BridgeHandler {

    private BridgeHandlerParam bridgeHandlerParam;
    private final WebOrderCommitParamsEntity entity;


    public static final String HANDLER_NAME = "getOrderGoodsHandler";
    public static final String GET_ORDER_GOODS = "getOrderGoods";

    public YsGetOrderGoodsHandler(BridgeHandlerParam bridgeHandlerParam, WebOrderCommitParamsEntity entity) {
        this.bridgeHandlerParam = bridgeHandlerParam;
        this.entity = entity;
    }

    @Override
    public void handle(String data, CallBackFunction callBackFunction) {
        BridgeHandlerParserModel model = BridgeHandlerParser.convert(data);
        if (TextUtils.equals(model.getApiName(), GET_ORDER_GOODS)) {
            // Reply shape: {"state":"0","data":{"type":…,"json":…}}; with a null entity, data is
            // an empty object and state is still "0".
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("state", "0");
            JSONObject json = new JSONObject();
            if (entity != null) {
                json.put("type", entity.getType());
                json.put("json", entity.getJson());
            }
            jsonObject.put("data", json);
            // String concatenation calls JSONObject.toString, which in fastjson gives the JSON
            // text.
            callBackFunction.onCallBack(jsonObject + "");
        }
    }
}
