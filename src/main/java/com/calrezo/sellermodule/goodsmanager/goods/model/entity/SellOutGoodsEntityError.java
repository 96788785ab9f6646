package com.calrezo.sellermodule.goodsmanager.goods.model.entity;

/**
 * 类描述：售罄商品列表的商品实体类
 */
public class SellOutGoodsEntityError {
}
