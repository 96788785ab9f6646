/*
 * Carries the shop and brand choices for the filter panel as two lists behind plain getters and
 * setters. Each setter stores the list it is given, not a copy, so the caller's later changes show
 * through the getters.
 */
package com.cyvirel.esunny.mbl.product.entity;

import com.cyvirel.esunny.mbl.newentity.BrandListEntity;
import com.cyvirel.esunny.mbl.newentity.ShopListEntity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 右侧筛选面板的数据：可选店铺和品牌
 */
public class ScreenDialogEntity implements Serializable {
    /**
     * Null until setShopList is called. The same holds for brandList, so check before iterating.
     */
    private ArrayList<ShopListEntity> shopList;
    private ArrayList<BrandListEntity> brandList;

    public ArrayList<ShopListEntity> getShopList() {
        return shopList;
    }

    public void setShopList(ArrayList<ShopListEntity> shopList) {
        this.shopList = shopList;
    }

    public ArrayList<BrandListEntity> getBrandList() {
        return brandList;
    }

    public void setBrandList(ArrayList<BrandListEntity> brandList) {
        this.brandList = brandList;
    }
}
