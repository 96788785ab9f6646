/*
 * Declares no members of its own; everything comes from GoodsListEntity.
 */
package com.calrezo.sellermodule.goods.model.entity;

public class BatchGoodsEntity extends GoodsListEntity {
}
