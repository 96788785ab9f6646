/*
 * Shows the share panel. setShareInfo stores the content and text on the singleton, and showShare
 * then builds the panel from them. The state persists, so a later showShare reuses the last
 * content until it is replaced.
 */
package com.calrezo.commonframework.common.share;

import android.content.Context;
import android.text.TextUtils;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

/**
 * 一键分享（ShareSDK）
 */
public class ShareUtils {

    private static ShareUtils instance;
    private ShareInfo shareInfo;
    private String text;

    public static synchronized ShareUtils getInstance() {
        if (instance == null) {
            instance = new ShareUtils();
        }
        return instance;
    }

    public ShareUtils setShareInfo(ShareInfo shareInfo) {
        // Defaults the text to shareInfo's own text; a null shareInfo stores nulls, and showShare
        // then does nothing.
        return setShareInfo(shareInfo, shareInfo == null ? null : shareInfo.getText());
    }

    /**
     * @param text 分享文字，代替 shareInfo 中的 text
     */
    public ShareUtils setShareInfo(ShareInfo shareInfo, String text) {
        this.shareInfo = shareInfo;
        this.text = text;
        return this;
    }

    /**
     * 弹出分享面板；没有分享内容时不显示
     */
    public void showShare(Context context) {
        if (shareInfo == null || context == null) {
            return;
        }
        // Initialises the SDK on each call, before the panel is built.
        ShareSDK.initSDK(context);
        OnekeyShare oks = new OnekeyShare();
        oks.setTitle(shareInfo.getTitle());
        // 没有单独的链接时，标题和内容都链接到 titleUrl
        oks.setTitleUrl(shareInfo.getTitleUrl());
        // Uses the stored text rather than shareInfo's, so an override passed to setShareInfo
        // takes effect.
        oks.setText(text);
        oks.setImageUrl(shareInfo.getImgUrl());
        oks.setUrl(TextUtils.isEmpty(shareInfo.getUrl()) ? shareInfo.getTitleUrl() : shareInfo.getUrl());
        oks.show(context);
    }
}
