/*
 * Wraps one UnRecordAccountItemModel as an entry that carries AllIncomeVM's type tag, alongside a
 * DepositDetailSchemaVM built from the item's nested detail model. The constructor copies the
 * item's values once and does not keep the item, so later changes go through the setters. The date
 * and time getters format the stored raw time on every read. The remaining getters return the
 * copied strings unchanged, and the withdrawal fee and its color are the extras this entry has
 * over the accounted ones.
 */
package com.calrezo.sellermodule.finance.viewmodel;

import com.cyvirel.baseframework.common.utils.StringUtils;
import com.calrezo.sellermodule.finance.model.UnRecordAccountItemModel;

import java.io.Serializable;

public class AllIncomeDetailsVM extends AllIncomeVM implements Serializable {
    private String day;
    private String time;
    private String logoUrl;
    private String money;
    private String moneyColor;
    private String state;
    private String stateColor;
    private String context;
    private String type;
    private String factorage;//提现手续费
    private String factorageColor;//提现手续费颜色
    /**
     * Built once in the constructor; replacing it with the setter leaves every other field as it
     * was.
     */
    private DepositDetailSchemaVM detailSchemaVM;

    /**
     * Both itemModel and its deposit detail model must be non-null, because methods are called on
     * each without a check, here and inside DepositDetailSchemaVM. The day and time fields receive
     * the same raw time string, and the two getters later cut different patterns from it. The type
     * tag inherited from AllIncomeVM is not set here, so it stays 0 until setAllIncomeType is
     * called.
     */
    public AllIncomeDetailsVM(UnRecordAccountItemModel itemModel) {
        this.day = itemModel.getTime();
        this.time = itemModel.getTime();
        this.logoUrl = itemModel.getLogoUrl();
        this.money = itemModel.getAmount();
        this.moneyColor = itemModel.getMoneyColor();
        this.state = itemModel.getStatusName();
        this.stateColor = itemModel.getMoneyColor();
        this.context = itemModel.getName();
        this.type = itemModel.getType();
        this.factorage = itemModel.getWithdrawFee();
        this.factorageColor = itemModel.getWithdrawFeeColor();
        this.detailSchemaVM = new DepositDetailSchemaVM(itemModel.getDepositDetailSchemaModel());
    }


    /**
     * Formats the stored raw time with the MM-dd pattern on each call, so setDay expects the
     * unformatted value and not text that is already "MM-dd".
     */
    public String getDay() {
        return StringUtils.getFormatDate(day, "MM-dd");
    }

    public void setDay(String day) {
        this.day = day;
    }

    /**
     * Applies the HH:mm pattern to the same raw time that getDay reads, giving only the hour and
     * minute part.
     */
    public String getTime() {
        return StringUtils.getFormatDate(time, "HH:mm");
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getMoneyColor() {
        return moneyColor;
    }

    public void setMoneyColor(String moneyColor) {
        this.moneyColor = moneyColor;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getStateColor() {
        return stateColor;
    }

    public void setStateColor(String stateColor) {
        this.stateColor = stateColor;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getFactorage() {
        return factorage;
    }

    public void setFactorage(String factorage) {
        this.factorage = factorage;
    }

    public String getFactorageColor() {
        return factorageColor;
    }

    public void setFactorageColor(String factorageColor) {
        this.factorageColor = factorageColor;
    }

    public DepositDetailSchemaVM getDetailSchemaVM() {
        return detailSchemaVM;
    }

    public void setDetailSchemaVM(DepositDetailSchemaVM detailSchemaVM) {
        this.detailSchemaVM = detailSchemaVM;
    }
}
