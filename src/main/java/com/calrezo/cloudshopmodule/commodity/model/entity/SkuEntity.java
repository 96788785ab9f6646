/*
 * Holds one product variant: its id, stock as a String and a logo, plus its tiered prices and the
 * property values that select it. The element types LadderPriceEntity and SpecPropEntity appear
 * here only by name, and all fields have getters only.
 */
package com.calrezo.cloudshopmodule.commodity.model.entity;

import java.util.List;

/**
 * 规格 (sku): 库存, 阶梯价, 属性值.
 */
public class SkuEntity {

    private String specId;
    private String inventory;
    private String goodsLogo;
    private List<LadderPriceEntity> ladderPrice;
    private List<SpecPropEntity> propValues;

    public String getSpecId() {
        return specId;
    }

    public String getInventory() {
        return inventory;
    }

    public String getGoodsLogo() {
        return goodsLogo;
    }

    public List<LadderPriceEntity> getLadderPrice() {
        return ladderPrice;
    }

    public List<SpecPropEntity> getPropValues() {
        return propValues;
    }
}
