/*
 * Delivery-time option holding an id and a description, both read-only.
 */
package com.calrezo.sellermodule.shopsetting.homedelivery.model.entity;

/**
 * 配送时效（guidcfg.do 的 deliveryTimeList 项）
 */
public class DeliveryTimeEntity {

    private String id;
    private String desc;

    public String getId() {
        return id;
    }

    public String getDesc() {
        return desc;
    }
}
