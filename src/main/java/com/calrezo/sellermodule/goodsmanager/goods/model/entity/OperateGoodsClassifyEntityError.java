package com.calrezo.sellermodule.goodsmanager.goods.model.entity;

/**
 * 类描述：操作商品分类返回实体类异常
 */
public class OperateGoodsClassifyEntityError {
}
