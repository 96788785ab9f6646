/*
 * Carries the result of a goods-classification operation: the resulting tag list together with two
 * goods counts kept as strings, shopGoodsNum and starUnitGoodsNum. It has only getters and setters
 * and no logic.
 */
package com.calrezo.sellermodule.goodsmanager.goods.model.entity;
import java.util.List;
/**
 * 分类操作结果
 */
public class OperateGoodsClassifyEntity {
    private List<GoodsClassifyEntity> tagList;
    private String shopGoodsNum;
    private String starUnitGoodsNum;

    public List<GoodsClassifyEntity> getTagList() {
        return tagList;
    }

    public void setTagList(List<GoodsClassifyEntity> tagList) {
        this.tagList = tagList;
    }

    public String getShopGoodsNum() {
        return shopGoodsNum;
    }

    public void setShopGoodsNum(String shopGoodsNum) {
        this.shopGoodsNum = shopGoodsNum;
    }

    public String getStarUnitGoodsNum() {
        return starUnitGoodsNum;
    }

    public void setStarUnitGoodsNum(String starUnitGoodsNum) {
        this.starUnitGoodsNum = starUnitGoodsNum;
    }
}
