/*
 * Registers a new BatchHandler as the handler held by BatchHandlerEnum; call init before any batch
 * request is handled.
 */
package com.calrezo.sellermodule.common.data;

import com.calrezo.commonframework.handler.utils.BatchHandlerEnum;

public enum BatchGoodsUtils {
    INSTANCES;

    public void init(){
        BatchHandlerEnum.INSTANCE.setBatchHandler(new BatchHandler());
    }
}
