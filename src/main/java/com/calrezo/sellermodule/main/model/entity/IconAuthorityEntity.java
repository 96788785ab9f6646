/*
 * Holds one icon's access flag and a description; isallow is kept as the raw string supplied, and
 * ALLOW and DENY name the two values it is compared against.
 */
package com.calrezo.sellermodule.main.model.entity;

import java.io.Serializable;

/**
 * 首页Icon权限
 */

public class IconAuthorityEntity implements Serializable{

    /**
     * Compare as ALLOW.equals(getIsallow()), which gives false rather than throwing when the flag
     * is null.
     */
    public static final String ALLOW = "1";
    public static final String DENY = "0";
    //是否允许 0:不允许，1:允许
    private String isallow;
    //描述信息
    private String describeInfo;

    public String getIsallow() {
        return isallow;
    }

    public void setIsallow(String isallow) {
        this.isallow = isallow;
    }

    public String getDescribeInfo() {
        return describeInfo;
    }

    public void setDescribeInfo(String describeInfo) {
        this.describeInfo = describeInfo;
    }

    @Override
    public String toString() {
        return "IconAuthorityEntity{" +
                "isallow='" + isallow + '\'' +
                ", describeInfo='" + describeInfo + '\'' +
                '}';
    }
}
