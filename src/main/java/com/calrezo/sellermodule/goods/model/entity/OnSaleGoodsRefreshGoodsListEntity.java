/*
 * Wraps a single int refresh type with a getter and setter, starting at -1 unless a type is passed
 * to the constructor.
 */
package com.calrezo.sellermodule.goods.model.entity;

public class OnSaleGoodsRefreshGoodsListEntity {
    /**
     * -1 is what a caller reads back when no type was passed to the constructor or setter.
     */
    private int refreshType = -1;

    public OnSaleGoodsRefreshGoodsListEntity() {
    }

    public OnSaleGoodsRefreshGoodsListEntity(int refreshType) {
        this.refreshType = refreshType;
    }


    public int getRefreshType() {
        return refreshType;
    }

    public void setRefreshType(int refreshType) {
        this.refreshType = refreshType;
    }

    @Override
    public String toString() {
        return "OnRefreshGoodsListEntity{" +
                "refreshType=" + refreshType +
                '}';
    }
}
