/*
 * Wraps one UnRecordAccountItemModel as an accounted entry under HasAccountedVM's type tag, with a
 * nested DepositDetailSchemaVM. Values are copied once in the constructor and the item is not
 * kept. The day and time getters format one shared raw time, and every other getter returns the
 * copied text unchanged.
 */
package com.calrezo.sellermodule.finance.viewmodel;

import com.cyvirel.baseframework.common.utils.StringUtils;
import com.calrezo.sellermodule.finance.model.UnRecordAccountItemModel;

import java.io.Serializable;

public class HasAccountedDetailsVM extends HasAccountedVM implements Serializable {
    private String day;
    private String time;
    private String logoUrl;
    private String money;
    private String moneyColor;
    private String state;
    private String stateColor;
    private String context;
    private String type;
    /**
     * Created from the item's nested model in the constructor; swapping it with the setter changes
     * nothing else.
     */
    private DepositDetailSchemaVM detailSchemaVM;

    /**
     * The item and its deposit detail model must both be non-null, as methods are called on them
     * directly here and in DepositDetailSchemaVM. The day and time fields get the same raw time.
     * The inherited type tag is not set here and stays 0 until setHasAccountedType is called.
     */
    public HasAccountedDetailsVM(UnRecordAccountItemModel itemModel) {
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
     * Formats the stored raw time as MM-dd each time it is read, so setDay must be given the raw
     * value, not a formatted day.
     */
    public String getDay() {
        return StringUtils.getFormatDate(day, "MM-dd");
    }

    public void setDay(String day) {
        this.day = day;
    }

    /**
     * Reads the same raw time as getDay but applies HH:mm, yielding the hour and minute.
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
