/*
 * Read-only goods entry for a recommended supplier on the home page: goods id, spec id, price as a
 * string and logo URL.
 */
package com.calrezo.cloudshopmodule.main.model.entity;


/**
 * 首页推荐供应商的商品.
 */
public class GoodsListEntity {

    private String goodsId;
    private String specId;
    private String goodsPrice;
    private String logoUrl;

    public String getGoodsId() {
        return goodsId;
    }

    public String getSpecId() {
        return specId;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public String getLogoUrl() {
        return logoUrl;
    }
}
