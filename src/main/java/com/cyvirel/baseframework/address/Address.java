/*
 * Mutable holder for a chosen province, city and area, each as a code and a name, filled field by
 * field through setters. getFullAddress joins the non-empty names into one display string, and the
 * codes take no part in it.
 */
package com.cyvirel.baseframework.address;

import android.text.TextUtils;

/**
 * 选中的省、市、区
 */
public class Address {

    private String provinceCode;
    private String provinceName;
    private String cityCode;
    private String cityName;
    private String areaCode;
    private String areaName;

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

    /**
     * 省、市、区名称以separator连接，空的部分跳过
     */
    public String getFullAddress(String separator) {
        StringBuilder sb = new StringBuilder();
        // Order is fixed as province, city, area, and the separator goes only between names; e.g.
        // "Zhejiang", null, "Xihu" with "-" gives "Zhejiang-Xihu", and all three empty gives "".
        for (String name : new String[]{provinceName, cityName, areaName}) {
            if (!TextUtils.isEmpty(name)) {
                if (sb.length() > 0) {
                    sb.append(separator);
                }
                sb.append(name);
            }
        }
        return sb.toString();
    }
}
