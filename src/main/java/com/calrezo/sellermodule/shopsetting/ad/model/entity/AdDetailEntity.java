/*
 * Data holder for one shop advertisement, made of plain fields with getters and setters and no
 * logic. Besides the flat string values, it carries the shop id and two nested objects,
 * adverGoodsInfo and adverTagInfo. No field is initialized, so each stays null until set.
 */
package com.calrezo.sellermodule.shopsetting.ad.model.entity;

/**
 * 广告
 */

public class AdDetailEntity {
    /**
     * 广告id
     */
    private String adverId;
    /**
     * 广告跳转类型
     */
    private String adverJumpType;
    /**
     * 广告位置
     */
    private String adverPosition;
    /**
     * 广告排序id
     */
    private String adverSortId;
    /**
     * 广告标题
     */
    private String adverTitle;
    /**
     * 广告图片链接
     */
    private String adverPicUrl;

    /**
     * 广告跳转商品详情
     */
    private AdverGoodsInfoEntity adverGoodsInfo;

    /**
     * These accessors for adverTagInfo sit above the field's declaration. Java allows this, and
     * they behave like the other getter and setter pairs.
     */
    public AdverTagEntity getAdverTagInfo() {
        return adverTagInfo;
    }

    public void setAdverTagInfo(AdverTagEntity adverTagInfo) {
        this.adverTagInfo = adverTagInfo;
    }

    /**
     * 广告跳转tag
     */
    private AdverTagEntity adverTagInfo;
    /**
     * 店铺id
     */
    private String shopId;

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getAdverId() {
        return adverId;
    }

    public void setAdverId(String adverId) {
        this.adverId = adverId;
    }

    public String getAdverTitle() {
        return adverTitle;
    }

    public void setAdverTitle(String adverTitle) {
        this.adverTitle = adverTitle;
    }

    public String getAdverPosition() {
        return adverPosition;
    }

    public void setAdverPosition(String adverPosition) {
        this.adverPosition = adverPosition;
    }

    public String getAdverSortId() {
        return adverSortId;
    }

    public void setAdverSortId(String adverSortId) {
        this.adverSortId = adverSortId;
    }

    public String getAdverPicUrl() {
        return adverPicUrl;
    }

    public void setAdverPicUrl(String adverPicUrl) {
        this.adverPicUrl = adverPicUrl;
    }

    public String getAdverJumpType() {
        return adverJumpType;
    }

    public void setAdverJumpType(String adverJumpType) {
        this.adverJumpType = adverJumpType;
    }

    /**
     * Returns the nested object itself, so changes made through it are seen by this entity.
     */
    public AdverGoodsInfoEntity getAdverGoodsInfo() {
        return adverGoodsInfo;
    }

    public void setAdverGoodsInfo(AdverGoodsInfoEntity adverGoodsInfo) {
        this.adverGoodsInfo = adverGoodsInfo;
    }
}
