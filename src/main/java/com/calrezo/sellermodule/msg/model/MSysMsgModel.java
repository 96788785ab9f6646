package com.calrezo.sellermodule.msg.model;

import java.io.Serializable;

/**
 * 消息列表（/portal/mymsg/mymsglist.do）中的一条消息。
 */
public class MSysMsgModel implements Serializable {
    private String msgTitle;
    private String sendTime;
    private String msgContent;
    private MBusinessContentModel businessContentModel;

    public String getMsgTitle() {
        return msgTitle;
    }

    public String getSendTime() {
        return sendTime;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public MBusinessContentModel getBusinessContentModel() {
        return businessContentModel;
    }
}
