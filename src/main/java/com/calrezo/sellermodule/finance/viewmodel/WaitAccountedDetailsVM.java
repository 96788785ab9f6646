/*
 * Wraps one UnRecordAccountItemModel as a waiting entry under WaitAccountedVM's type tag, with a
 * DepositDetailSchemaVM built from the item's nested model. The constructor copies the values
 * once. Date and time are derived from one raw time string on each read, while every other getter
 * hands back the copied text unchanged.
 */
package com.calrezo.sellermodule.finance.viewmodel;

import com.cyvirel.baseframework.common.utils.StringUtils;
import com.calrezo.sellermodule.finance.model.UnRecordAccountItemModel;

import java.io.Serializable;

public class WaitAccountedDetailsVM extends WaitAccountedVM implements Serializable {
    private String day;//	入账日期

    private String time;//	入账日期
    private String logoUrl;//	Logo链接
    private String money;//	入账钱
    private String moneyColor;//	相关文案颜色
    private String state;//	状态文案
    private String stateColor;//	相关文案颜色
    private String context;//	入账文案
    private String type;
    /**
     * Built once in the constructor; replacing it through the setter leaves the copied item fields
     * untouched.
     */
    private DepositDetailSchemaVM detailSchemaVM;

    /**
     * Neither itemModel nor its deposit detail model may be null, since both are dereferenced
     * without a check, the second inside DepositDetailSchemaVM. The day and time fields get the
     * same raw time string. The inherited type tag is not set here, so the caller must set it.
     */
    public WaitAccountedDetailsVM(UnRecordAccountItemModel itemModel) {
        this.day = itemModel.getTime();
        this.time = itemModel.getTime();
        this.logoUrl = itemModel.getLogoUrl();
        this.money = itemModel.getAmount();
        this.moneyColor = itemModel.getMoneyColor();
        this.state = itemModel.getStatusName();
        this.stateColor = itemModel.getMoneyColor();
        this.context = itemModel.getName();
        this.type = itemModel.getType();
        this.detailSchemaVM = new DepositDetailSchemaVM(itemModel.getDepositDetailSchemaModel());
    }


    /**
     * Applies MM-dd to the raw time on every call, so a value given to setDay must be raw, not
     * already formatted.
     */
    public String getDay() {
        return StringUtils.getFormatDate(day, "MM-dd");
    }

    public void setDay(String day) {
        this.day = day;
    }

    /**
     * Applies HH:mm to the same raw time that getDay uses, giving only the hour and minute.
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

    public DepositDetailSchemaVM getDetailSchemaVM() {
        return detailSchemaVM;
    }

    public void setDetailSchemaVM(DepositDetailSchemaVM detailSchemaVM) {
        this.detailSchemaVM = detailSchemaVM;
    }
}
