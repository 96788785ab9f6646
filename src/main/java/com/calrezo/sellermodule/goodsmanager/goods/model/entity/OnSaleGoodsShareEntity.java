/*
 * Wraps one ShareInfo for sharing goods from the on-sale screen, exposed through a getter and a
 * setter.
 */
package com.calrezo.sellermodule.goodsmanager.goods.model.entity;

import com.calrezo.commonframework.common.share.ShareInfo;

/**
 * 类描述：在售界面商品的分享
 */
public class OnSaleGoodsShareEntity {

    /**
     * Null until setShareInfo is called; the setter keeps the given object, not a copy.
     */
    private ShareInfo shareInfo;

    public ShareInfo getShareInfo() {
        return shareInfo;
    }

    public void setShareInfo(ShareInfo shareInfo) {
        this.shareInfo = shareInfo;
    }

    @Override
    public String toString() {
        return "OnSaleGoodsShareEntity{" +
                "shareInfo=" + shareInfo +
                '}';
    }
}
