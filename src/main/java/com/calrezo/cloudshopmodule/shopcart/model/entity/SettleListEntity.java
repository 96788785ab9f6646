/*
 * Serializable per-supplier block of a settlement: supplier identity and logo, a buyer comment,
 * money and count totals as strings, and that supplier's goods rows as top-level GoodsListEntity
 * items. Totals are stored as given. Nothing here sums goodsList or checks that totalPrice,
 * promoAmount and totalPay agree, so a caller needing them consistent must compute or verify that
 * itself. It is the element type of SettleSuccessEntity's settleList.
 */
package com.calrezo.cloudshopmodule.shopcart.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 描述：结算时候的父列表实体
 */
public class SettleListEntity implements Serializable {

    private String comment;
    private String supplierName;
    private String supplierLogo;
    /**
     * Stored as text like the other amounts, so any numeric comparison needs parsing first; as
     * strings "100" sorts before "50".
     */
    private String minBuyPrice;
    private String goodsClassNum;
    private String supplierId;
    private String totalPay;
    private String totalPrice;
    private String promoAmount;
    /**
     * Elements are the top-level GoodsListEntity from this package, not the one nested in
     * ShopCartStoreEntity.CartListEntity, so cart rows have to be converted before they can go
     * here.
     */
    private List<GoodsListEntity> goodsList;
    private String totalCount;

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public void setSupplierLogo(String supplierLogo) {
        this.supplierLogo = supplierLogo;
    }

    public void setMinBuyPrice(String minBuyPrice) {
        this.minBuyPrice = minBuyPrice;
    }

    public void setGoodsClassNum(String goodsClassNum) {
        this.goodsClassNum = goodsClassNum;
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }

    public void setTotalPay(String totalPay) {
        this.totalPay = totalPay;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setPromoAmount(String promoAmount) {
        this.promoAmount = promoAmount;
    }

    public void setGoodsList(List<GoodsListEntity> goodsList) {
        this.goodsList = goodsList;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public String getSupplierLogo() {
        return supplierLogo;
    }

    public String getMinBuyPrice() {
        return minBuyPrice;
    }

    public String getGoodsClassNum() {
        return goodsClassNum;
    }

    public String getSupplierId() {
        return supplierId;
    }

    public String getTotalPay() {
        return totalPay;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getPromoAmount() {
        return promoAmount;
    }

    public List<GoodsListEntity> getGoodsList() {
        return goodsList;
    }

    public String getTotalCount() {
        return totalCount;
    }

    @Override
    public String toString() {
        // Prints comment last although it is declared first, and expands goodsList through each
        // row's own toString when the list is a standard type.
        return "SettleListEntity{" +
                "supplierName='" + supplierName + '\'' +
                ", supplierLogo='" + supplierLogo + '\'' +
                ", minBuyPrice='" + minBuyPrice + '\'' +
                ", goodsClassNum='" + goodsClassNum + '\'' +
                ", supplierId='" + supplierId + '\'' +
                ", totalPay='" + totalPay + '\'' +
                ", totalPrice='" + totalPrice + '\'' +
                ", promoAmount='" + promoAmount + '\'' +
                ", goodsList=" + goodsList +
                ", totalCount='" + totalCount + '\'' +
                ", comment='" + comment + '\'' +
                '}';
    }
}
