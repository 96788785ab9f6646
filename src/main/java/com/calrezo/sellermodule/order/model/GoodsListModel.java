/*
 * Read-only model of one goods line in an order: name, quantity, price and spec name, all kept as
 * strings.
 */
package com.calrezo.sellermodule.order.model;

/**
 * 类说明: 订单中的商品
 */
public class GoodsListModel {
    private String goodsName;
    /**
     * The quantity is a string, so it must be parsed before any arithmetic.
     */
    private String goodsNum;
    private String goodsPrice;
    private String specName;

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsNum() {
        return goodsNum;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public String getSpecName() {
        return specName;
    }
}
