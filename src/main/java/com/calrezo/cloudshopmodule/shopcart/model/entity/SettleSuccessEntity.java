/*
 * Serializable result of a successful settlement: overall amount and fee strings, a goods status
 * result, the receiver and invoice records, and one SettleListEntity per supplier. Every type it
 * references implements Serializable, so the whole graph can be serialized as long as the
 * settleList implementation is serializable too, as ArrayList is. Fields are set one by one with
 * no cross-check between totalAmount and the per-supplier totals.
 */
package com.calrezo.cloudshopmodule.shopcart.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 描述：结算成功实体
 */
public class SettleSuccessEntity implements Serializable{

    private String totalAmount;
    private String goodsStatusResult;
    private String totalFee;
    private ReceiverInfoEntity receiverInfo;
    private ReceiptEntity receipt;
    private List<SettleListEntity> settleList;

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setGoodsStatusResult(String goodsStatusResult) {
        this.goodsStatusResult = goodsStatusResult;
    }

    public void setTotalFee(String totalFee) {
        this.totalFee = totalFee;
    }

    public void setReceiverInfo(ReceiverInfoEntity receiverInfo) {
        this.receiverInfo = receiverInfo;
    }

    public void setReceipt(ReceiptEntity receipt) {
        this.receipt = receipt;
    }

    public void setSettleList(List<SettleListEntity> settleList) {
        this.settleList = settleList;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getGoodsStatusResult() {
        return goodsStatusResult;
    }

    public String getTotalFee() {
        return totalFee;
    }

    public ReceiverInfoEntity getReceiverInfo() {
        return receiverInfo;
    }

    public ReceiptEntity getReceipt() {
        return receipt;
    }

    public List<SettleListEntity> getSettleList() {
        return settleList;
    }

    @Override
    public String toString() {
        // Nests the toString output of receiverInfo, receipt and each settle block, so one call
        // prints the whole tree; null parts print as null.
        return "SettleSuccessEntity{" +
                "totalAmount='" + totalAmount + '\'' +
                ", goodsStatusResult='" + goodsStatusResult + '\'' +
                ", totalFee='" + totalFee + '\'' +
                ", receiverInfo=" + receiverInfo +
                ", receipt=" + receipt +
                ", settleList=" + settleList +
                '}';
    }
}
