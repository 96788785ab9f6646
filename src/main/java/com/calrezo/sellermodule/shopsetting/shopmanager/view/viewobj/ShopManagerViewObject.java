/*
 * Flattens a ShopManagerDataEntity into public fields for the shop settings screen. The
 * constructor copies each value straight across, except shopInfoStatus and homeDeliveryStatus,
 * which pass through getStatus and become either a fixed label or null. The object is
 * Serializable, so it can be handed on as a single value.
 */
package com.calrezo.sellermodule.shopsetting.shopmanager.view.viewobj;

import com.calrezo.sellermodule.shopsetting.shopmanager.model.entity.ShopManagerDataEntity;
import com.calrezo.sellermodule.shopsetting.shopmanager.model.entity.ShopTemplateEntity;

import java.io.Serializable;

/**
 * 店铺设置V层实体类
 */

public class ShopManagerViewObject implements Serializable{
    public String shopName; //店铺名称
    public String shopLogo; //店铺头像
    public String shopIntroduction; //店铺简介
    public ShopTemplateEntity shopTemplateEntity; //模板信息
    public String shopURL; //店铺链接
    public String shopQRCode; //店铺二维码
    public String shopInfoStatus; //店铺信息
    public String homeDeliveryStatus; //到家配置状态
    public String shopLegalizeStatus; //店铺合法化状态和文案
    public String toHomeInfoStatus; //到家配置信息
    public String auditStatus; //店铺合法化图标和状态
    public String levelNameId;
    public String shopId;
    public String isPublicService;  //是否设置公众号
    public String publicServiceIcon;//设置/未设置的公众号icon
    public String myStoryStatus;    //我的故事状态
    public String myStoryExplain;   //我的故事状态描述
    public String adManagementExplain;//广告文案
    public String levelIcon;//等级图标
    public String shopTypeIcon;//店铺类型图标
    public String paymentModeExplain;// 到家支付方式描述

    /**
     * Precondition: shopManagerDataEntity must be non-null, because every getter is called on it
     * without a check. toHomeInfoStatus keeps the raw value, while homeDeliveryStatus holds the
     * getStatus result of the same getter. For example, a raw "1" puts the label in
     * homeDeliveryStatus and "1" in toHomeInfoStatus.
     */
    public ShopManagerViewObject(ShopManagerDataEntity shopManagerDataEntity) {
        this.shopName = shopManagerDataEntity.getShopName();
        this.shopLogo = shopManagerDataEntity.getShopLogo();
        // Several sources differ from the field names: the introduction comes from getRemark,
        // shopQRCode from getShopPicCode and shopLegalizeStatus from getAuditExplain.
        this.shopIntroduction = shopManagerDataEntity.getRemark();
        this.shopTemplateEntity = shopManagerDataEntity.getTemplateInfo();
        this.shopURL = shopManagerDataEntity.getShopURL();
        this.shopQRCode = shopManagerDataEntity.getShopPicCode();
        this.shopInfoStatus = getStatus(shopManagerDataEntity.getShopInfoStatus());
        this.homeDeliveryStatus = getStatus(shopManagerDataEntity.getToHomeInfoStatus());
        this.shopLegalizeStatus = shopManagerDataEntity.getAuditExplain();
        this.toHomeInfoStatus = shopManagerDataEntity.getToHomeInfoStatus();
        this.auditStatus = shopManagerDataEntity.getAuditStatus();
        this.levelNameId = shopManagerDataEntity.getLevelNameId();
        this.shopId = shopManagerDataEntity.getShopId();
        isPublicService = shopManagerDataEntity.getIsPublicService();
        publicServiceIcon = shopManagerDataEntity.getPublicServiceIcon();
        myStoryStatus = shopManagerDataEntity.getMyStoryStatus();
        myStoryExplain = shopManagerDataEntity.getMyStoryExplain();
        adManagementExplain = shopManagerDataEntity.getAdManagementExplain();
        levelIcon = shopManagerDataEntity.getLevelIcon();
        shopTypeIcon = shopManagerDataEntity.getShopTypeIcon();
        paymentModeExplain = shopManagerDataEntity.getPaymentModeExplain();
    }

    /**
     * Returns the fixed label only for the exact string "1". Any other value, including null, "0"
     * or " 1", gives null, so the status field is null for every other status.
     */
    private String getStatus(String toHomeInfoStatus) {
        if ("1".equals(toHomeInfoStatus))
            return "\u5df2\u8bbe\u7f6e";
        else
            return null;
    }
}
