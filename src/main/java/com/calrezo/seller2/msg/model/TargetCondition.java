/*
 * Holds the two raw strings of a message's target; nothing here parses or checks them.
 */
package com.calrezo.seller2.msg.model;

import java.io.Serializable;

/**
 * 消息跳转目标：tm 页面编号，tp 参数
 */
public class TargetCondition implements Serializable {

    private String tm;
    private String tp;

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

}
