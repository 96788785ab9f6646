/*
 * Display model for one goods line of an order, field for field the same as NewoderGoodsListVM.
 * Raw values are copied from a GoodsListModel, and prefixes are added when read.
 */
package com.calrezo.sellermodule.order.viewmodel;

import com.calrezo.sellermodule.order.model.GoodsListModel;

/**
 * 订单中一件商品的显示模型
 */
public class WaitGoodsListVM {
    private String goodsName;
    private String goodsNum;
    private String goodsMoney;
    private String specName;

    public WaitGoodsListVM(GoodsListModel goodsModel) {
        this.goodsName = goodsModel.getGoodsName();
        this.goodsNum = goodsModel.getGoodsNum();
        this.goodsMoney = goodsModel.getGoodsPrice();
        this.specName = goodsModel.getSpecName();
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsNum() {
        // The count is shown after an "x", e.g. "2" becomes "x2".
        return "x" + goodsNum;
    }

    public String getGoodsMoney() {
        return "¥ " + goodsMoney;
    }

    public String getSpecName() {
        return specName;
    }
}
