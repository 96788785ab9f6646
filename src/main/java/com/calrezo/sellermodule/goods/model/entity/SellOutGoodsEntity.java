package com.calrezo.sellermodule.goods.model.entity;

/**
 * 已下架商品实体
 */


public class SellOutGoodsEntity extends GoodsListEntity {

}
