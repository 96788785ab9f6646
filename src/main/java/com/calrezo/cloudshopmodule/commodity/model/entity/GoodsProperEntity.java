/*
 * Holds one product property as a name and value pair, both Strings, with getters only.
 */
package com.calrezo.cloudshopmodule.commodity.model.entity;


/**
 * 商品属性 (名称 / 值).
 */
public class GoodsProperEntity {

    private String name;
    private String val;

    public String getName() {
        return name;
    }

    public String getVal() {
        return val;
    }
}
