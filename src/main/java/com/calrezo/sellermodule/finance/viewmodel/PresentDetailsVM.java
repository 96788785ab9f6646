/*
 * One withdrawal row built from an UnRecordAccountItemModel; values are copied once in the
 * constructor and only read afterwards, and PresentMonthVM groups such rows under a month.
 */
package com.calrezo.sellermodule.finance.viewmodel;

import com.calrezo.sellermodule.finance.model.UnRecordAccountItemModel;

import java.io.Serializable;

/**
 * 提现记录 明细行
 */
public class PresentDetailsVM extends PresentRecordVM implements Serializable {
    /**
     * Holds the record's name, which the row shows as its description.
     */
    private String orderNum;//提现说明
    private String money;
    private String time;
    private String state;
    private String textColor;
    private String factorage;//提现手续费
    private String factorageColor;//提现手续费颜色
    private String accountReceivable;//到账金额

    /**
     * Renames as it copies: name becomes orderNum, amount money, statusName state, moneyColor
     * textColor and withdrawFee factorage.
     */
    public PresentDetailsVM(UnRecordAccountItemModel itemModel) {
        this.orderNum = itemModel.getName();
        this.money = itemModel.getAmount();
        this.time = itemModel.getTime();
        this.state = itemModel.getStatusName();
        this.textColor = itemModel.getMoneyColor();
        this.factorage = itemModel.getWithdrawFee();
        this.factorageColor = itemModel.getWithdrawFeeColor();
        // Without a nested detail, accountReceivable stays null and the row has no received amount
        // to show.
        if (itemModel.getDepositDetailSchemaModel() != null) {
            this.accountReceivable = itemModel.getDepositDetailSchemaModel().getTotalIncome();
        }
    }

    public String getOrderNum() {
        return orderNum;
    }

    public String getMoney() {
        return money;
    }

    public String getTime() {
        return time;
    }

    public String getState() {
        return state;
    }

    public String getTextColor() {
        return textColor;
    }

    public String getFactorage() {
        return factorage;
    }

    public String getFactorageColor() {
        return factorageColor;
    }

    public String getAccountReceivable() {
        return accountReceivable;
    }
}
