/*
 * One product in an order: name, amount, price, goodsDrawPrice, logo address and its reship status
 * code and name. Every value is a string and no arithmetic or formatting happens here, so prices
 * and amounts must be parsed by whoever computes with them. The status code and name are set
 * independently and are not checked against each other.
 */
package com.calrezo.seller2.order.model;

import java.io.Serializable;

/**
 * 订单商品
 */
public class OrderGoodsModel implements Serializable {

    private String goodsName;
    private String goodsAmount;
    private String goodsPrice;
    private String goodsDrawPrice;
    private String goodsLogoUrl;
    private String reshipStatus;
    /**
     * The field and its accessors are spelled reshipStatuName, and that spelling must stay as is
     * for code that uses these accessors.
     */
    private String reshipStatuName;

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsAmount() {
        return goodsAmount;
    }

    public void setGoodsAmount(String goodsAmount) {
        this.goodsAmount = goodsAmount;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public String getGoodsDrawPrice() {
        return goodsDrawPrice;
    }

    public void setGoodsDrawPrice(String goodsDrawPrice) {
        this.goodsDrawPrice = goodsDrawPrice;
    }

    public String getGoodsLogoUrl() {
        return goodsLogoUrl;
    }

    public void setGoodsLogoUrl(String goodsLogoUrl) {
        this.goodsLogoUrl = goodsLogoUrl;
    }

    public String getReshipStatus() {
        return reshipStatus;
    }

    public void setReshipStatus(String reshipStatus) {
        this.reshipStatus = reshipStatus;
    }

    public String getReshipStatuName() {
        return reshipStatuName;
    }

    public void setReshipStatuName(String reshipStatuName) {
        this.reshipStatuName = reshipStatuName;
    }

}
