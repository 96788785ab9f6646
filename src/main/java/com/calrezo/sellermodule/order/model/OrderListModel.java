/*
 * Carries one order as returned by the server, with nearly every value held as a String, including
 * amounts, counts, times and 0/1 flags. Gson fills the fields by name, except the two lists, which
 * are read from the JSON keys logoList and goodsList. The accessors only read and write fields,
 * with no conversion, defaults or validation. Any key absent from the response therefore leaves
 * its field null, and callers must parse values and check for null themselves.
 */
package com.calrezo.sellermodule.order.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 类说明:订单列表
 */

public class OrderListModel {
    /**
     * orderSN
     */
    private String orderSN;
    /**
     * serialNumber
     */
    private String serialNumber;
    /**
     * 订单状态
     */
    private String orderStatus;
    /**
     * 订单状态名字
     */
    private String orderStatusName;
    /**
     * 下单时间
     */
    private String orderTime;
    /**
     * 期望送达时间
     */
    private String expectTime;
    /**
     * 操作描述
     */
    private String orderHandleDesc;
    /**
     * 商品数
     */
    private String totalGoodsQuantity;
    /**
     * 合计
     */
    private String totalAmount;
    /**
     * 商品合计
     */
    private String totalGoodsPrice;
    /**
     * 配送费
     */
    private String deliveryFee;
    /**
     * 抽成
     */
    private String drawPrice;
    /**
     * 关闭原因
     */
    private String closeReason;
    /**
     * 是否有退货申请(1是 0不是)
     */
    private String isReshipApply;
    /**
     * 是否有退款申请(1是 0不是)
     */
    private String isRefundApply;
    /**
     * 是否到家订单(0否 1是)
     */
    private String toHome;
    /**
     * refundSN
     */
    private String refundSN;
    /**
     * 图片
     */
    @SerializedName("logoList")
    private List<String> logoListModels;
    /**
     * 是否配送(0否 1是)
     */
    private String isDelivery;
    /**
     * 支付方式
     */
    private String payType;
    /**
     * 支付状态(0未支付 1已支付)
     */
    private String payTypeStatus;
    /**
     * 是否结束服务(0否 1是)
     */
    private String isServiceArrived;
    /**
     * 备注
     */
    private String memo;
    /**
     * 下单人
     */
    private String receiverName;
    /**
     * 联系电话
     */
    private String receiverMobile;
    /**
     * 地址
     */
    private String receiverAddress;
    /**
     * 配送类型(1 普通配送 2 重型配送)
     */
    private String deliveryType;
    /**
     * The JSON key goodsList maps onto goodsListModels, so the Java field can be renamed freely.
     * If this annotation value stops matching the server key, the list stays null after parsing.
     */
    @SerializedName("goodsList")
    private List<GoodsListModel> goodsListModels;

    /**
     * Returns the image strings read from the logoList key. The value is null when the response
     * omits that key, because no default list is created.
     */
    public List<String> getLogoListModels() {
        return logoListModels;
    }

    public void setLogoListModels(List<String> logoListModels) {
        this.logoListModels = logoListModels;
    }

    /**
     * orderSN and serialNumber are separate identifiers; callbacks in this package such as
     * INewOrderDetermine take both as distinct arguments.
     */
    public String getOrderSN() {
        return orderSN;
    }

    public void setOrderSN(String orderSN) {
        this.orderSN = orderSN;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    /**
     * orderStatus is the raw status code and orderStatusName is the display text. The two are set
     * independently and are never checked against each other.
     */
    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getOrderStatusName() {
        return orderStatusName;
    }

    public void setOrderStatusName(String orderStatusName) {
        this.orderStatusName = orderStatusName;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getExpectTime() {
        return expectTime;
    }

    public void setExpectTime(String expectTime) {
        this.expectTime = expectTime;
    }

    public String getOrderHandleDesc() {
        return orderHandleDesc;
    }

    public void setOrderHandleDesc(String orderHandleDesc) {
        this.orderHandleDesc = orderHandleDesc;
    }

    /**
     * Quantities and amounts are strings, so any arithmetic needs parsing first. Integer.parseInt
     * or new BigDecimal throws on a null or blank value.
     */
    public String getTotalGoodsQuantity() {
        return totalGoodsQuantity;
    }

    public void setTotalGoodsQuantity(String totalGoodsQuantity) {
        this.totalGoodsQuantity = totalGoodsQuantity;
    }

    /**
     * totalAmount is independent of totalGoodsPrice, deliveryFee and drawPrice here, and no sum is
     * computed or checked.
     */
    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getTotalGoodsPrice() {
        return totalGoodsPrice;
    }

    public void setTotalGoodsPrice(String totalGoodsPrice) {
        this.totalGoodsPrice = totalGoodsPrice;
    }

    public String getDeliveryFee() {
        return deliveryFee;
    }

    public void setDeliveryFee(String deliveryFee) {
        this.deliveryFee = deliveryFee;
    }

    public String getDrawPrice() {
        return drawPrice;
    }

    public void setDrawPrice(String drawPrice) {
        this.drawPrice = drawPrice;
    }

    public String getCloseReason() {
        return closeReason;
    }

    public void setCloseReason(String closeReason) {
        this.closeReason = closeReason;
    }

    /**
     * This flag, like toHome, isDelivery, payTypeStatus and isServiceArrived, is a "0"/"1" string.
     * Compare it as a string, for example "1".equals(getIsReshipApply()), which also returns false
     * when the value is null.
     */
    public String getIsReshipApply() {
        return isReshipApply;
    }

    public void setIsReshipApply(String isReshipApply) {
        this.isReshipApply = isReshipApply;
    }

    public String getIsRefundApply() {
        return isRefundApply;
    }

    public void setIsRefundApply(String isRefundApply) {
        this.isRefundApply = isRefundApply;
    }

    public String getToHome() {
        return toHome;
    }

    public void setToHome(String toHome) {
        this.toHome = toHome;
    }

    public String getRefundSN() {
        return refundSN;
    }

    public void setRefundSN(String refundSN) {
        this.refundSN = refundSN;
    }

    public String getIsDelivery() {
        return isDelivery;
    }

    public void setIsDelivery(String isDelivery) {
        this.isDelivery = isDelivery;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    /**
     * payTypeStatus is the paid flag and is kept apart from payType, which names the method. A
     * non-null payType alone says nothing about whether payment completed.
     */
    public String getPayTypeStatus() {
        return payTypeStatus;
    }

    public void setPayTypeStatus(String payTypeStatus) {
        this.payTypeStatus = payTypeStatus;
    }

    public String getIsServiceArrived() {
        return isServiceArrived;
    }

    public void setIsServiceArrived(String isServiceArrived) {
        this.isServiceArrived = isServiceArrived;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getReceiverMobile() {
        return receiverMobile;
    }

    public void setReceiverMobile(String receiverMobile) {
        this.receiverMobile = receiverMobile;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public void setReceiverAddress(String receiverAddress) {
        this.receiverAddress = receiverAddress;
    }

    /**
     * Returns the parsed goods list, or null. The setter stores the caller's list reference as
     * given.
     */
    public List<GoodsListModel> getGoodsListModels() {
        return goodsListModels;
    }

    public void setGoodsListModels(List<GoodsListModel> goodsListModels) {
        this.goodsListModels = goodsListModels;
    }

    /**
     * Any string is accepted here; values beyond those documented on the field pass through
     * unchanged.
     */
    public String getDeliveryType() {
        return deliveryType;
    }

    public void setDeliveryType(String deliveryType) {
        this.deliveryType = deliveryType;
    }
}
