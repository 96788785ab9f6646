/*
 * Pairs a GoodsViewModel with an int type tag that defaults to 0 through its field initializer.
 * The setter stores any int, so values beyond the two documented codes are not rejected.
 */
package com.calrezo.sellermodule.goods.model.viewmodel;

public class OnSaleGoodsViewModel {
    private int type=0; //0 商品  1 留白项
    private GoodsViewModel goodsViewModel;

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
