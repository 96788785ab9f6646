/*
 * Wraps a single GoodsViewModel with no type tag, unlike the on-sale, stock and historical
 * wrappers, each of which adds an int type.
 */
package com.calrezo.sellermodule.goods.model.viewmodel;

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
