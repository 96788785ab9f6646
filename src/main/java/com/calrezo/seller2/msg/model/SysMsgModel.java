/*
 * One message entry: id, title, content, creation time and its business content. The business
 * content is kept twice, as a raw string and as a BusinessContentModel; nothing here parses one
 * into the other, so setting one leaves the other unchanged. MsgAdapter reads only the title,
 * content and time.
 */
package com.calrezo.seller2.msg.model;

import java.io.Serializable;

/**
 * 消息（mymsglist.do 的 msgList）
 */
public class SysMsgModel implements Serializable {

    private String msgId;
    private String msgTitle;
    private String msgContent;
    private String createTime;
    private String businessContentStr;
    /**
     * Stays null unless set separately, even when businessContentStr has a value.
     */
    private BusinessContentModel businessContentModel;

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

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

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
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
