/*
 * Holds the values for a price-adjustment dialog: an id, a price and its maximum, and an increase
 * rate and its maximum. All five are kept as strings, so no numeric parsing or range check happens
 * in this class, and nothing here compares a value against its maximum.
 */
package com.calrezo.sellermodule.goodsmanager.goods.model.viewmodel;
/**
 * 调价弹窗数据
 */
public class IncreaseInfoViewModel {
    private String id;
    private String price;
    private String maxPrice;
    private String increaseRate;
    private String maxIncreaseRate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(String maxPrice) {
        this.maxPrice = maxPrice;
    }

    public String getIncreaseRate() {
        return increaseRate;
    }

    public void setIncreaseRate(String increaseRate) {
        this.increaseRate = increaseRate;
    }

    public String getMaxIncreaseRate() {
        return maxIncreaseRate;
    }

    public void setMaxIncreaseRate(String maxIncreaseRate) {
        this.maxIncreaseRate = maxIncreaseRate;
    }
}
