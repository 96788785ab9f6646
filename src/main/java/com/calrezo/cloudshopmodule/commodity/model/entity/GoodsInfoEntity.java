/*
 * Holds one product row from a search: ids, name, price, stock, sales, logo and supplier. Every
 * field is a String with both a getter and a setter, except supplierName, which has a getter only.
 * Numeric values such as price or stock must be parsed before use.
 */
package com.calrezo.cloudshopmodule.commodity.model.entity;


/**
 * 商品信息 (搜索结果的一条商品).
 */
public class GoodsInfoEntity {

    /**
     * goodsId with specId picks a single variant, matching the pair used by GoodsEntity and
     * SupplierGoodsEntity.
     */
    private String goodsId;
    private String specId;
    private String goodsName;
    /**
     * The price is text, so "12.50" stays exactly as received until a caller converts it.
     */
    private String goodsPrice;
    private String inventory;
    private String logoUrl;
    private String saleNum;
    private String supplierId;
    /**
     * With no setter, this field can only be filled by something other than the methods shown
     * here.
     */
    private String supplierName;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getSpecId() {
        return specId;
    }

    public void setSpecId(String specId) {
        this.specId = specId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public String getInventory() {
        return inventory;
    }

    public void setInventory(String inventory) {
        this.inventory = inventory;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getSaleNum() {
        return saleNum;
    }

    public void setSaleNum(String saleNum) {
        this.saleNum = saleNum;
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
}
