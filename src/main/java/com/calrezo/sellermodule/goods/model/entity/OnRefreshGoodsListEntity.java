/*
 * Carries a refresh request for a goods list: an int refresh type and, optionally, a
 * GoodsViewModel, set through one of three constructors or the setters.
 */
package com.calrezo.sellermodule.goods.model.entity;

import com.calrezo.sellermodule.goods.model.viewmodel.GoodsViewModel;

/**
 * 刷新商品列表(分类列表)entity
 */

public class OnRefreshGoodsListEntity {
    /**
     * Stays -1 when the no-arg constructor is used and no type is set later.
     */
    private int refreshType = -1;

    private GoodsViewModel goodsViewModel;


    public OnRefreshGoodsListEntity() {
    }

    public OnRefreshGoodsListEntity(int refreshType) {
        this.refreshType = refreshType;
    }

    public OnRefreshGoodsListEntity(GoodsViewModel goodsViewModel, int refreshType) {
        this.goodsViewModel = goodsViewModel;
        this.refreshType = refreshType;
    }

    public int getRefreshType() {
        return refreshType;
    }

    public void setRefreshType(int refreshType) {
        this.refreshType = refreshType;
    }

    public GoodsViewModel getGoodsViewModel() {
        return goodsViewModel;
    }

    public void setGoodsViewModel(GoodsViewModel goodsViewModel) {
        this.goodsViewModel = goodsViewModel;
    }

    @Override
    public String toString() {
        // Prints only refreshType; goodsViewModel is left out of the text.
        return "OnRefreshGoodsListEntity{" +
                "refreshType=" + refreshType +
                '}';
    }
}
