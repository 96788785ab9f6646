/*
 * Read-only row of the older goods list: store and goods ids, image, names, price, sales count,
 * amount, activity text and minimum buy count, all strings. It has no setters, and GoodsViewModel
 * has the same ten fields.
 */
package com.calrezo.cloudshopmodule.goods.model.entity;


/**
 * 旧版商品列表中的一条商品.
 */
public class GoodsEntity {

    private String storeId;
    private String goodsId;
    private String goodsImage;
    private String goodsName;
    private String storeName;
    /**
     * Numbers arrive as strings, so price, sales count and minimum buy count must be parsed before
     * any arithmetic.
     */
    private String goodsPrice;
    private String goodSaleNum;
    private String goodsAmount;
    private String goodsActivityDesc;
    private String buyMinNum;

    public String getStoreId() {
        return storeId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsImage() {
        return goodsImage;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public String getGoodSaleNum() {
        return goodSaleNum;
    }

    public String getGoodsAmount() {
        return goodsAmount;
    }

    public String getGoodsActivityDesc() {
        return goodsActivityDesc;
    }

    public String getBuyMinNum() {
        return buyMinNum;
    }
}
