/*
 * Gson-mapped point of a finance chart. Each field's JSON key is the all-lowercase form of its
 * name, linked through @SerializedName. Every value, dates and amounts included, stays a String.
 */
package com.calrezo.sellermodule.finance.model;

import com.google.gson.annotations.SerializedName;

/**
 * 描述: 我的财务model
 */
public class DiagramListModel {
    /**
     * “xname” : “2016-06-16”,
     * “xvalue” : “0”,
     * “yname” : “已入账”,
     * “yvalue” : “25000”
     */
    @SerializedName("xname")
    private String xName;
    @SerializedName("xvalue")
    private String xValue;
    @SerializedName("yname")
    private String yName;
    @SerializedName("yvalue")
    private String yValue;

    public String getxName() {
        return xName;
    }

    public void setxName(String xName) {
        this.xName = xName;
    }

    public String getxValue() {
        return xValue;
    }

    public void setxValue(String xValue) {
        this.xValue = xValue;
    }

    public String getyName() {
        return yName;
    }

    public void setyName(String yName) {
        this.yName = yName;
    }

    /**
     * yValue holds text such as "25000", so callers parse it before plotting or comparing it.
     */
    public String getyValue() {
        return yValue;
    }

    public void setyValue(String yValue) {
        this.yValue = yValue;
    }
}
