/*
 * Plain data holder for one payment channel entry: seven String fields, each with a getter and a
 * setter, plus a toString that prints them all. Nothing is validated or defaulted, so every field
 * starts as null until its setter runs.
 */
package com.calrezo.cloudshopmodule.pay.model.entity;

/**
 * 所有支付渠道子实体类
 */
public class PayTypeItemEntity {
    /**
     * Every field is a String, availableFee and activationFlag included, so any number or flag
     * meaning is up to the code that reads them.
     */
    private String payChannel;
    private String channelName;
    private String discription;
    private String availableFee;
    private String activationFlag;
    private String iconUrl;
    private String skipUrl;

    public String getPayChannel() {
        return payChannel;
    }

    public void setPayChannel(String payChannel) {
        this.payChannel = payChannel;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getDiscription() {
        return discription;
    }

    public void setDiscription(String discription) {
        this.discription = discription;
    }

    public String getAvailableFee() {
        return availableFee;
    }

    public void setAvailableFee(String availableFee) {
        this.availableFee = availableFee;
    }

    public String getActivationFlag() {
        return activationFlag;
    }

    public void setActivationFlag(String activationFlag) {
        this.activationFlag = activationFlag;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getSkipUrl() {
        return skipUrl;
    }

    public void setSkipUrl(String skipUrl) {
        this.skipUrl = skipUrl;
    }

    @Override
    public String toString() {
        // Fields print in declaration order, each in single quotes; a field never set prints as
        // 'null', because string concatenation turns null into that text.
        return "PayTypeItemEntity{" +
                "payChannel='" + payChannel + '\'' +
                ", channelName='" + channelName + '\'' +
                ", discription='" + discription + '\'' +
                ", availableFee='" + availableFee + '\'' +
                ", activationFlag='" + activationFlag + '\'' +
                ", iconUrl='" + iconUrl + '\'' +
                ", skipUrl='" + skipUrl + '\'' +
                '}';
    }

}
