/*
 * Bridges this app's share data to the common framework's share helper. One process-wide instance
 * holds the last ShareInfo passed to setShareInfo. showShare converts it and hands it to the
 * framework's own singleton, which shows the share panel.
 */
package com.calrezo.seller2.common.onekeyshare;

import android.content.Context;

import com.google.gson.Gson;

/**
 * 分享：交给公共框架的 ShareUtils（字段同名，按 JSON 转换）
 */
public class ShareUtils {

    private static ShareUtils instance;
    private ShareInfo shareInfo;

    /**
     * synchronized so that two threads calling this first at the same time still create only one
     * instance.
     */
    public static synchronized ShareUtils getInstance() {
        if (instance == null) {
            instance = new ShareUtils();
        }
        return instance;
    }

    public ShareUtils setShareInfo(ShareInfo shareInfo) {
        this.shareInfo = shareInfo;
        return this;
    }

    public void showShare(Context context) {
        Gson gson = new Gson();
        // A Gson JSON round trip copies only the fields whose names match in both ShareInfo
        // classes and drops the rest; a null shareInfo is passed on as null.
        com.calrezo.commonframework.common.share.ShareInfo info = shareInfo == null ? null
                : gson.fromJson(gson.toJson(shareInfo), com.calrezo.commonframework.common.share.ShareInfo.class);
        com.calrezo.commonframework.common.share.ShareUtils.getInstance().setShareInfo(info).showShare(context);
    }

    /**
     * silent 无区别：分享面板总是显示
     */
    public void showShare(Context context, boolean silent) {
        showShare(context);
    }
}
