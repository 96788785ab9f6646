/*
 * Holds a goods detail and its share info side by side. getGoodsDetail copies the share info into
 * the detail before returning it.
 */
package com.calrezo.sellermodule.goodsmanager.manager.model.entity;

import com.calrezo.commonframework.common.share.ShareInfo;
import com.calrezo.sellermodule.goodsmanager.distributiongoods.model.entity.DisGoodsDetailEntity;

public class GoodsDetailEntity {
    public ShareInfo shareInfo;
    public DisGoodsDetailEntity goodsDetail;

    /**
     * goodsDetail must be set before this is called, since setShareInfo is called on it without a
     * null check.
     */
    public DisGoodsDetailEntity getGoodsDetail() {
        goodsDetail.setShareInfo(shareInfo);
        return goodsDetail;
    }
}
