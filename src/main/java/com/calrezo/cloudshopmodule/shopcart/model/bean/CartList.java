/*
 * Holds one supplier's group in the cart: its identity, a minimum purchase amount kept as text,
 * its goods and promotions, a checked flag and a balance. A string map also rides along; it can be
 * replaced whole or edited through its getter.
 */
package com.calrezo.cloudshopmodule.shopcart.model.bean;

import java.util.List;
import java.util.Map;

/**
 * 进货单中一个供应商的商品.
 */
public class CartList {

    private String supplierId;
    private String supplierName;
    /**
     * Kept as a String, so the caller must parse it before any numeric comparison.
     */
    private String minBuyPrice;
    private List<Goods> goodsList;
    private List<PromoActv> promoActv;
    private boolean checked;
    private double banlance;
    /**
     * Starts as an empty HashMap, so getSectionMap returns null only after setSectionMap(null).
     */
    private Map<String, String> sectionMap = new java.util.HashMap<>();

    public String getSupplierId() {
        return supplierId;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public String getMinBuyPrice() {
        return minBuyPrice;
    }

    public List<Goods> getGoodsList() {
        return goodsList;
    }

    public List<PromoActv> getPromoActv() {
        return promoActv;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public double getBanlance() {
        return banlance;
    }

    public void setBanlance(double banlance) {
        this.banlance = banlance;
    }

    public Map<String, String> getSectionMap() {
        return sectionMap;
    }

    public void setSectionMap(Map<String, String> sectionMap) {
        this.sectionMap = sectionMap;
    }
}
