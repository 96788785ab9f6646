/*
 * Holds eight string fields, counts and sort value included, that are read and replaced through
 * plain accessors. Nothing converts or validates them, and any field stays null until its setter
 * runs, so callers must parse any value they use as a number.
 */
package com.calrezo.sellermodule.goods.model.entity;

/**
 * desc    :商品分类
 */

public class GoodsClassifyEntity  {

    private String storeId;
    private String tagId;
    private String tagName;
    /**
     * Like the other counts here, this can hold any text, and nothing checks that it is a number.
     */
    private String goodsNum;
    private String type;
    /**
     * Kept as text, so compared as strings 10 sorts before 9; numeric ordering needs a parse
     * first.
     */
    private String tagSort;
    private String shopTagGoodsNum;  //表示门店内的某一个商品分类下的商品数
    private String starUnitTagGoodsNum;  //表示门店内的某一个商品分类下的星级单品商品数
    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getTagId() {
        return tagId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public String getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(String goodsNum) {
        this.goodsNum = goodsNum;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTagSort() {
        return tagSort;
    }

    public void setTagSort(String tagSort) {
        this.tagSort = tagSort;
    }

    public String getShopTagGoodsNum() {
        return shopTagGoodsNum;
    }

    public void setShopTagGoodsNum(String shopTagGoodsNum) {
        this.shopTagGoodsNum = shopTagGoodsNum;
    }

    public String getStarUnitTagGoodsNum() {
        return starUnitTagGoodsNum;
    }

    public void setStarUnitTagGoodsNum(String starUnitTagGoodsNum) {
        this.starUnitTagGoodsNum = starUnitTagGoodsNum;
    }

    @Override
    public String toString() {
        // Each value is wrapped in single quotes, so a missing field prints as 'null' rather than
        // as an empty string.
        return "GoodsClassifyEntity{" +
                "storeId='" + storeId + '\'' +
                ", tagId='" + tagId + '\'' +
                ", tagName='" + tagName + '\'' +
                ", goodsNum='" + goodsNum + '\'' +
                ", type='" + type + '\'' +
                ", tagSort='" + tagSort + '\'' +
                ", shopTagGoodsNum='" + shopTagGoodsNum + '\'' +
                ", starUnitTagGoodsNum='" + starUnitTagGoodsNum + '\'' +
                '}';
    }
}
