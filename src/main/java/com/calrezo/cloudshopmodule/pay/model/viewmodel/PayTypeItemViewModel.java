/*
 * Holds the same seven String fields as PayTypeItemEntity for one payment channel. This is the
 * item type CashierActivity takes from PayTypeListViewModel.getChannelList() and appends to its
 * PayTypeAdapter.
 */
package com.calrezo.cloudshopmodule.pay.model.viewmodel;

/**
 * 所有支付渠道子实体类
 */
public class PayTypeItemViewModel {
    /**
     * The setters overwrite with no checks, and any field left unset stays null; the adapter that
     * shows these items has to cope with that.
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
        // Output follows the same field order and quoting as the entity's toString, and a null
        // field prints as 'null'.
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
