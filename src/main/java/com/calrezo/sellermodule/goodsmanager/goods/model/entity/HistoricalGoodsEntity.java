package com.calrezo.sellermodule.goodsmanager.goods.model.entity;

/**
 * 类描述：历史商品列表的商品实体类，继承GoodsListEntity
 */
public class HistoricalGoodsEntity extends GoodsListEntity {
}
