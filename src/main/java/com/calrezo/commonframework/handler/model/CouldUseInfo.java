/*
 * Serializable bean of eight String fields, each with a plain getter and setter and no validation.
 * IGetUseInfoStrategy returns it. Every field starts null until its setter is called.
 */
package com.calrezo.commonframework.handler.model;

import java.io.Serializable;

/**
 * 云商 H5 通过 appinfoHandler 取得的用户信息
 */
public class CouldUseInfo implements Serializable {

    /**
     * Values are stored exactly as given, with no defaults, trimming or checks applied.
     */
    private String areaId;
    private String areaName;
    private String isAuthroized;
    private String buyerSelDeptId;
    private String buyerSelNtCno;
    private String sdkVersion;
    private String suorce;
    private String isNewCustomerAcount;

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getIsAuthroized() {
        return isAuthroized;
    }

    public void setIsAuthroized(String isAuthroized) {
        this.isAuthroized = isAuthroized;
    }

    public String getBuyerSelDeptId() {
        return buyerSelDeptId;
    }

    public void setBuyerSelDeptId(String buyerSelDeptId) {
        this.buyerSelDeptId = buyerSelDeptId;
    }

    public String getBuyerSelNtCno() {
        return buyerSelNtCno;
    }

    public void setBuyerSelNtCno(String buyerSelNtCno) {
        this.buyerSelNtCno = buyerSelNtCno;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public String getSuorce() {
        return suorce;
    }

    public void setSuorce(String suorce) {
        this.suorce = suorce;
    }

    public String getIsNewCustomerAcount() {
        return isNewCustomerAcount;
    }

    public void setIsNewCustomerAcount(String isNewCustomerAcount) {
        this.isNewCustomerAcount = isNewCustomerAcount;
    }
}
