/*
 * Forwards a batch goods UI request to the IBatchGoods held by BatchHandlerEnum. The payload is
 * parsed on the calling thread, and the handler runs through bridgeHandlerParam.post.
 */
package com.calrezo.commonframework.handler;

import com.cyvirel.baseframework.jsbridge.interfaces.BridgeHandler;
import com.cyvirel.baseframework.jsbridge.interfaces.CallBackFunction;
import com.calrezo.commonframework.common.externalimplementation.interfaces.IBatchGoods;
import com.calrezo.commonframework.handler.model.BridgeHandlerParam;
import com.calrezo.commonframework.handler.model.BridgeHandlerParserModel;
import com.calrezo.commonframework.handler.utils.BatchHandlerEnum;
import com.calrezo.commonframework.handler.utils.BridgeHandlerParser;

/**
 * batchGoodsUiHandler：批量商品相关的界面（分类选择、成功弹窗），交给商品模块设置的 IBatchGoods 在主线程处理
 */
public class BatchGoodsUiHandler implements BridgeHandler {

    private BridgeHandlerParam bridgeHandlerParam;

    public BatchGoodsUiHandler(BridgeHandlerParam bridgeHandlerParam) {
        this.bridgeHandlerParam = bridgeHandlerParam;
    }

    @Override
    public void handle(String data, final CallBackFunction function) {
        final IBatchGoods batchGoods = BatchHandlerEnum.INSTANCE.getBatchHandler();
        // With no handler registered, the call is dropped and the callback never fires, so the
        // page gets no reply.
        if (batchGoods == null) {
            return;
        }
        // The payload is parsed before posting, so the runnable captures a ready model.
        final BridgeHandlerParserModel model = BridgeHandlerParser.convert(data);
        bridgeHandlerParam.post(new Runnable() {
            @Override
            public void run() {
                // The callback is passed on unchanged, so any reply to the page comes from the
                // IBatchGoods implementation.
                batchGoods.handle(model, bridgeHandlerParam, function);
            }
        });
    }
}
