package com.calrezo.sellermodule.goods.model.entity;

/**
 * 推荐商品
 */


public class OnSaleGoodsOfRecommendEntity extends GoodsListEntity {

}
