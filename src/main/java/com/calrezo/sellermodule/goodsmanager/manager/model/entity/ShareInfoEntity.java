/*
 * Wraps a single ShareInfo in one field with a plain getter and setter, so share data travels as
 * one object.
 */
package com.calrezo.sellermodule.goodsmanager.manager.model.entity;

import com.calrezo.commonframework.common.share.ShareInfo;

public class ShareInfoEntity {
    public ShareInfo shareInfo;

    public ShareInfo getShareInfo() {
        return shareInfo;
    }

    public void setShareInfo(ShareInfo shareInfo) {
        this.shareInfo = shareInfo;
    }
}
