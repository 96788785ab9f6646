/*
 * Mutable pairing of one goods record with a supplier record. Both fields start null and are
 * stored by reference.
 */
package com.calrezo.cloudshopmodule.commodity.model.entity;

/**
 * @desc 商品详情
 */


public class GoodsDetailEntity {

    private GoodsEntity goodsInfo;
    private SupplierInfoEntity supplierInfo;

    public GoodsEntity getGoodsInfo() {
        return goodsInfo;
    }

    public void setGoodsInfo(GoodsEntity goodsInfo) {
        this.goodsInfo = goodsInfo;
    }

    public SupplierInfoEntity getSupplierInfo() {
        return supplierInfo;
    }

    public void setSupplierInfo(SupplierInfoEntity supplierInfo) {
        this.supplierInfo = supplierInfo;
    }
}
