/*
 * Mirrors GoodsClassifyListOfOnSaleEntity1 field for field: three string counts and a
 * GoodsClassifyEntity list behind direct accessors. Nothing is copied or checked, and fields stay
 * null until set.
 */
package com.calrezo.sellermodule.goods.model.entity;

import java.util.List;

public class GoodsClassifyListOfOnSaleEntity2 {
    private String shopGoodsNum;// 门店内有库存的商品数
    private String starUnitGoodsNum;//门店内的星级单品数
    private String totalGoodsNum;//总商品数
    /**
     * The getter returns the stored list itself, so edits through it reach this object.
     */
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
        this.tagList = tagList;
    }

    @Override
    public String toString() {
        // Uses the GoodsClassifyListEntity label too, so output from this class reads the same as
        // output from the other list types.
        return "GoodsClassifyListEntity{" +
                "shopGoodsNum='" + shopGoodsNum + '\'' +
                ", starUnitGoodsNum='" + starUnitGoodsNum + '\'' +
                ", totalGoodsNum='" + totalGoodsNum + '\'' +
                ", tagList=" + tagList +
                '}';
    }
}
