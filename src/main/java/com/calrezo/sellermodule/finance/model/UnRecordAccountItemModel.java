/*
 * One income or expense record; Gson maps the nested "depositDetailSchema" object onto
 * depositDetailSchemaModel, and PresentDetailsVM turns a record into a withdrawal row.
 */
package com.calrezo.sellermodule.finance.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 描述: 收支明细 一条记录
 */
public class UnRecordAccountItemModel implements Serializable {
    private String time;//时间
    private String logoUrl;
    private String amount;//金额
    private String moneyColor;//金额颜色
    private String statusName;//状态
    private String name;//描述
    /**
     * Held as a String, so the order-income case is the text "3" and must be compared with equals,
     * not ==.
     */
    private String type;//类型 3:订单收入(可查看账单详情)
    private String withdrawFee;//提现手续费
    private String withdrawFeeColor;//提现手续费颜色
    /**
     * Null when the record carries no nested detail; PresentDetailsVM checks for that before
     * reading it.
     */
    @SerializedName("depositDetailSchema")
    private DepositDetailSchemaModel depositDetailSchemaModel;

    public String getTime() {
        return time;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getAmount() {
        return amount;
    }

    public String getMoneyColor() {
        return moneyColor;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getWithdrawFee() {
        return withdrawFee;
    }

    public String getWithdrawFeeColor() {
        return withdrawFeeColor;
    }

    public DepositDetailSchemaModel getDepositDetailSchemaModel() {
        return depositDetailSchemaModel;
    }
}
