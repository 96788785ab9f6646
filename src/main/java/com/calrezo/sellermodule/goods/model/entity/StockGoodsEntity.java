/*
 * Declares a subclass of GoodsListEntity that adds no fields or methods.
 */
package com.calrezo.sellermodule.goods.model.entity;

public class StockGoodsEntity extends GoodsListEntity {

}
