package com.calrezo.sellermodule.goodsmanager.goods.model.entity;

/**
 * 类描述：在售商品列表的推荐商品实体类，继承GoodsListEntity
 */
public class OnSaleGoodsOfRecommendEntity extends GoodsListEntity {
}
