/*
 * Carries a list of ShopAdListItemReqEntity entries together with a shop URL string, through plain
 * getters and setters with no logic or validation.
 */
package com.calrezo.sellermodule.shopsetting.shopmanager.model.entity;

import java.util.List;

/**
 * 网页版广告页面
 */

public class ShopAdListReqEntity {


    /**
     * Null until set. getAdList returns the stored list itself.
     */
    private List<ShopAdListItemReqEntity> adList;
    private String shopURL;

    public List<ShopAdListItemReqEntity> getAdList() {
        return adList;
    }

    public void setAdList(List<ShopAdListItemReqEntity> adList) {
        this.adList = adList;
    }

    public String getShopURL() {
        return shopURL;
    }

    public void setShopURL(String shopURL) {
        this.shopURL = shopURL;
    }
}
