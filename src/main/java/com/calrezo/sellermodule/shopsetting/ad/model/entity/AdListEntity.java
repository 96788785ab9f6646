/*
 * Data holder for a shop's advertising page: a carousel list and a floor-ad list, both of
 * ShopAdverEntity, plus the shop's URL. No defaults are set, so an unset list is null rather than
 * empty.
 */
package com.calrezo.sellermodule.shopsetting.ad.model.entity;

import java.util.List;

/**
 * 店铺广告商品信息
 */

public class AdListEntity {

    /**
     * 店铺轮播图信息列表
     */
    private List<ShopAdverEntity> bannerList;
    /**
     * 店铺楼层广告信息列表
     */
    private List<ShopAdverEntity> floorList;
    /**
     * 店铺详情链接
     */
    private String shopURL;

    public List<ShopAdverEntity> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<ShopAdverEntity> bannerList) {
        this.bannerList = bannerList;
    }

    public List<ShopAdverEntity> getFloorList() {
        return floorList;
    }

    public void setFloorList(List<ShopAdverEntity> floorList) {
        this.floorList = floorList;
    }

    public String getShopURL() {
        return shopURL;
    }

    public void setShopURL(String shopURL) {
        this.shopURL = shopURL;
    }
}
