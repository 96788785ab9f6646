/*
 * Serializable marquee message from the home data: id, type, text, and a businessContent string
 * kept raw as JSON for callers to parse.
 */
package com.calrezo.sellermodule.main.model.entity;

import java.io.Serializable;

/**
 * 首页跑马灯消息；businessContent 为 JSON，形如 {"tc":{"tm":..,"tp":..}}。
 */
public class TabShopMessageEntity implements Serializable {
    /**
     * Fixed so serialized instances stay compatible across builds.
     */
    private static final long serialVersionUID = -2378419635307520211L;

    private String msgId;
    private String msgType;
    private String msgContent;
    private String businessContent;

    public String getMsgId() {
        return msgId;
    }

    public String getMsgType() {
        return msgType;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public String getBusinessContent() {
        return businessContent;
    }
}
