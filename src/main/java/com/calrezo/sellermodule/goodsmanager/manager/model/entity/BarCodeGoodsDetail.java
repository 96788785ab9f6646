/*
 * Plain data holder that pairs a scanned bar code, its scan result and its scan type with the
 * matching goods info.
 */
package com.calrezo.sellermodule.goodsmanager.manager.model.entity;

import com.calrezo.sellermodule.goodsmanager.goods.model.entity.SelfGoodsEntity;

public class BarCodeGoodsDetail {
    public SelfGoodsEntity goodsInfo;
    public String barCode;
    public String scanResult;
    public String scanType;
}
