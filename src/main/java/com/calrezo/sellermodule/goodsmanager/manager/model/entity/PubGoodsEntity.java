package com.calrezo.sellermodule.goodsmanager.manager.model.entity;
/**
 * 上下架/删除商品的返回数据（无字段读取）
 */
public class PubGoodsEntity {
}
