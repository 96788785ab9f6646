/*
 * Search-result goods entry holding only its logo image URL.
 */
package com.calrezo.sellermodule.order.model;

/**
 * 类说明: 订单搜索结果中的商品
 */
public class OrderSearchGoods {
    private String goodsLogoUrl;

    public String getGoodsLogoUrl() {
        return goodsLogoUrl;
    }
}
