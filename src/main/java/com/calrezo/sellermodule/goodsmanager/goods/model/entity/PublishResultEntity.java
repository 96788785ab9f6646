/*
 * Carries the result of publishing goods: a success flag kept as a string and the goods id, with
 * plain getters and setters and no logic.
 */
package com.calrezo.sellermodule.goodsmanager.goods.model.entity;
/**
 * 发布商品结果
 */
public class PublishResultEntity {
    private String isSuccess;
    private String goodsId;

    public String getIsSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(String isSuccess) {
        this.isSuccess = isSuccess;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }
}
