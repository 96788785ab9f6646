/*
 * Carries one integer refresh type for the on-sale goods list, set through either constructor or
 * the setter and read back with the getter.
 */
package com.calrezo.sellermodule.goodsmanager.goods.model.entity;

/**
 * 类描述：在售商品列表刷新的实体类
 */
public class OnSaleGoodsRefreshGoodsListEntity {

    /**
     * Stays -1 unless a value is passed to the constructor or setter; no range is checked.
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
