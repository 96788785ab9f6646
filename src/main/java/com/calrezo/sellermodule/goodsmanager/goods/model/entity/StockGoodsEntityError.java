package com.calrezo.sellermodule.goodsmanager.goods.model.entity;

/**
 * 类描述：库存商品列表的商品异常实体类
 */
public class StockGoodsEntityError {
}
