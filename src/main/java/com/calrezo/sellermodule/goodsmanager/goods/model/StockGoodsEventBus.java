package com.calrezo.sellermodule.goodsmanager.goods.model;

/**
 * 库存商品操作成功后 通知界面更新
 */
public class StockGoodsEventBus {
}
