/*
 * Holds one shop's details as plain strings, plus a ShareInfo object. Every setter stores its
 * argument unchanged and returns this, so values can be set in one chain such as new
 * ShopCommonInfo().setShopId(id).setShopName(name). No field is validated, parsed or given a
 * default, so each getter returns null until its setter has run.
 */
package com.calrezo.commonframework.common.base.shop;

import com.calrezo.commonframework.common.share.ShareInfo;

/**
 * Mutable and unsynchronized; the instance held by ShopCommonInfoCache is shared, so a setter
 * called by one caller changes what every other caller reads.
 */
public class ShopCommonInfo {
    private String shopId;
    private String shopName;
    private String shopLogo;
    private String shopWeixin;
    /**
     * This and toHomeInfoStatus, auditStatus, hasPayPwd and isBand are strings rather than numbers
     * or booleans, so any check on them has to be a string comparison, and any value, null
     * included, is accepted.
     */
    private String starLevel;
    private String toHomeInfoStatus;
    private String auditStatus;
    private String hasPayPwd;
    private String isBand;
    private String userId;
    /**
     * The coordinates are strings as well; turning them into numbers, and coping with null or
     * malformed text, is up to the caller.
     */
    private String locationX;
    private String locationY;
    private String wapUrl;
    /**
     * The three coupon fields are set independently, so setting couponId leaves couponStatus and
     * couponDetail as they were, and they can disagree unless all three are set together.
     */
    private String couponStatus;
    private String couponId;
    private String couponDetail;

    /**
     * setShareInfo stores the object reference itself, so later changes to that ShareInfo show
     * through getShareInfo.
     */
    private ShareInfo shareInfo;

    public String getShopId() {
        return shopId;
    }

    /**
     * Returns this instead of void so that calls chain; every setter in the class follows the same
     * pattern.
     */
    public ShopCommonInfo setShopId(String shopId) {
        this.shopId = shopId;
        return this;
    }

    public String getShopName() {
        return shopName;
    }

    public ShopCommonInfo setShopName(String shopName) {
        this.shopName = shopName;
        return this;
    }

    public String getStarLevel() {
        return starLevel;
    }

    public ShopCommonInfo setStarLevel(String starLevel) {
        this.starLevel = starLevel;
        return this;
    }

    public String getToHomeInfoStatus() {
        return toHomeInfoStatus;
    }

    public ShopCommonInfo setToHomeInfoStatus(String toHomeInfoStatus) {
        this.toHomeInfoStatus = toHomeInfoStatus;
        return this;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public ShopCommonInfo setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
        return this;
    }

    public String getHasPayPwd() {
        return hasPayPwd;
    }

    public ShopCommonInfo setHasPayPwd(String hasPayPwd) {
        this.hasPayPwd = hasPayPwd;
        return this;
    }

    public String getIsBand() {
        return isBand;
    }

    public ShopCommonInfo setIsBand(String isBand) {
        this.isBand = isBand;
        return this;
    }

    public String getUserId() {
        return userId;
    }

    public ShopCommonInfo setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public String getLocationX() {
        return locationX;
    }

    public ShopCommonInfo setLocationX(String locationX) {
        this.locationX = locationX;
        return this;
    }

    public String getLocationY() {
        return locationY;
    }

    public ShopCommonInfo setLocationY(String locationY) {
        this.locationY = locationY;
        return this;
    }

    public String getWapUrl() {
        return wapUrl;
    }

    public ShopCommonInfo setWapUrl(String wapUrl) {
        this.wapUrl = wapUrl;
        return this;
    }

    public String getCouponId() {
        return couponId;
    }

    public ShopCommonInfo setCouponId(String couponId) {
        this.couponId = couponId;
        return this;
    }

    public String getCouponDetail() {
        return couponDetail;
    }

    public ShopCommonInfo setCouponDetail(String couponDetail) {
        this.couponDetail = couponDetail;
        return this;
    }

    public String getCouponStatus() {
        return couponStatus;
    }

    public ShopCommonInfo setCouponStatus(String couponStatus) {
        this.couponStatus = couponStatus;
        return this;
    }

    public String getShopLogo() {
        return shopLogo;
    }

    public ShopCommonInfo setShopLogo(String shopLogo) {
        this.shopLogo = shopLogo;
        return this;
    }

    public String getShopWeixin() {
        return shopWeixin;
    }

    public ShopCommonInfo setShopWeixin(String shopWeixin) {
        this.shopWeixin = shopWeixin;
        return this;
    }

    public ShareInfo getShareInfo() {
        return shareInfo;
    }

    public ShopCommonInfo setShareInfo(ShareInfo shareInfo) {
        this.shareInfo = shareInfo;
        return this;
    }
}
