/*
 * Serializable push message with a title, content text and business content kept in two forms: a
 * raw string and a parsed BusinessContentModel. Nothing here converts one form into the other, so
 * each stays null until it is set on its own.
 */
package com.calrezo.seller2.push.model;

import com.calrezo.seller2.msg.model.BusinessContentModel;
import java.io.Serializable;

/**
 * 推送消息
 */
public class PushMessage implements Serializable {

    private String msgTitle;
    private String msgContent;
    /**
     * The raw text and the model are independent fields, and setting one leaves the other
     * unchanged.
     */
    private String businessContentStr;
    private BusinessContentModel businessContentModel;

    public String getMsgTitle() {
        return msgTitle;
    }

    public void setMsgTitle(String msgTitle) {
        this.msgTitle = msgTitle;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public String getBusinessContentStr() {
        return businessContentStr;
    }

    public void setBusinessContentStr(String businessContentStr) {
        this.businessContentStr = businessContentStr;
    }

    public BusinessContentModel getBusinessContentModel() {
        return businessContentModel;
    }

    public void setBusinessContentModel(BusinessContentModel businessContentModel) {
        this.businessContentModel = businessContentModel;
    }

}
