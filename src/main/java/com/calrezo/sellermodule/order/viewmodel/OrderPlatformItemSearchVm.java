/*
 * Extends the order search item with fields for platform orders: a goods count, a delivery fee and
 * a draw amount kept as text, and a list of goods image addresses.
 */
package com.calrezo.sellermodule.order.viewmodel;

import java.util.ArrayList;
import java.util.List;

public class OrderPlatformItemSearchVm extends OrderItemSearchVm {
    /**
     * 商品的数量
     */
    private int goodsCount;
    /**
     * 运费
     */
    private String deliveryFee;
    /**
     * 提款金额
     */
    private String drawPrice;
    /**
     * 商品图片集合
     */
    private List<String> goodsImages;

    /**
     * The image list starts empty rather than null, so callers can add to it or iterate it before
     * any setter runs; setGoodsImages replaces it outright, null included.
     */
    public OrderPlatformItemSearchVm() {
        goodsImages = new ArrayList<>();
    }
    public List<String> getGoodsImages() {
        return goodsImages;
    }

    public void setGoodsImages(List<String> goodsImages) {
        this.goodsImages = goodsImages;
    }

    public int getGoodsCount() {
        return goodsCount;
    }

    public void setGoodsCount(int goodsCount) {
        this.goodsCount = goodsCount;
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
}
