package com.calrezo.cloudshopmodule.goods.model.entity;

/**
 * @info EventBus将接口返回错误提示信息传递给UI组件
 */
public class TimeGoodsEntityError {

}
