/*
 * Holds the shop management data as plain fields: the shop's identity (id, name, logo, URL,
 * picture code), a nested ShopTemplateEntity, and status/explain string pairs for each settings
 * area. Every field except templateInfo is a String, including the status flags, and none is
 * parsed, checked or given a default. So any field is null until its setter runs. The getters and
 * setters only read and write the backing field, and object values are handed out by reference.
 */
package com.calrezo.sellermodule.shopsetting.shopmanager.model.entity;

/**
 * 商家管理数据源
 */

public class ShopManagerDataEntity {


    /**
     * Shop identity fields follow. They are kept as raw strings with no format checks.
     */
    private String shopId;
    private String shopName;
    private String shopLogo;
    private String remark;
    /**
     * The only non-String field. The getter returns this same ShopTemplateEntity object, so
     * changes made by a caller show up here.
     */
    private ShopTemplateEntity templateInfo;
    private String shopURL;
    /**
     * Stored and returned unchanged. This class does not interpret it.
     */
    private String shopPicCode;
    //商家基本信息状态
    private String shopInfoStatus;
    //申请到家业务信息状态
    private String toHomeInfoStatus;
    //审核状态
    private String auditStatus;
    //审核状态说明
    private String auditExplain;
    //位置状态
    private String locationStatus;

    //到家
    private String toHomeStatus;
    /**
     * Text that goes with toHomeStatus. The two fields are set independently, so either can be
     * null while the other is set.
     */
    private String toHomeExplain;

    //自取内容
    private String selfGetStatus;
    /**
     * Text that goes with selfGetStatus. Nothing here keeps the two values consistent.
     */
    private String selfGetExplain;

    //公益活动
    private String isPublicService;
    /**
     * Stored alongside the isPublicService string. This class does not link the two.
     */
    private String publicServiceIcon;

    //我的故事
    private String myStoryStatus;
    /**
     * Text that goes with myStoryStatus, set separately from it.
     */
    private String myStoryExplain;

    //广告管理
    private String adManagementExplain;

    //等级图标
    private String levelIcon;
    //等级名称
    private String levelNameId;
    //店铺类型图片
    private String shopTypeIcon;
    //支付方式说明
    private String paymentModeExplain;

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopLogo() {
        return shopLogo;
    }

    public void setShopLogo(String shopLogo) {
        this.shopLogo = shopLogo;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Returns the stored reference, or null if setTemplateInfo was never called.
     */
    public ShopTemplateEntity getTemplateInfo() {
        return templateInfo;
    }

    public void setTemplateInfo(ShopTemplateEntity templateInfo) {
        this.templateInfo = templateInfo;
    }

    public String getShopURL() {
        return shopURL;
    }

    public void setShopURL(String shopURL) {
        this.shopURL = shopURL;
    }

    public String getShopPicCode() {
        return shopPicCode;
    }

    public void setShopPicCode(String shopPicCode) {
        this.shopPicCode = shopPicCode;
    }

    public String getShopInfoStatus() {
        return shopInfoStatus;
    }

    public void setShopInfoStatus(String shopInfoStatus) {
        this.shopInfoStatus = shopInfoStatus;
    }

    public String getToHomeInfoStatus() {
        return toHomeInfoStatus;
    }

    public void setToHomeInfoStatus(String toHomeInfoStatus) {
        this.toHomeInfoStatus = toHomeInfoStatus;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getAuditExplain() {
        return auditExplain;
    }

    public void setAuditExplain(String auditExplain) {
        this.auditExplain = auditExplain;
    }

    /**
     * Returns levelNameId exactly as stored. Nothing here resolves it to a name.
     */
    public String getLevelNameId() {
        return levelNameId;
    }

    public void setLevelNameId(String levelNameId) {
        this.levelNameId = levelNameId;
    }

    public String getLocationStatus() {
        return locationStatus;
    }

    public void setLocationStatus(String locationStatus) {
        this.locationStatus = locationStatus;
    }

    public String getToHomeStatus() {
        return toHomeStatus;
    }

    public void setToHomeStatus(String toHomeStatus) {
        this.toHomeStatus = toHomeStatus;
    }

    public String getToHomeExplain() {
        return toHomeExplain;
    }

    public void setToHomeExplain(String toHomeExplain) {
        this.toHomeExplain = toHomeExplain;
    }

    public String getSelfGetStatus() {
        return selfGetStatus;
    }

    public void setSelfGetStatus(String selfGetStatus) {
        this.selfGetStatus = selfGetStatus;
    }

    public String getSelfGetExplain() {
        return selfGetExplain;
    }

    public void setSelfGetExplain(String selfGetExplain) {
        this.selfGetExplain = selfGetExplain;
    }

    /**
     * The flag is a String, so callers must compare text values rather than test a boolean.
     */
    public String getIsPublicService() {
        return isPublicService;
    }

    public void setIsPublicService(String isPublicService) {
        this.isPublicService = isPublicService;
    }

    public String getPublicServiceIcon() {
        return publicServiceIcon;
    }

    public void setPublicServiceIcon(String publicServiceIcon) {
        this.publicServiceIcon = publicServiceIcon;
    }

    public String getMyStoryStatus() {
        return myStoryStatus;
    }

    public void setMyStoryStatus(String myStoryStatus) {
        this.myStoryStatus = myStoryStatus;
    }

    public String getMyStoryExplain() {
        return myStoryExplain;
    }

    public void setMyStoryExplain(String myStoryExplain) {
        this.myStoryExplain = myStoryExplain;
    }

    public String getAdManagementExplain() {
        return adManagementExplain;
    }

    public void setAdManagementExplain(String adManagementExplain) {
        this.adManagementExplain = adManagementExplain;
    }

    public String getLevelIcon() {
        return levelIcon;
    }

    public void setLevelIcon(String levelIcon) {
        this.levelIcon = levelIcon;
    }

    public String getShopTypeIcon() {
        return shopTypeIcon;
    }

    public void setShopTypeIcon(String shopTypeIcon) {
        this.shopTypeIcon = shopTypeIcon;
    }

    /**
     * Returns the text as stored, with no formatting applied.
     */
    public String getPaymentModeExplain() {
        return paymentModeExplain;
    }

    public void setPaymentModeExplain(String paymentModeExplain) {
        this.paymentModeExplain = paymentModeExplain;
    }



}
