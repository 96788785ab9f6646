/*
 * Serializable model of the shop detail response. Only the id, name, coupon status and tag list
 * are exposed, and setTagList lets tags be attached after parsing.
 */
package com.calrezo.sellermodule.main.model.entity;

import com.calrezo.commonframework.common.base.shop.TagListEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 店铺详情（/accesslayer/union/shop/findshop.do），由 ShopInfoService 补上标签后以 JSON 存为 ShopInfo。
 * 字段名与 commonframework 的 ShopInfo 一致。
 */
public class ShopInfoEntity implements Serializable {
    /**
     * A fixed serialVersionUID keeps stored serialized copies readable after field changes;
     * changing it breaks reading them.
     */
    private static final long serialVersionUID = 3914682657128836533L;

    private String shopId;
    private String shopName;
    private String shopLogo;
    private String shopWeixin;
    private String starLevel;
    private String toHomeInfoStatus;
    private String auditStatus;
    private String hasPayPwd;
    private String isBand;
    private String userId;
    private String locationX;
    private String locationY;
    private String wapUrl;
    private String couponStatus;
    private String couponId;
    private String couponDetail;
    private List<TagListEntity> tagList;

    public String getShopId() {
        return shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public String getCouponStatus() {
        return couponStatus;
    }

    public List<TagListEntity> getTagList() {
        return tagList;
    }

    /**
     * This is the only setter, so tags can be filled in from a source other than the shop
     * response.
     */
    public void setTagList(List<TagListEntity> tagList) {
        this.tagList = tagList;
    }
}
