/*
 * Mutable supplier record of the kind GoodsDetailEntity holds. It carries the supplier's goods
 * list, id, name, main categories, logo URL, minimum buy price and promotion list, and every field
 * starts null.
 */
package com.calrezo.cloudshopmodule.commodity.model.entity;

import java.util.List;

public class SupplierInfoEntity {

    /**
     * supplierId : 12455sdf
     * supplierName : 供货商名称
     */

    private List<SupplierGoodsEntity> goodsList;
    /**
     * Kept as text like the other scalars, so any numeric use needs parsing first.
     */
    private String minBuyPrice;
    private String supplierId;
    private String supplierName;
    private String mainCategs;
    /**
     * Named logoUrl here but supplierLogo in SupplierBasicSchemaEntity, so code moving data
     * between the two must copy it by hand.
     */
    private String logoUrl;

    /**
     * actId : ACT0128
     * actDesc : 超级赠送100000能量
     * actName : 超级赠送
     */
    private List<SupplierActiveEntity> promoActv;

    public List<SupplierGoodsEntity> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<SupplierGoodsEntity> goodsList) {
        this.goodsList = goodsList;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getMainCategs() {
        return mainCategs;
    }

    public void setMainCategs(String mainCategs) {
        this.mainCategs = mainCategs;
    }

    public String getMinBuyPrice() {
        return minBuyPrice;
    }

    public void setMinBuyPrice(String minBuyPrice) {
        this.minBuyPrice = minBuyPrice;
    }

    /**
     * Returns SupplierActiveEntity items, a different element type from the promoActv list in
     * SupplierBasicSchemaEntity.
     */
    public List<SupplierActiveEntity> getPromoActv() {
        return promoActv;
    }

    public void setPromoActv(List<SupplierActiveEntity> promoActv) {
        this.promoActv = promoActv;
    }

    public String getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

}
