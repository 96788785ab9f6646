/*
 * Holds one brand choice in the goods filter: a String id and a display name.
 */
package com.calrezo.cloudshopmodule.commodity.model.entity;


/**
 * 筛选下的商品品牌.
 */
public class FiltersBrandsEntity {

    private String brandId;
    private String brandName;

    public String getBrandId() {
        return brandId;
    }

    public String getBrandName() {
        return brandName;
    }
}
