/*
 * Holds one product line of a parcel as three strings: name, unit price and quantity. They are
 * exposed only through getters.
 */
package com.cyvirel.esunny.mbl.order.entity;

import java.io.Serializable;

/**
 * 包裹中的商品：名称、单价、数量
 */
public class ProductInfoEntity implements Serializable {
    private String prodname;
    private String soprice;
    private String qty;

    public String getProdname() {
        return prodname;
    }

    public String getSoprice() {
        return soprice;
    }

    public String getQty() {
        return qty;
    }
}
