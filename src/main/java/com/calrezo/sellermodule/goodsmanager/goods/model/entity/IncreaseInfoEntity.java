/*
 * Holds price-increase data as strings and copies it unchanged into IncreaseInfoViewModel.
 * increaseRate and maxIncreaseRate are paired, as are price and maxPrice.
 */
package com.calrezo.sellermodule.goodsmanager.goods.model.entity;

import com.calrezo.sellermodule.goodsmanager.goods.model.viewmodel.IncreaseInfoViewModel;

/**
 * 调价数据
 */

public class IncreaseInfoEntity {
    private String id;
    private String increaseRate;//涨幅（注意首页提价弹窗属性:increaseRate为百分比Y轴坐标最小值，maxIncreaseRate为最大值）
    private String maxIncreaseRate;//涨幅最大值（注意首页提价弹窗属性:increaseRate为百分比Y轴坐标最小值，maxIncreaseRate为最大值）
    private String price;//涨幅
    private String maxPrice;//涨幅最大值

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    /**
     * Builds a new view model on each call and copies all five fields as they are, with no
     * parsing. Null or non-numeric strings therefore pass straight through.
     */
    public IncreaseInfoViewModel transformViewModel() {
        IncreaseInfoViewModel increaseInfoViewModel = new IncreaseInfoViewModel();
        increaseInfoViewModel.setId(getId());
        increaseInfoViewModel.setIncreaseRate(getIncreaseRate());
        increaseInfoViewModel.setMaxIncreaseRate(getMaxIncreaseRate());
        increaseInfoViewModel.setPrice(getPrice());
        increaseInfoViewModel.setMaxPrice(getMaxPrice());
        return increaseInfoViewModel;
    }


    @Override
    public String toString() {
        // Includes all five fields, each quoted, for logging.
        return "IncreaseInfoEntity{" +
                "id='" + id + '\'' +
                ", increaseRate='" + increaseRate + '\'' +
                ", maxIncreaseRate='" + maxIncreaseRate + '\'' +
                ", price='" + price + '\'' +
                ", maxPrice='" + maxPrice + '\'' +
                '}';
    }
}
