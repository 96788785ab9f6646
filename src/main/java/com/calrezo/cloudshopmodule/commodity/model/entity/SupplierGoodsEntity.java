/*
 * Holds one other product from the same supplier: ids, logo and price as Strings, with getters
 * only.
 */
package com.calrezo.cloudshopmodule.commodity.model.entity;


/**
 * 供应商的其它商品.
 */
public class SupplierGoodsEntity {

    private String goodsId;
    private String specId;
    private String logoUrl;
    private String goodsPrice;

    public String getGoodsId() {
        return goodsId;
    }

    public String getSpecId() {
        return specId;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }
}
