/*
 * Plain data holder for home delivery settings: apart from deliveryTimeSchema, every value is a
 * String, including amounts, fees, switches and times, so callers must parse or compare them
 * themselves. Accessors assign and return the stored reference with no validation, conversion or
 * defaults, so any field never set reads as null.
 */
package com.calrezo.sellermodule.shopsetting.homedelivery.model.entity;

/**
 * 首页--配送--配送设置实体数据
 */
public class HomeDeliveryDataEntity {
    /**
     * Start and end times are separate strings; nothing here checks their format or that the start
     * precedes the end.
     */
    private String toHomeStartime; //送货上门时间起
    private String toHomeEndtime; //送货上门时间止
    private String guidUrl; //送货时段说明url
    private String toHomeStatus;//送货上门开关状态
    /**
     * Amounts are kept as text, so any numeric checks or arithmetic happen in the caller.
     */
    private String minHomePrice; //起送金额
    private String toHomeFee; //送货费用
    private String transFeeStatus;  //运费开关
    private String feeUnit;   //计费单位
    private String minTransFee;//最低运费
    /**
     * A status separate from toHomeStatus and transFeeStatus; this class gives it no meaning of
     * its own.
     */
    private String status;
    private String toHomeLocations;//定位数据
    private String remark;//备注
    private String locationGPRS;
    /**
     * The only non-String field; the setter stores the given object as is, null included.
     */
    private DeliveryTimeEntity deliveryTimeSchema;
    private String toHomeRangeId;

    /**
     * Accessors are not in field order; each reads or writes only its own field.
     */
    public String getToHomeStatus() {
        return toHomeStatus;
    }

    public void setToHomeStatus(String toHomeStatus) {
        this.toHomeStatus = toHomeStatus;
    }

    public String getGuidUrl() {
        return guidUrl;
    }

    public void setGuidUrl(String guidUrl) {
        this.guidUrl = guidUrl;
    }

    public String getToHomeStartime() {
        return toHomeStartime;
    }

    public void setToHomeStartime(String toHomeStartime) {
        this.toHomeStartime = toHomeStartime;
    }

    public String getToHomeEndtime() {
        return toHomeEndtime;
    }

    public void setToHomeEndtime(String toHomeEndtime) {
        this.toHomeEndtime = toHomeEndtime;
    }

    public String getToHomeLocations() {
        return toHomeLocations;
    }

    public void setToHomeLocations(String toHomeLocations) {
        this.toHomeLocations = toHomeLocations;
    }

    public DeliveryTimeEntity getDeliveryTimeSchema() {
        return deliveryTimeSchema;
    }

    public void setDeliveryTimeSchema(DeliveryTimeEntity deliveryTimeSchema) {
        this.deliveryTimeSchema = deliveryTimeSchema;
    }

    public String getToHomeFee() {
        return toHomeFee;
    }

    public void setToHomeFee(String toHomeFee) {
        this.toHomeFee = toHomeFee;
    }

    public String getMinHomePrice() {
        return minHomePrice;
    }

    public void setMinHomePrice(String minHomePrice) {
        this.minHomePrice = minHomePrice;
    }

    public String getTransFeeStatus() {
        return transFeeStatus;
    }

    public void setTransFeeStatus(String transFeeStatus) {
        this.transFeeStatus = transFeeStatus;
    }

    public String getMinTransFee() {
        return minTransFee;
    }

    public void setMinTransFee(String minTransFee) {
        this.minTransFee = minTransFee;
    }

    public String getFeeUnit() {
        return feeUnit;
    }

    public void setFeeUnit(String feeUnit) {
        this.feeUnit = feeUnit;
    }

    public String getLocationGPRS() {
        return locationGPRS;
    }

    public void setLocationGPRS(String locationGPRS) {
        this.locationGPRS = locationGPRS;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getToHomeRangeId() {
        return toHomeRangeId;
    }

    public void setToHomeRangeId(String toHomeRangeId) {
        this.toHomeRangeId = toHomeRangeId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
