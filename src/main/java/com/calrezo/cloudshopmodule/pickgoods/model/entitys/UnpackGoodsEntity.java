/*
 * Read-only unpacked variant of a goods item, held by EditGoodsEntity: its name, sale price and
 * stock as strings, plus its own picture list.
 */
package com.calrezo.cloudshopmodule.pickgoods.model.entitys;

import java.util.List;

/**
 * 拆包商品.
 */
public class UnpackGoodsEntity {

    private String goodsName;
    private String salePrice;
    private String inventory;
    private List<GoodsPictureSchema> goodsPics;

    public String getGoodsName() {
        return goodsName;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public String getInventory() {
        return inventory;
    }

    public List<GoodsPictureSchema> getGoodsPics() {
        return goodsPics;
    }
}
