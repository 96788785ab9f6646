/*
 * Holds an all-income entry as eight plain strings under AllIncomeVM's type tag. With only the
 * default constructor, every field starts null and is filled solely through the setters. Unlike
 * the other detail entries, nothing here formats a value on read.
 */
package com.calrezo.sellermodule.finance.viewmodel;

import java.io.Serializable;

public class ReFunDetailsVM extends AllIncomeVM implements Serializable {
    private String day;
    private String time;
    private String logoUrl;
    private String money;
    private String moneyColor;
    private String state;
    private String stateColor;
    private String context;

    /**
     * Returns the stored text unchanged, so callers must supply an already formatted day; the same
     * holds for getTime.
     */
    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getTime() {
        return time;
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
}
