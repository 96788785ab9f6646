/*
 * Mutable bean of five string fields, type, postalordersn, ordersn, goodId and goodsSpecId, each
 * read and written through a plain getter and setter.
 */
package com.calrezo.cloudshopmodule.customerservice.model;

public class ReturnGoodsTargetParamModel {
    private String type;
    /**
     * Nothing here checks the values: every field starts null and stays null until its setter
     * runs, and no field is tied to another.
     */
    private String postalordersn;
    private String ordersn;
    /**
     * The field is named goodId, while goodsListHelper sends the key goodsid, so mapping this bean
     * straight to request keys by name would not match.
     */
    private String goodId;
    private String goodsSpecId;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPostalordersn() {
        return postalordersn;
    }

    public void setPostalordersn(String postalordersn) {
        this.postalordersn = postalordersn;
    }

    public String getOrdersn() {
        return ordersn;
    }

    public void setOrdersn(String ordersn) {
        this.ordersn = ordersn;
    }

    public String getGoodId() {
        return goodId;
    }

    public void setGoodId(String goodId) {
        this.goodId = goodId;
    }

    public String getGoodsSpecId() {
        return goodsSpecId;
    }

    public void setGoodsSpecId(String goodsSpecId) {
        this.goodsSpecId = goodsSpecId;
    }
}
