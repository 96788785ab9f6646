package com.calrezo.sellermodule.goodsmanager.manager.model.entity;
/**
 * 操作成功的返回数据（无字段读取）
 */
public class SuccessResultEntity {
}
