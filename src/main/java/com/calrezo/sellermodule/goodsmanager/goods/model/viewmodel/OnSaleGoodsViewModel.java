/*
 * Plain holder for one listed item, wrapping a GoodsViewModel together with an int type that
 * starts at 0 and changes only through its setter; toString prints both fields.
 */
package com.calrezo.sellermodule.goodsmanager.goods.model.viewmodel;

/**
 * 全部产品界面 上架的item
 */

public class OnSaleGoodsViewModel {

    private GoodsViewModel goodsViewModel;

    private int type = 0;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public GoodsViewModel getGoodsViewModel() {
        return goodsViewModel;
    }

    public void setGoodsViewModel(GoodsViewModel goodsViewModel) {
        this.goodsViewModel = goodsViewModel;
    }

    @Override
    public String toString() {
        return "OnSaleGoodsViewModel{" +
                "type=" + type +
                ", goodsViewModel=" + goodsViewModel +
                '}';
    }
}
