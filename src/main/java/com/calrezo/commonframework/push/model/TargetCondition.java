/*
 * Serializable value object carrying five string fields, tm, tp, tu, tt and targetParams, each
 * with a plain getter and setter and no validation. Being Serializable lets it travel where Java
 * serialization is used.
 */
package com.calrezo.commonframework.push.model;

import java.io.Serializable;

/**
 * 跳转条件：tm 目标模块（路由别名或页面编码），tp 目标参数（json），tu 目标地址，tt 页面标题
 */
public class TargetCondition implements Serializable {

    private String tm;
    private String tp;
    private String tu;
    private String tt;
    private String targetParams;

    public String getTm() {
        return tm;
    }

    public void setTm(String tm) {
        this.tm = tm;
    }

    public String getTp() {
        return tp;
    }

    public void setTp(String tp) {
        this.tp = tp;
    }

    public String getTu() {
        return tu;
    }

    public void setTu(String tu) {
        this.tu = tu;
    }

    public String getTt() {
        return tt;
    }

    public void setTt(String tt) {
        this.tt = tt;
    }

    public String getTargetParams() {
        return targetParams;
    }

    public void setTargetParams(String targetParams) {
        this.targetParams = targetParams;
    }

    /**
     * Lists all five fields with their current values, printing "null" for unset ones, which makes
     * it useful in logs.
     */
    @Override
    public String toString() {
        return "TargetCondition{" +
                "tm='" + tm + '\'' +
                ", tp='" + tp + '\'' +
                ", tu='" + tu + '\'' +
                ", tt='" + tt + '\'' +
                ", targetParams='" + targetParams + '\'' +
                '}';
    }
}
