/*
 * Top-level order count response parsed by Gson, made of a platform count, its description, and
 * seven count groups. Each group is an OrderCountInfoModel read from the JSON key named in its
 * annotation. A group holds the new, pending and completed counts for one order category, and its
 * getters return ready-made labels. No defaults are set, so any group absent from the response
 * stays null and its getter returns null.
 */
package com.calrezo.sellermodule.order.model;

import com.google.gson.annotations.SerializedName;

/**
 * 类说明: 订单行数统计
 */

public class OrdercountModel {
    /**
     * Raw strings stored as sent, without the label wrapping that the nested groups apply.
     */
    private String platformOrderCount;
    private String platformOrderCountDes;
    // 全部
    @SerializedName("allCountInfo")
    private OrderCountInfoModel allCountInfoModel;
    // 平台配送
    @SerializedName("totalCountInfo")
    private OrderCountInfoModel totalCountInfoModel;
    // 自提
    @SerializedName("selfgetOrderCountInfo")
    private OrderCountInfoModel selfgetOrderCountInfoModel;
    // 自配
    @SerializedName("sendOrderCountInfo")
    private OrderCountInfoModel sendOrderCountInfoModel;
    // 订单分享
    @SerializedName("shareOrderCountInfo")
    private OrderCountInfoModel shareOrderCountInfoModel;
    // 订单绑定
    @SerializedName("bindOrderCountInfo")
    private OrderCountInfoModel bindOrderCountInfoModel;
    //pos
    @SerializedName("posOrderCountInfo")
    private OrderCountInfoModel posOrderCountInfoModel;

    public String getPlatformOrderCount() {
        return platformOrderCount;
    }

    public void setPlatformOrderCount(String platformOrderCount) {
        this.platformOrderCount = platformOrderCount;
    }

    public String getPlatformOrderCountDes() {
        return platformOrderCountDes;
    }

    public void setPlatformOrderCountDes(String platformOrderCountDes) {
        this.platformOrderCountDes = platformOrderCountDes;
    }

    /**
     * Getters return the stored instance itself, so changes made through it affect this model.
     * Check for null before reading labels: getAllCountInfoModel().getNewOrderCount() throws
     * NullPointerException when allCountInfo was missing.
     */
    public OrderCountInfoModel getAllCountInfoModel() {
        return allCountInfoModel;
    }

    public void setAllCountInfoModel(OrderCountInfoModel allCountInfoModel) {
        this.allCountInfoModel = allCountInfoModel;
    }

    /**
     * Reads the JSON key totalCountInfo. The Java field can be renamed freely, but the annotation
     * value must keep matching the server key.
     */
    public OrderCountInfoModel getTotalCountInfoModel() {
        return totalCountInfoModel;
    }

    public void setTotalCountInfoModel(OrderCountInfoModel totalCountInfoModel) {
        this.totalCountInfoModel = totalCountInfoModel;
    }

    public OrderCountInfoModel getSelfgetOrderCountInfoModel() {
        return selfgetOrderCountInfoModel;
    }

    public void setSelfgetOrderCountInfoModel(OrderCountInfoModel selfgetOrderCountInfoModel) {
        this.selfgetOrderCountInfoModel = selfgetOrderCountInfoModel;
    }

    public OrderCountInfoModel getSendOrderCountInfoModel() {
        return sendOrderCountInfoModel;
    }

    public void setSendOrderCountInfoModel(OrderCountInfoModel sendOrderCountInfoModel) {
        this.sendOrderCountInfoModel = sendOrderCountInfoModel;
    }

    public OrderCountInfoModel getShareOrderCountInfoModel() {
        return shareOrderCountInfoModel;
    }

    public void setShareOrderCountInfoModel(OrderCountInfoModel shareOrderCountInfoModel) {
        this.shareOrderCountInfoModel = shareOrderCountInfoModel;
    }

    public OrderCountInfoModel getBindOrderCountInfoModel() {
        return bindOrderCountInfoModel;
    }

    public void setBindOrderCountInfoModel(OrderCountInfoModel bindOrderCountInfoModel) {
        this.bindOrderCountInfoModel = bindOrderCountInfoModel;
    }

    /**
     * Read from posOrderCountInfo; like the other groups, its setter replaces the group as a whole
     * rather than merging into it.
     */
    public OrderCountInfoModel getPosOrderCountInfoModel() {
        return posOrderCountInfoModel;
    }

    public void setPosOrderCountInfoModel(OrderCountInfoModel posOrderCountInfoModel) {
        this.posOrderCountInfoModel = posOrderCountInfoModel;
    }
}
