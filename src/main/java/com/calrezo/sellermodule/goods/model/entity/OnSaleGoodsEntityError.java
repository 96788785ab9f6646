package com.calrezo.sellermodule.goods.model.entity;

/**
 * 出售中商品错误
 */


public class OnSaleGoodsEntityError {
}
