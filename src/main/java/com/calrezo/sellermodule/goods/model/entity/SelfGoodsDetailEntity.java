/*
 * Pairs a SelfGoodsEntity with a ShareInfo in one object, each reachable through a getter and
 * setter. Unlike the SelfGoodsEntity it holds, this class is not Parcelable, and both fields stay
 * null until they are set.
 */
package com.calrezo.sellermodule.goods.model.entity;

import com.calrezo.commonframework.common.share.ShareInfo;

/**
 * 商品详情(side,查看我已经发布的商品详情)
 */
public class SelfGoodsDetailEntity {


    private SelfGoodsEntity goodsInfo;//商品信息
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
