/*
 * Serializable bean for one cart line: goods and spec ids, display data, a status with a change
 * message, several counts and a price kept as strings, and a boolean checked flag, the only
 * non-string field. Every field starts null (checked starts false) and is set only through its
 * setter. Nothing is validated or parsed, so a caller doing arithmetic on numInCart, goodsPrice or
 * minBuyNum must parse them and handle null or non-numeric text itself.
 */
package com.calrezo.cloudshopmodule.shopcart.model.bean;

import java.io.Serializable;

public class Goods implements Serializable{
    private String goodsId;
    private String goodsName;
    private String specId;
    /**
     * Kept as raw text; this class never parses it, so its format is whatever the setter was
     * given.
     */
    private String goodsSpecJson;
    /**
     * A string, not a number, like goodsQuantity, goodsInventory and minBuyNum: they need parsing
     * before any comparison, since as text "10" sorts before "9".
     */
    private String numInCart;
    private String goodsPrice;
    private String goodsQuantity;
    private String goodsInventory;
    private String goodsLogo;
    private String goodsStatus;
    private String changeMessage;
    private String minBuyNum;
    /**
     * The only primitive field, so it defaults to false rather than null and always prints as true
     * or false.
     */
    private boolean checked;
    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getSpecId() {
        return specId;
    }

    public void setSpecId(String specId) {
        this.specId = specId;
    }

    public String getGoodsSpecJson() {
        return goodsSpecJson;
    }

    public void setGoodsSpecJson(String goodsSpecJson) {
        this.goodsSpecJson = goodsSpecJson;
    }

    public String getNumInCart() {
        return numInCart;
    }

    public void setNumInCart(String numInCart) {
        this.numInCart = numInCart;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public String getGoodsQuantity() {
        return goodsQuantity;
    }

    public void setGoodsQuantity(String goodsQuantity) {
        this.goodsQuantity = goodsQuantity;
    }

    public String getGoodsInventory() {
        return goodsInventory;
    }

    public void setGoodsInventory(String goodsInventory) {
        this.goodsInventory = goodsInventory;
    }

    public String getGoodsLogo() {
        return goodsLogo;
    }

    public void setGoodsLogo(String goodsLogo) {
        this.goodsLogo = goodsLogo;
    }

    public String getGoodsStatus() {
        return goodsStatus;
    }

    public void setGoodsStatus(String goodsStatus) {
        this.goodsStatus = goodsStatus;
    }

    public String getChangeMessage() {
        return changeMessage;
    }

    public void setChangeMessage(String changeMessage) {
        this.changeMessage = changeMessage;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getMinBuyNum() {
        return minBuyNum;
    }

    public void setMinBuyNum(String minBuyNum) {
        this.minBuyNum = minBuyNum;
    }

    @Override
    public String toString() {
        // Prints goodsInventory without quotes while the other string fields are quoted, so a null
        // inventory shows as goodsInventory=null and "5" as goodsInventory=5.
        return "Goods{" +
                "goodsId='" + goodsId + '\'' +
                ", goodsName='" + goodsName + '\'' +
                ", specId='" + specId + '\'' +
                ", goodsSpecJson='" + goodsSpecJson + '\'' +
                ", numInCart='" + numInCart + '\'' +
                ", goodsPrice='" + goodsPrice + '\'' +
                ", goodsQuantity='" + goodsQuantity + '\'' +
                ", goodsInventory=" + goodsInventory +
                ", goodsLogo='" + goodsLogo + '\'' +
                ", goodsStatus='" + goodsStatus + '\'' +
                ", changeMessage='" + changeMessage + '\'' +
                ", minBuyNum='" + minBuyNum + '\'' +
                ", checked=" + checked +
                '}';
    }
}
