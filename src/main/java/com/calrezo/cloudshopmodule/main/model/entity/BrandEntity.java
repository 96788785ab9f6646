/*
 * Plain data holder for one supplier's brand card. It holds the supplier's icon, name, category
 * and MOQ string, three fixed pairs of goods icon and price, a list of selling messages, and a
 * poster URL. Every field is a String or a List of String with a plain getter and setter and no
 * validation, so prices and MOQ stay text and nothing here formats or parses them.
 */
package com.calrezo.cloudshopmodule.main.model.entity;

import java.util.List;

public class BrandEntity {

    private String supplierIcon;
    private String supplierName;
    private String supplierCategory;
    private String supplierMOQ;

    /**
     * The goods slots are numbered fields, not a list, so a card holds at most three goods. A
     * fourth would need new fields plus getters, setters and toString entries.
     */
    private String goodsIcon1;
    /**
     * Prices are kept exactly as set, so any comparison or sum needs the caller to parse them
     * first.
     */
    private String goodsPrice1;

    private String goodsIcon2;
    private String goodsPrice2;

    private String goodsIcon3;
    private String goodsPrice3;

    /**
     * This is null until setSellMsg runs. The setter stores the given list itself, so later
     * changes the caller makes to that list show through here.
     */
    private List<String> sellMsg;

    private String posterUrl;

    public String getPosterUrl() {
        return posterUrl;
    }

    public void setPosterUrl(String posterUrl) {
        this.posterUrl = posterUrl;
    }

    public String getSupplierIcon() {
        return supplierIcon;
    }

    public void setSupplierIcon(String supplierIcon) {
        this.supplierIcon = supplierIcon;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public String getSupplierCategory() {
        return supplierCategory;
    }

    public void setSupplierCategory(String supplierCategory) {
        this.supplierCategory = supplierCategory;
    }

    public String getSupplierMOQ() {
        return supplierMOQ;
    }

    public void setSupplierMOQ(String supplierMOQ) {
        this.supplierMOQ = supplierMOQ;
    }

    public String getGoodsIcon1() {
        return goodsIcon1;
    }

    public void setGoodsIcon1(String goodsIcon1) {
        this.goodsIcon1 = goodsIcon1;
    }

    public String getGoodsIcon2() {
        return goodsIcon2;
    }

    public void setGoodsIcon2(String goodsIcon2) {
        this.goodsIcon2 = goodsIcon2;
    }

    public String getGoodsIcon3() {
        return goodsIcon3;
    }

    public void setGoodsIcon3(String goodsIcon3) {
        this.goodsIcon3 = goodsIcon3;
    }

    public String getGoodsPrice1() {
        return goodsPrice1;
    }

    public void setGoodsPrice1(String goodsPrice1) {
        this.goodsPrice1 = goodsPrice1;
    }

    public String getGoodsPrice2() {
        return goodsPrice2;
    }

    public void setGoodsPrice2(String goodsPrice2) {
        this.goodsPrice2 = goodsPrice2;
    }

    public String getGoodsPrice3() {
        return goodsPrice3;
    }

    public void setGoodsPrice3(String goodsPrice3) {
        this.goodsPrice3 = goodsPrice3;
    }

    public List<String> getSellMsg() {
        return sellMsg;
    }

    public void setSellMsg(List<String> sellMsg) {
        this.sellMsg = sellMsg;
    }

    @Override
    public String toString() {
        // Output order is posterUrl, then the supplier fields, then goods pairs 1 to 3, then
        // sellMsg. A null string prints inside its quotes; for example, an unset name gives
        // supplierName='null'.
        return "BrandEntity{" +
                "posterUrl='" + posterUrl + "', " +
                "supplierIcon='" + supplierIcon + '\'' +
                ", supplierName='" + supplierName + '\'' +
                ", supplierCategory='" + supplierCategory + '\'' +
                ", supplierMOQ='" + supplierMOQ + '\'' +
                ", goodsIcon1='" + goodsIcon1 + '\'' +
                ", goodsPrice1='" + goodsPrice1 + '\'' +
                ", goodsIcon2='" + goodsIcon2 + '\'' +
                ", goodsPrice2='" + goodsPrice2 + '\'' +
                ", goodsIcon3='" + goodsIcon3 + '\'' +
                ", goodsPrice3='" + goodsPrice3 + '\'' +
                ", sellMsg=" + sellMsg +
                '}';
    }
}
