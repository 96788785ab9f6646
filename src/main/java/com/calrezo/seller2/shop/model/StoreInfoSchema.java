/*
 * Serializable store profile. It covers name, address, region names and ids, coordinates, a brief,
 * a weixin string, a time window, a range, the store id, a licence audit status and three URLs.
 * Each field is a string property with a plain getter and setter and no validation, so every field
 * may be null. Callers must parse values such as coordinates, times and rangeNum themselves.
 */
package com.calrezo.seller2.shop.model;

import java.io.Serializable;

/**
 * 店铺信息（storeinfo.do 的 storeInfo）
 */
public class StoreInfoSchema implements Serializable {

    /**
     * storeUrl, storeLogourl and dbarUrl are independent URL strings, and none of them is derived
     * from another.
     */
    private String storeUrl;
    private String storeName;
    private String storeAddr;
    /**
     * areaName, provinceName and cityName pair with areaId, provinceId and cityId, but each is set
     * on its own, so names and ids can disagree.
     */
    private String areaName;
    private String storeType;
    private String brief;
    /**
     * Coordinates kept as text. CalculateUtil.getDouble converts them and returns 0 for empty or
     * bad values, so a missing location reads as 0.0, 0.0.
     */
    private String latitude;
    private String longitude;
    private String provinceName;
    private String cityName;
    private String provinceId;
    private String cityId;
    private String areaId;
    private String weixin;
    /**
     * Start and end of a time window as free text. The accessors keep the spelling toHomeStarTime,
     * and no time format is enforced here.
     */
    private String toHomeStarTime;
    private String toHomeEndTime;
    /**
     * rangeId, rangeNum and rangeName describe one range. rangeNum is text, and
     * CalculateUtil.getInt gives 0 for empty or bad input and truncates decimals, so "2.5" becomes
     * 2.
     */
    private String rangeId;
    private String rangeNum;
    private String rangeName;
    private String storeId;
    /**
     * Audit status as a string; its allowed values are not defined in this class.
     */
    private String licenseAuditStatus;
    private String storeLogourl;
    private String dbarUrl;

    public String getStoreUrl() {
        return storeUrl;
    }

    public void setStoreUrl(String storeUrl) {
        this.storeUrl = storeUrl;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreAddr() {
        return storeAddr;
    }

    public void setStoreAddr(String storeAddr) {
        this.storeAddr = storeAddr;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getStoreType() {
        return storeType;
    }

    public void setStoreType(String storeType) {
        this.storeType = storeType;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getWeixin() {
        return weixin;
    }

    public void setWeixin(String weixin) {
        this.weixin = weixin;
    }

    public String getToHomeStarTime() {
        return toHomeStarTime;
    }

    public void setToHomeStarTime(String toHomeStarTime) {
        this.toHomeStarTime = toHomeStarTime;
    }

    public String getToHomeEndTime() {
        return toHomeEndTime;
    }

    public void setToHomeEndTime(String toHomeEndTime) {
        this.toHomeEndTime = toHomeEndTime;
    }

    public String getRangeId() {
        return rangeId;
    }

    public void setRangeId(String rangeId) {
        this.rangeId = rangeId;
    }

    public String getRangeNum() {
        return rangeNum;
    }

    public void setRangeNum(String rangeNum) {
        this.rangeNum = rangeNum;
    }

    public String getRangeName() {
        return rangeName;
    }

    public void setRangeName(String rangeName) {
        this.rangeName = rangeName;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getLicenseAuditStatus() {
        return licenseAuditStatus;
    }

    public void setLicenseAuditStatus(String licenseAuditStatus) {
        this.licenseAuditStatus = licenseAuditStatus;
    }

    public String getStoreLogourl() {
        return storeLogourl;
    }

    public void setStoreLogourl(String storeLogourl) {
        this.storeLogourl = storeLogourl;
    }

    public String getDbarUrl() {
        return dbarUrl;
    }

    public void setDbarUrl(String dbarUrl) {
        this.dbarUrl = dbarUrl;
    }

}
