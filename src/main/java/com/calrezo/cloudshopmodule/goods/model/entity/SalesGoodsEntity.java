package com.calrezo.cloudshopmodule.goods.model.entity;

/**
 * @info EventBus将接口返回结果传递给UI组件
 */
public class SalesGoodsEntity extends GoodsListEntity {

}
