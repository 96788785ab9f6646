package com.calrezo.sellermodule.goods.model.entity;

/**
 * 历史商品信息
 */


public class HistoricalGoodsEntity extends GoodsListEntity {

}
