/*
 * One message of the message list: title, send time, text, and a business-content JSON string.
 */
package com.calrezo.sellermodule.msg.model;

import com.cyvirel.baseframework.common.utils.JsonUtils;

import java.io.Serializable;

/**
 * 消息列表（/portal/mymsg/mymsglist.do）中的一条消息。
 */
public class MSysMsgModel implements Serializable {
    private String msgTitle;
    private String sendTime;
    private String msgContent;
    /** JSON 字符串，形如 {"tc":{"tm":..,"tp":..}} */
    private String businessContentStr;

    public String getMsgTitle() {
        return msgTitle;
    }

    public String getSendTime() {
        return sendTime;
    }

    public String getMsgContent() {
        return msgContent;
    }

    /**
     * Parses businessContentStr on each call rather than caching the result.
     */
    public MBusinessContentModel getBusinessContentModel() {
        return JsonUtils.parseJson(businessContentStr, MBusinessContentModel.class);
    }
}
