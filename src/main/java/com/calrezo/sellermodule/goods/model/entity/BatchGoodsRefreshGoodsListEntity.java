/*
 * A value holder for one int, refreshType, which is set through an optional constructor argument
 * or the setter.
 */
package com.calrezo.sellermodule.goods.model.entity;

/**
 * desc    :批量修改商品价格：刷新列表
 */

public class BatchGoodsRefreshGoodsListEntity {
    /**
     * Stays -1 when the no-argument constructor is used and no setter call follows, so -1 marks an
     * object built without a type.
     */
    private int refreshType = -1;//用来标志下架或者上架
    public BatchGoodsRefreshGoodsListEntity(){}
    public BatchGoodsRefreshGoodsListEntity(int refreshType){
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
