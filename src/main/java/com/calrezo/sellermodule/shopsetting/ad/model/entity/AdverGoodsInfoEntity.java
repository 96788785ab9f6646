/*
 * Goods linked from an ad. Id and type are read-only, while logo, name and price have setters so
 * they can be replaced after loading.
 */
package com.calrezo.sellermodule.shopsetting.ad.model.entity;

/**
 * 广告跳转的商品
 */
public class AdverGoodsInfoEntity {

    private String goodsId;
    private String goodsType;
    private String logoUrl;
    private String goodsName;
    private String goodsPrice;

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }
}
