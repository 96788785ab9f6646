/*
 * Enum singleton that holds one IBatchGoods implementation. setBatchHandler replaces the current
 * one, and getBatchHandler returns null until the first set.
 */
package com.calrezo.commonframework.handler.utils;

import com.calrezo.commonframework.common.externalimplementation.interfaces.IBatchGoods;

/**
 * 批量商品 H5 消息的外部实现，由业务模块设置，BatchGoodsUiHandler 使用
 */
public enum BatchHandlerEnum {
    INSTANCE;

    private IBatchGoods batchHandler;

    public IBatchGoods getBatchHandler() {
        return batchHandler;
    }

    public void setBatchHandler(IBatchGoods batchHandler) {
        this.batchHandler = batchHandler;
    }
}
