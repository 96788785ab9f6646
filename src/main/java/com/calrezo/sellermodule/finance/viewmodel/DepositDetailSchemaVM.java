/*
 * Copies the nine string values of a DepositDetailSchemaModel into a serializable holder, so the
 * breakdown can travel inside the serializable detail entries that build it in their own
 * constructors. Values are kept exactly as the model returns them. No getter here formats, parses
 * or adds units, unlike the date getters of those detail entries.
 */
package com.calrezo.sellermodule.finance.viewmodel;

import com.calrezo.sellermodule.finance.model.DepositDetailSchemaModel;

import java.io.Serializable;

public class DepositDetailSchemaVM implements Serializable {
    private String depositType;
    private String depositStatus;//	账单状态
    private String orderSn;//订单号
    private String payType;//支付方式
    /**
     * The amounts below stay strings, so any caller that sums or compares them must parse them
     * first.
     */
    private String totalGoodsPrice;//总商品金额
    private String totalChargePrice;//实付款
    private String otoServiceFee;//服务费
    private String deliverPrice;//运费
    private String totalIncome;//入账收入

    /**
     * The model must be non-null, since a getter is called on it for every field without a check;
     * a null value from any one getter is simply stored as null.
     */
    public DepositDetailSchemaVM(DepositDetailSchemaModel model) {
        this.depositType = model.getDepositType();
        this.depositStatus = model.getDepositStatus();
        this.orderSn = model.getOrderSn();
        this.payType = model.getPayType();
        this.totalGoodsPrice = model.getTotalGoodsPrice();
        this.totalChargePrice = model.getTotalChargePrice();
        this.otoServiceFee = model.getOtoServiceFee();
        this.deliverPrice = model.getDeliverPrice();
        this.totalIncome = model.getTotalIncome();
    }

    public String getDepositType() {
        return depositType;
    }

    public void setDepositType(String depositType) {
        this.depositType = depositType;
    }

    public String getDepositStatus() {
        return depositStatus;
    }

    public void setDepositStatus(String depositStatus) {
        this.depositStatus = depositStatus;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getTotalGoodsPrice() {
        return totalGoodsPrice;
    }

    public void setTotalGoodsPrice(String totalGoodsPrice) {
        this.totalGoodsPrice = totalGoodsPrice;
    }

    public String getTotalChargePrice() {
        return totalChargePrice;
    }

    public void setTotalChargePrice(String totalChargePrice) {
        this.totalChargePrice = totalChargePrice;
    }

    public String getOtoServiceFee() {
        return otoServiceFee;
    }

    public void setOtoServiceFee(String otoServiceFee) {
        this.otoServiceFee = otoServiceFee;
    }

    public String getDeliverPrice() {
        return deliverPrice;
    }

    public void setDeliverPrice(String deliverPrice) {
        this.deliverPrice = deliverPrice;
    }

    public String getTotalIncome() {
        return totalIncome;
    }

    public void setTotalIncome(String totalIncome) {
        this.totalIncome = totalIncome;
    }
}
