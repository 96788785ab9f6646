package com.calrezo.sellermodule.msg.model;

import java.io.Serializable;

/**
 * 消息跳转条件：tm 目标模块（路由号）、tp 参数、tu 地址、tt 标题。
 */
public class MTargetCondition implements Serializable {
    private String tm;
    private String tp;
    private String tu;
    private String tt;

    public String getTm() {
        return tm;
    }

    public String getTp() {
        return tp;
    }

    public String getTu() {
        return tu;
    }

    public String getTt() {
        return tt;
    }
}
