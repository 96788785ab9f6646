/*
 * Display copy of a goods row with the same ten string fields as GoodsEntity, but each field also
 * has a setter, so values can be filled or changed one by one. No constructor sets fields, so a
 * new instance starts with every field null.
 */
package com.calrezo.cloudshopmodule.goods.model.viewmodel;


/**
 * 旧版商品列表中的一条商品 (显示用).
 */
public class GoodsViewModel {

    private String storeId;
    private String goodsId;
    private String goodsImage;
    private String goodsName;
    private String storeName;
    /**
     * Price, sales count, amount and minimum buy count are strings; format or parse them where
     * they are used.
     */
    private String goodsPrice;
    private String goodSaleNum;
    private String goodsAmount;
    private String goodsActivityDesc;
    private String buyMinNum;

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsImage() {
        return goodsImage;
    }

    public void setGoodsImage(String goodsImage) {
        this.goodsImage = goodsImage;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public String getGoodSaleNum() {
        return goodSaleNum;
    }

    public void setGoodSaleNum(String goodSaleNum) {
        this.goodSaleNum = goodSaleNum;
    }

    public String getGoodsAmount() {
        return goodsAmount;
    }

    public void setGoodsAmount(String goodsAmount) {
        this.goodsAmount = goodsAmount;
    }

    public String getGoodsActivityDesc() {
        return goodsActivityDesc;
    }

    public void setGoodsActivityDesc(String goodsActivityDesc) {
        this.goodsActivityDesc = goodsActivityDesc;
    }

    public String getBuyMinNum() {
        return buyMinNum;
    }

    public void setBuyMinNum(String buyMinNum) {
        this.buyMinNum = buyMinNum;
    }
}
