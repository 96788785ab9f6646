/*
 * Read-only holder for one bill's detail: there are no setters and no constructor, so the fields
 * are filled only by reflective deserialization and stay null when a key is absent.
 */
package com.calrezo.sellermodule.finance.model;

import java.io.Serializable;

/**
 * 描述: 账单详情 model
 */
public class DepositDetailSchemaModel implements Serializable {
    /**
     * Every amount here is a String, so any sum or comparison needs parsing first;
     * PresentDetailsVM reads totalIncome as its received amount.
     */
    private String depositType;//收入类型
    private String depositStatus;//账单状态
    private String orderSn;//订单号
    private String payType;//支付方式
    private String totalGoodsPrice;//总商品金额
    private String totalChargePrice;//实付款
    private String otoServiceFee;//服务费
    private String deliverPrice;//运费
    private String totalIncome;//入账收入

    public String getDepositType() {
        return depositType;
    }

    public String getDepositStatus() {
        return depositStatus;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public String getPayType() {
        return payType;
    }

    public String getTotalGoodsPrice() {
        return totalGoodsPrice;
    }

    public String getTotalChargePrice() {
        return totalChargePrice;
    }

    public String getOtoServiceFee() {
        return otoServiceFee;
    }

    public String getDeliverPrice() {
        return deliverPrice;
    }

    public String getTotalIncome() {
        return totalIncome;
    }
}
