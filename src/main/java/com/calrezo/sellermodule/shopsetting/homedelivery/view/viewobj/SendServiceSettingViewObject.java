/*
 * Serializable holder of status and explanation text for two delivery options, home delivery and
 * self pickup, filled through the four-argument constructor or field by field.
 */
package com.calrezo.sellermodule.shopsetting.homedelivery.view.viewobj;

import java.io.Serializable;

public class SendServiceSettingViewObject implements Serializable{
    public String toHomeStatus;
    public String toHomeExplain;
    public String selfGetStatus;
    public String selfGetExplain;

    public SendServiceSettingViewObject(String toHomeStatus, String toHomeExplain, String selfGetStatus, String selfGetExplain) {
        this.toHomeStatus = toHomeStatus;
        this.toHomeExplain = toHomeExplain;
        this.selfGetStatus = selfGetStatus;
        this.selfGetExplain = selfGetExplain;
    }

    public SendServiceSettingViewObject() {
    }
}
