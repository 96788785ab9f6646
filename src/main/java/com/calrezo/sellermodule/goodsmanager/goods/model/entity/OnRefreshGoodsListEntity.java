/*
 * Carries a request to refresh a goods list: an int refresh type and, optionally, the
 * GoodsViewModel that the refresh concerns. The refresh type starts at -1 unless a constructor or
 * setter gives it a value, and goodsViewModel stays null unless the two-argument constructor or
 * its setter is used.
 */
package com.calrezo.sellermodule.goodsmanager.goods.model.entity;

import com.calrezo.sellermodule.goodsmanager.goods.model.viewmodel.GoodsViewModel;

public class OnRefreshGoodsListEntity {

    /**
     * -1 is what the no-argument constructor leaves in place, so a receiver can tell an event
     * built without a type from one built with an explicit type.
     */
    private int refreshType=-1;
    private GoodsViewModel goodsViewModel;

    public OnRefreshGoodsListEntity(){}

    public OnRefreshGoodsListEntity(int refreshType) {
        this.refreshType = refreshType;
    }

    public OnRefreshGoodsListEntity(GoodsViewModel goodsViewModel,int refreshType) {
        this.goodsViewModel=goodsViewModel;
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
        // Only refreshType is printed, and goodsViewModel is left out of the output.
        return "OnRefreshGoodsListEntity{" +
                "refreshType=" + refreshType +
                '}';
    }
}
