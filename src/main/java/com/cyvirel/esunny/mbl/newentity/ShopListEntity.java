/*
 * Shop filter item: shop number and name as read-only strings, Serializable with no setters.
 */
package com.cyvirel.esunny.mbl.newentity;

import java.io.Serializable;

/**
 * 筛选用的店铺：店铺编号、店铺名
 */
public class ShopListEntity implements Serializable {
    private String shopNo;
    private String shopName;

    public String getShopNo() {
        return shopNo;
    }

    public String getShopName() {
        return shopName;
    }
}
