/*
 * Serializable pair of a province and a city, each held as a code and a display name, so a chosen
 * location can be passed between screens in a Bundle or Intent.
 */
package com.calrezo.seller2.common.model;

import java.io.Serializable;

/**
 * 选中的省市
 */
public class Address implements Serializable {

    private String provinceCode;
    /**
     * The getter and setter keep the proviceName spelling, which is also the field name Java
     * serialization uses.
     */
    private String proviceName;
    private String cityCode;
    private String cityName;

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getProviceName() {
        return proviceName;
    }

    public void setProviceName(String proviceName) {
        this.proviceName = proviceName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

}
