/*
 * Holds one product as shown on its detail screen, together with its pictures, an introduction URL
 * and its properties. Price, inventory and sales count are Strings, so any arithmetic needs
 * parsing first. The fields have getters only.
 */
package com.calrezo.cloudshopmodule.commodity.model.entity;

import java.util.List;

/**
 * 商品详情中的商品信息.
 */
public class GoodsEntity {

    /**
     * goodsId and specId together name the exact product variant.
     */
    private String goodsId;
    private String specId;
    private String goodsName;
    private String goodsPrice;
    private String inventory;
    private String saleNum;
    private String logoUrl;
    /**
     * The list elements are of type GoodsPicEntiy, spelled as the name stands.
     */
    private List<GoodsPicEntiy> goodsPics;
    private String goodsIntroduceUrl;
    /**
     * The properties arrive as a single String rather than as GoodsProperEntity objects.
     */
    private String goodsProperties;

    public String getGoodsId() {
        return goodsId;
    }

    public String getSpecId() {
        return specId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public String getInventory() {
        return inventory;
    }

    public String getSaleNum() {
        return saleNum;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public List<GoodsPicEntiy> getGoodsPics() {
        return goodsPics;
    }

    public String getGoodsIntroduceUrl() {
        return goodsIntroduceUrl;
    }

    public String getGoodsProperties() {
        return goodsProperties;
    }
}
