package com.calrezo.sellermodule.goods.model.entity;

/**
 * 下架商品错误实体
 */


public class SellOutGoodsEntityError {
}
