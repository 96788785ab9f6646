/*
 * One spec of a linked product: its price as text and the attribute pairs that define it.
 */
package com.calrezo.sellermodule.goodsmanager.distributiongoods.model.entity;
import java.io.Serializable;
import java.util.List;
/**
 * 星联商品规格
 */
public class StartGoodsSpecEntity implements Serializable {
    private String price;
    /**
     * Serializing this object also writes each PropValuesEntity, which implements Serializable as
     * well; the setter stores the list reference as given.
     */
    private List<PropValuesEntity> propValues;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public List<PropValuesEntity> getPropValues() {
        return propValues;
    }

    public void setPropValues(List<PropValuesEntity> propValues) {
        this.propValues = propValues;
    }
}
