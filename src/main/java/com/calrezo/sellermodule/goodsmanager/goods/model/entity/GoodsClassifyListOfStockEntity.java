/*
 * Holds a stock goods classification list: three goods counts kept as strings and a list of
 * GoodsClassifyEntity tags, filled through setters and read through getters with no checks or
 * conversion.
 */
package com.calrezo.sellermodule.goodsmanager.goods.model.entity;

import java.util.List;

/**
 * 类描述：商品管理的库存分类列表
 */
public class GoodsClassifyListOfStockEntity {

    /**
     * The counts are strings, so callers must parse them; each stays null until its setter runs.
     */
    private String shopGoodsNum;
    private String starUnitGoodsNum;
    private String totalGoodsNum;
    private List<GoodsClassifyEntity> tagList;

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

    public String getTotalGoodsNum() {
        return totalGoodsNum;
    }

    public void setTotalGoodsNum(String totalGoodsNum) {
        this.totalGoodsNum = totalGoodsNum;
    }

    public List<GoodsClassifyEntity> getTagList() {
        return tagList;
    }

    public void setTagList(List<GoodsClassifyEntity> tagList) {
        // Stores the caller's list reference without copying, so later changes to that list show
        // through getTagList.
        this.tagList = tagList;
    }

    @Override
    public String toString() {
        // Null fields print as "null", and the tags print through the list's own toString.
        return "GoodsClassifyListEntity{" +
                "shopGoodsNum='" + shopGoodsNum + '\'' +
                ", starUnitGoodsNum='" + starUnitGoodsNum + '\'' +
                ", totalGoodsNum='" + totalGoodsNum + '\'' +
                ", tagList=" + tagList +
                '}';
    }
}
