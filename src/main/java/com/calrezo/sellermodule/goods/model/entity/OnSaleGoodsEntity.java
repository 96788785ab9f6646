package com.calrezo.sellermodule.goods.model.entity;

/**
 * 出售中的商品
 */


public class OnSaleGoodsEntity extends GoodsListEntity {

}
