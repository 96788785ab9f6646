/*
 * One shop ad entry with its id, picture URL and title, all read-only strings.
 */
package com.calrezo.sellermodule.shopsetting.ad.model.entity;

/**
 * 店铺广告（轮播图、楼层）列表项
 */
public class ShopAdverEntity {

    private String adverId;
    private String adverPicUrl;
    private String adverTitle;

    public String getAdverId() {
        return adverId;
    }

    public String getAdverPicUrl() {
        return adverPicUrl;
    }

    public String getAdverTitle() {
        return adverTitle;
    }
}
