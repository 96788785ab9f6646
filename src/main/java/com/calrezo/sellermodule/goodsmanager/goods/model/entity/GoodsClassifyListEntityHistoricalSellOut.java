/*
 * Bean with three string goods counts and a list of GoodsClassifyEntity tags; its fields,
 * accessors and toString follow GoodsClassifyListEntity, and nothing here converts or validates
 * the values.
 */
package com.calrezo.sellermodule.goodsmanager.goods.model.entity;

import java.util.List;

public class GoodsClassifyListEntityHistoricalSellOut {
    /**
     * All three counts are kept as text and are null until their setters run, so a reader must
     * parse and null-check them.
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
        // Keeps the given list itself, not a copy.
        this.tagList = tagList;
    }

    @Override
    public String toString() {
        // Null counts or tags appear as the text "null".
        return "GoodsClassifyListEntity{" +
                "shopGoodsNum='" + shopGoodsNum + '\'' +
                ", starUnitGoodsNum='" + starUnitGoodsNum + '\'' +
                ", totalGoodsNum='" + totalGoodsNum + '\'' +
                ", tagList=" + tagList +
                '}';
    }
}
