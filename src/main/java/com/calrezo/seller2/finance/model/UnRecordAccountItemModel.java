/*
 * One income or expense entry: name, time, amount, display colour, status text, type and logo, all
 * kept as strings. It extends UnRecordAccountTypeModel, so one list can hold both kinds, and it
 * keeps a reference to a UnRecordAccountListModel.
 */
package com.calrezo.seller2.finance.model;

/**
 * 收支明细项
 */
public class UnRecordAccountItemModel extends UnRecordAccountTypeModel {

    private String name;
    private String time;
    private String amount;
    /**
     * The colour is stored as a string for the view to interpret; nothing here parses it.
     */
    private String moneyColor;
    private String statusName;
    private String type;
    private String logoUrl;
    /**
     * Held by reference: the setter stores the given object, and the getter returns it unchanged,
     * null until set.
     */
    private UnRecordAccountListModel mUnRecordAccountListModel;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getMoneyColor() {
        return moneyColor;
    }

    public void setMoneyColor(String moneyColor) {
        this.moneyColor = moneyColor;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public UnRecordAccountListModel getmUnRecordAccountListModel() {
        return mUnRecordAccountListModel;
    }

    public void setmUnRecordAccountListModel(UnRecordAccountListModel mUnRecordAccountListModel) {
        this.mUnRecordAccountListModel = mUnRecordAccountListModel;
    }

}
