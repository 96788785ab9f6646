/*
 * Mutable row model for a finance message: title, send time, text, and the parsed business content
 * used when the row is tapped.
 */
package com.calrezo.sellermodule.msg.viewmodel;

import com.calrezo.sellermodule.msg.model.MBusinessContentModel;

/**
 * 财务消息列表项。
 */
public class FinVM {
    private String msgTitle;

    public String getMsgTitle() {
        return msgTitle;
    }

    public void setMsgTitle(String msgTitle) {
        this.msgTitle = msgTitle;
    }

    private String sendTime;
    private String msgContent;
    /**
     * Kept already parsed, so a row tap needs no further JSON decoding.
     */
    private MBusinessContentModel businessContentModel;

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public MBusinessContentModel getBusinessContentModel() {
        return businessContentModel;
    }

    public void setBusinessContentModel(MBusinessContentModel businessContentModel) {
        this.businessContentModel = businessContentModel;
    }
}
