package com.calrezo.sellermodule.goodsmanager.goods.model.entity;

/**
 * 类描述：分类实体类
 */
public class ClassifyEntity {
}
