/*
 * Hook for the batchGoodsUiHandler bridge call. It receives the parsed bridge model and its
 * parameters, and answers the page through the callback.
 */
package com.calrezo.commonframework.common.externalimplementation.interfaces;

import com.cyvirel.baseframework.jsbridge.interfaces.CallBackFunction;
import com.calrezo.commonframework.handler.model.BridgeHandlerParam;
import com.calrezo.commonframework.handler.model.BridgeHandlerParserModel;

/**
 * batchGoodsUiHandler 的业务实现（商品模块提供）
 */
public interface IBatchGoods {
    void handle(BridgeHandlerParserModel bridgeHandlerParserModel, BridgeHandlerParam bridgeHandlerParam, CallBackFunction callBackFunction);
}
