/*
 * Holds one ShareInfo with a getter and setter. toString embeds the ShareInfo's own toString, so
 * the log text depends on that class.
 */
package com.calrezo.sellermodule.goods.model.entity;

import com.calrezo.commonframework.common.share.ShareInfo;

public class OnSaleGoodsShareEntity {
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
