/*
 * Mutable supplier summary holding an id, name, intro, logo, main categories, minimum buy price
 * and a list of promotion activities. Every scalar is a String, including minBuyPrice, and all
 * fields start null. CommodityListEntity keeps a list of these. toString prints each scalar in
 * quotes and the activity list through its elements' own toString.
 */
package com.calrezo.cloudshopmodule.commodity.model.entity;

import java.util.List;

/**
 * @desc 供货商列表下商品列表Entity
 */


public class SupplierBasicSchemaEntity {

    //外层的供货商
    /**
     * supplierId : 692e1462-de46-4b84-b7cf-1ddf30762e9d
     * supplierName : 供货商名称
     * supplierIntro : xxxxxxxxxxxxxxxxxxxxxxxxxxxxxx
     * supplierLogo :
     * mainCategs : XXX,XXX,XXX(str类型，用逗号分割)
     * minBuyPrice : 1
     * promoActv : [{"actId":"ACT0128","actDesc":"超级赠送100000能量","actName":""},{"actId":"ACT0128","actDesc":"超级赠送100000能量","actName":""},{"actId":"ACT0128","actDesc":"超级赠送100000能量","actName":""}]
     */

    private String supplierId;
    private String supplierName;
    private String supplierIntro;
    private String supplierLogo;
    /**
     * Kept as one String, and nothing here splits it, so any list form must be built by the
     * caller.
     */
    private String mainCategs;
    /**
     * Text, not a number, so parse it before any arithmetic or comparison; compared as text, "10"
     * sorts before "9".
     */
    private String minBuyPrice;
    /**
     * actId : ACT0128
     * actDesc : 超级赠送100000能量
     * actName :
     */

    private List<PromoActiveSchemaEntity> promoActv;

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

    public String getSupplierIntro() {
        return supplierIntro;
    }

    public void setSupplierIntro(String supplierIntro) {
        this.supplierIntro = supplierIntro;
    }

    public String getSupplierLogo() {
        return supplierLogo;
    }

    public void setSupplierLogo(String supplierLogo) {
        this.supplierLogo = supplierLogo;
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

    public List<PromoActiveSchemaEntity> getPromoActv() {
        return promoActv;
    }

    /**
     * Stores the list reference as given, with no copy or null check.
     */
    public void setPromoActv(List<PromoActiveSchemaEntity> promoActv) {
        this.promoActv = promoActv;
    }

    @Override
    public String toString() {
        // A null scalar prints inside the quotes, so an unset supplierLogo shows as
        // supplierLogo='null' rather than being left out. promoActv is unquoted and prints as null
        // when unset.
        return "SupplierBasicSchemaEntity{" +
                "supplierId='" + supplierId + '\'' +
                ", supplierName='" + supplierName + '\'' +
                ", supplierIntro='" + supplierIntro + '\'' +
                ", supplierLogo='" + supplierLogo + '\'' +
                ", mainCategs='" + mainCategs + '\'' +
                ", minBuyPrice='" + minBuyPrice + '\'' +
                ", promoActv=" + promoActv +
                '}';
    }
}
