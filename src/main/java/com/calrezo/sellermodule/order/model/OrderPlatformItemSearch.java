/*
 * Extends OrderItemSearch with a delivery fee, a commission value, and two lists read from the
 * JSON keys goodsList and logoList. The no-argument constructor starts both lists empty rather
 * than null.
 */
package com.calrezo.sellermodule.order.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 类说明:  订单 实体bean
 */

public class OrderPlatformItemSearch extends OrderItemSearch {

    /**
     * 配送费
     */
    private String deliveryFee;
    /**
     * 抽成
     */
    private String drawPrice;
    /**
     * 商品列表
     */
    @SerializedName("goodsList")
    private List<OrderSearchGoods> orderSearchGoods;
    /**
     * 订单 图片
     */
    @SerializedName("logoList")
    private List<String> goodsImages;

    public List<String> getGoodsImages() {
        return goodsImages;
    }

    public void setGoodsImages(List<String> goodsImages) {
        this.goodsImages = goodsImages;
    }

    public String getDeliveryFee() {
        return deliveryFee;
    }

    public void setDeliveryFee(String deliveryFee) {
        this.deliveryFee = deliveryFee;
    }

    public String getDrawPrice() {
        return drawPrice;
    }

    public void setDrawPrice(String drawPrice) {
        this.drawPrice = drawPrice;
    }

    /**
     * Gson uses this no-argument constructor, so a response that lacks goodsList or logoList
     * leaves empty lists. An explicit JSON null still overwrites them with null.
     */
    public OrderPlatformItemSearch() {
        orderSearchGoods = new ArrayList<>();
        goodsImages = new ArrayList<>();
    }

    public List<OrderSearchGoods> getOrderSearchGoods() {
        return orderSearchGoods;
    }

    /**
     * Stores the given reference directly, so passing null undoes the empty-list default.
     */
    public void setOrderSearchGoods(List<OrderSearchGoods> orderSearchGoods) {
        this.orderSearchGoods = orderSearchGoods;
    }

}
