/*
 * Serializable province, city and area selection holding a code and a name for each level. It has
 * a copy constructor and a helper that joins the set names into one display string.
 */
package com.calrezo.sellermodule.search.model.viewmodel;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * 选定的地址 (省/市/区)
 */
public class Address implements Serializable {
    private String provinceCode;
    private String provinceName;
    private String cityCode;
    private String cityName;
    private String areaCode;
    private String areaName;

    /**
     * Every level starts null, so getFullAddress returns an empty string.
     */
    public Address() {
    }

    /**
     * Copies field by field. The fields are strings, so later setter calls on either object never
     * affect the other. address must be non-null.
     */
    public Address(Address address) {
        this.provinceCode = address.provinceCode;
        this.provinceName = address.provinceName;
        this.cityCode = address.cityCode;
        this.cityName = address.cityName;
        this.areaCode = address.areaCode;
        this.areaName = address.areaName;
    }

    /**
     * 以 separator 连接已选的各级名称
     */
    public String getFullAddress(String separator) {
        StringBuilder sb = new StringBuilder();
        for (String name : new String[]{provinceName, cityName, areaName}) {
            // Null or empty levels are skipped, and the separator goes only between names.
            // Province "A", no city and area "C" joined with "-" give "A-C". If no level is set,
            // the result is "".
            if (!TextUtils.isEmpty(name)) {
                if (sb.length() > 0) {
                    sb.append(separator);
                }
                sb.append(name);
            }
        }
        return sb.toString();
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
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

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }
}
