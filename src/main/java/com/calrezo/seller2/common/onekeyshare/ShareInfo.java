/*
 * Serializable bean for share content: title, title link, text, image url and url.
 */
package com.calrezo.seller2.common.onekeyshare;

import java.io.Serializable;

/**
 * 分享内容（服务端返回的 shareInfo 或本地拼出）
 */
public class ShareInfo implements Serializable {

    private String title;
    private String titleUrl;
    private String text;
    private String imgUrl;
    /**
     * This field has only a getter here, so nothing in this class sets it.
     */
    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitleUrl() {
        return titleUrl;
    }

    public void setTitleUrl(String titleUrl) {
        this.titleUrl = titleUrl;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getUrl() {
        return url;
    }
}
