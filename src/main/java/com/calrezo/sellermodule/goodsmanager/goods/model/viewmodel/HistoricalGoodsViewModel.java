/*
 * Holder pairing a GoodsViewModel with an int type that starts at 0; AllStarLeaguePresenter
 * reloads its list on receiving one whose goods model is non-null.
 */
package com.calrezo.sellermodule.goodsmanager.goods.model.viewmodel;

public class HistoricalGoodsViewModel {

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
        return "StockGoodsViewModel{" +
                "type=" + type +
                ", goodsViewModel=" + goodsViewModel +
                '}';
    }
}
