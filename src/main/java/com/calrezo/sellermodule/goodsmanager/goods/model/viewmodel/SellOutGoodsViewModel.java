/*
 * Holder wrapping a single GoodsViewModel; the recommend and star-league presenters refetch their
 * current page when one arrives on the event bus with a non-null goods model.
 */
package com.calrezo.sellermodule.goodsmanager.goods.model.viewmodel;

/**
 * 全部产品界面 已下架的item
 */

public class SellOutGoodsViewModel {

    private GoodsViewModel goodsViewModel;

    public GoodsViewModel getGoodsViewModel() {
        return goodsViewModel;
    }

    public void setGoodsViewModel(GoodsViewModel goodsViewModel) {
        this.goodsViewModel = goodsViewModel;
    }

    @Override
    public String toString() {
        return "OnSaleGoodsViewModel{" +
                "goodsViewModel=" + goodsViewModel +
                '}';
    }
}
