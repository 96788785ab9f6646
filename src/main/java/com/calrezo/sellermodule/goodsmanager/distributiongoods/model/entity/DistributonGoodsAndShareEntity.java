/*
 * Pairs one DisGoodsDetailEntity with a ShareInfo; DistributionGoodsModel.getGoodsDetail emits
 * this type. This shareInfo is a separate field from the one inside goodsDetail.
 */
package com.calrezo.sellermodule.goodsmanager.distributiongoods.model.entity;

import com.calrezo.commonframework.common.share.ShareInfo;

public class DistributonGoodsAndShareEntity {
    private DisGoodsDetailEntity goodsDetail;
    private ShareInfo shareInfo;

    public DisGoodsDetailEntity getGoodsDetail() {
        return goodsDetail;
    }

    public void setGoodsDetail(DisGoodsDetailEntity goodsDetail) {
        this.goodsDetail = goodsDetail;
    }

    public ShareInfo getShareInfo() {
        return shareInfo;
    }

    public void setShareInfo(ShareInfo shareInfo) {
        this.shareInfo = shareInfo;
    }
}
