/*
 * Plain data holder for one recommended supplier in the home page data. It keeps the id, name,
 * minimum buy price, main categories and logo as strings, plus lists of promotions and goods.
 * MainModel keeps a list of these, and the getters and setters make no copies and do no checks.
 */
package com.calrezo.cloudshopmodule.main.model.entity;

import java.util.List;

public class RecommSuppliersEntity {

    private String supplierName;
    /**
     * The minimum buy price is text, so any numeric comparison has to parse it first.
     */
    private String minBuyPrice;
    private String supplierId;
    /**
     * PromoActvEntity and GoodsListEntity are neither imported nor nested, so they resolve from
     * this same package. Both lists stay null until set.
     */
    private List<PromoActvEntity> promoActv;
    private List<GoodsListEntity> goodsList;
    private String mainCategs;
    private String logoUrl;

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public void setMinBuyPrice(String minBuyPrice) {
        this.minBuyPrice = minBuyPrice;
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }

    public void setPromoActv(List<PromoActvEntity> promoActv) {
        this.promoActv = promoActv;
    }

    public void setGoodsList(List<GoodsListEntity> goodsList) {
        this.goodsList = goodsList;
    }

    public void setMainCategs(String mainCategs) {
        this.mainCategs = mainCategs;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public String getMinBuyPrice() {
        return minBuyPrice;
    }

    public String getSupplierId() {
        return supplierId;
    }

    public List<PromoActvEntity> getPromoActv() {
        return promoActv;
    }

    public List<GoodsListEntity> getGoodsList() {
        return goodsList;
    }

    public String getMainCategs() {
        return mainCategs;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    @Override
    public String toString() {
        // The two lists print through their elements' toString, so nested entries appear inline
        // within this output.
        return "RecommSuppliersEntity{" +
                "supplierName='" + supplierName + '\'' +
                ", minBuyPrice='" + minBuyPrice + '\'' +
                ", supplierId='" + supplierId + '\'' +
                ", promoActv=" + promoActv +
                ", goodsList=" + goodsList +
                ", mainCategs='" + mainCategs + '\'' +
                ", logoUrl='" + logoUrl + '\'' +
                '}';
    }

}
