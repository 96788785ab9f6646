package com.calrezo.sellermodule.goodsmanager.goods.model.entity;

/**
 * 类描述：在售商品列表的商品实体异常
 */
public class OnSaleGoodsEntityError {
}
