/*
 * One spec attribute as a name and value pair, both Strings with plain getters and setters;
 * StartGoodsSpecEntity holds a list of these.
 */
package com.calrezo.sellermodule.goodsmanager.distributiongoods.model.entity;
import java.io.Serializable;
/**
 * 规格属性值：属性名与取值
 */
public class PropValuesEntity implements Serializable {
    private String name;
    private String val;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVal() {
        return val;
    }

    public void setVal(String val) {
        this.val = val;
    }
}
