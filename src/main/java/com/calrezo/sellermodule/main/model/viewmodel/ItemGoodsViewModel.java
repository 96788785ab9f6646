/*
 * Mutable holder for one shared-market goods item in the home footer. It holds ids, image, name,
 * price and profit price, all as strings with a getter and setter each.
 */
package com.calrezo.sellermodule.main.model.viewmodel;

/**
 * 首页页脚共享市场商品项（item_share_market_goods）。
 */
public class ItemGoodsViewModel {
    private String goodsId;
    /**
     * productId is stored separately from goodsId, and both are kept exactly as set.
     */
    private String productId;
    private String goodsImage;
    private String goodsName;
    /**
     * Prices are strings, so any formatting or arithmetic is left to whoever fills or shows them.
     */
    private String goodsPrice;
    private String goodsProfitPrice;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getGoodsImage() {
        return goodsImage;
    }

    public void setGoodsImage(String goodsImage) {
        this.goodsImage = goodsImage;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public String getGoodsProfitPrice() {
        return goodsProfitPrice;
    }

    public void setGoodsProfitPrice(String goodsProfitPrice) {
        this.goodsProfitPrice = goodsProfitPrice;
    }
}
