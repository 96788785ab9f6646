/*
 * Holds one price-range choice in the goods filter: a String id and a display name.
 */
package com.calrezo.cloudshopmodule.commodity.model.entity;


/**
 * 筛选下的商品价格分类.
 */
public class FiltersPriceTypesEntity {

    private String typeId;
    private String typeName;

    public String getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }
}
