/*
 * Goods picked on the H5 page: id, type, image, name and price. There are getters only and no
 * constructor arguments, so the fields must be filled from outside this code, such as by a JSON
 * parser.
 */
package com.calrezo.sellermodule.shopsetting.ad.model.viewmodel;

/**
 * H5 选择商品后通知（addGoodsLinkNotification）的内容
 */
public class GoodsEventBus {

    private String goodsId;
    private String goodsType;
    private String goodsImg;
    private String goodsName;
    private String goodsPrice;

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public String getGoodsImg() {
        return goodsImg;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }
}
