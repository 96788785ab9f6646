/*
 * Holds the two ids that open a product detail screen. The names are all lower case, goodsid and
 * specid, unlike the camel-case fields in the other entities.
 */
package com.calrezo.cloudshopmodule.commodity.model.entity;


/**
 * 商品详情页的入参 (target_param).
 */
public class GoodsParamsEntity {

    private String goodsid;
    private String specid;

    public String getGoodsid() {
        return goodsid;
    }

    public String getSpecid() {
        return specid;
    }
}
