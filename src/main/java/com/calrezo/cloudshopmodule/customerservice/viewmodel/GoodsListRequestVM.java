/*
 * Immutable pair of goods id and spec id, both set in the constructor and exposed only through
 * getters.
 */
package com.calrezo.cloudshopmodule.customerservice.viewmodel;


/**
 * 申请退货时提交的一条商品 (转成 json).
 */
public class GoodsListRequestVM {

    private String goodsId;
    private String goodsSpecId;

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsSpecId() {
        return goodsSpecId;
    }
    public GoodsListRequestVM(String goodsId, String goodsSpecId) {
        this.goodsId = goodsId;
        this.goodsSpecId = goodsSpecId;
    }
}
