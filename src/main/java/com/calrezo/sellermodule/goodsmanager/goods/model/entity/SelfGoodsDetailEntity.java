/*
 * Pairs one SelfGoodsEntity with one ShareInfo through plain getters and setters. Nothing is set
 * at construction, so both fields stay null until a setter runs.
 */
package com.calrezo.sellermodule.goodsmanager.goods.model.entity;

import com.calrezo.commonframework.common.share.ShareInfo;

public class SelfGoodsDetailEntity {

    private SelfGoodsEntity goodsInfo;
    private ShareInfo shareInfo;

    public SelfGoodsEntity getGoodsInfo() {
        return goodsInfo;
    }

    public void setGoodsInfo(SelfGoodsEntity goodsInfo) {
        this.goodsInfo = goodsInfo;
    }

    public ShareInfo getShareInfo() {
        return shareInfo;
    }

    public void setShareInfo(ShareInfo shareInfo) {
        this.shareInfo = shareInfo;
    }
}
