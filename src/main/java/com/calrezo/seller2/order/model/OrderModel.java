/*
 * Plain data holder for one order: identifiers, status, money totals and fees, receiver details,
 * invoice fields, a refund reference, plus lists of logos, goods and service log entries. Each
 * field has a getter/setter pair that neither validates nor converts. Every non-list field,
 * including prices, fees, quantities and yes/no flags, is held as a String, so any parsing,
 * arithmetic or formatting happens in callers. It extends HeaderModel and inherits whatever that
 * base declares.
 */
package com.calrezo.seller2.order.model;

import com.calrezo.seller2.common.model.HeaderModel;

import java.util.List;

public class OrderModel extends HeaderModel {
    private String orderSN;//订单SN
    private String orderStatus;//订单状态
    private String orderStatusName;//订单状态名称
    /**
     * Kept as text; nothing here checks that it matches the goods list or the fee fields.
     */
    private String totalGoodsPrice;//合计：商品货款 ￥
    /**
     * Also text and unchecked; it is not derived from the goods price plus the fees in this class.
     */
    private String totalAmount;//合计：实际付款
    private String totalGoodsQuantity;//合计：商品总件数
    private String toHome;//到家费
    private String deliveryFee;//快递费
    private String drawPrice;//提现费用
    private String orderTime;//下单时间
    /**
     * The flag is stored as the raw string it was set to; this class never interprets its value.
     */
    private String isReshipApply;//是否商品补发
    private String isRefundApply;//是否有退款
    private String receiverName;//收货人姓名
    private String receiverAddress;//收货人地址
    private String receiverMobile;//收货人联系方式
    private String closeReason;//关闭原因
    /**
     * The existing comment lists two codes, but the setter accepts any string unchanged.
     */
    private String receiptType;//1.个人 2.公司
    private String receiptTitle;//发票抬头：个人显示姓名、公司显示名称
    private String refundSN;//退款申请SN
    private String memo;//用户留言
    private String goodsProviderPhone;//客服电话
    /**
     * Null until setLogoList is called; there is no default empty list.
     */
    private List<String> logoList;//商品logo集合

    /**
     * Null until setGoodsList is called, so callers that iterate it must handle null.
     */
    private List<OrderGoodsModel> goodsList;//商品列表
    /**
     * Like the other lists, this stays null until its setter runs.
     */
    private List<LogServiceModel> logs;//历史服务

    public String getOrderSN() {
        return orderSN;
    }

    public void setOrderSN(String orderSN) {
        this.orderSN = orderSN;
    }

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

    public String getTotalGoodsPrice() {
        return totalGoodsPrice;
    }

    public void setTotalGoodsPrice(String totalGoodsPrice) {
        this.totalGoodsPrice = totalGoodsPrice;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getTotalGoodsQuantity() {
        return totalGoodsQuantity;
    }

    public void setTotalGoodsQuantity(String totalGoodsQuantity) {
        this.totalGoodsQuantity = totalGoodsQuantity;
    }

    public String getToHome() {
        return toHome;
    }

    public void setToHome(String toHome) {
        this.toHome = toHome;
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

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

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

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public void setReceiverAddress(String receiverAddress) {
        this.receiverAddress = receiverAddress;
    }

    public String getReceiverMobile() {
        return receiverMobile;
    }

    public void setReceiverMobile(String receiverMobile) {
        this.receiverMobile = receiverMobile;
    }

    public String getCloseReason() {
        return closeReason;
    }

    public void setCloseReason(String closeReason) {
        this.closeReason = closeReason;
    }

    public String getReceiptType() {
        return receiptType;
    }

    public void setReceiptType(String receiptType) {
        this.receiptType = receiptType;
    }

    public String getReceiptTitle() {
        return receiptTitle;
    }

    public void setReceiptTitle(String receiptTitle) {
        this.receiptTitle = receiptTitle;
    }

    public String getRefundSN() {
        return refundSN;
    }

    public void setRefundSN(String refundSN) {
        this.refundSN = refundSN;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getGoodsProviderPhone() {
        return goodsProviderPhone;
    }

    public void setGoodsProviderPhone(String goodsProviderPhone) {
        this.goodsProviderPhone = goodsProviderPhone;
    }

    /**
     * Returns the held list itself, not a copy, so changes made through it alter this model.
     */
    public List<String> getLogoList() {
        return logoList;
    }

    /**
     * Stores the caller's list reference, so later changes to that list show through getLogoList.
     */
    public void setLogoList(List<String> logoList) {
        this.logoList = logoList;
    }

    public List<OrderGoodsModel> getGoodsList() {
        return goodsList;
    }

    /**
     * Keeps the given reference; the model and the caller share one goods list.
     */
    public void setGoodsList(List<OrderGoodsModel> goodsList) {
        this.goodsList = goodsList;
    }

    public List<LogServiceModel> getLogs() {
        return logs;
    }

    /**
     * Keeps the given reference; passing null clears the logs back to null.
     */
    public void setLogs(List<LogServiceModel> logs) {
        this.logs = logs;
    }
}
