/*
 * Mutable holder for the text of one home-page message.
 */
package com.calrezo.sellermodule.main.model.viewmodel;

/**
 * 首页消息的视图模型。
 */
public class TabShopMessageViewModel {
    private String msgContent;

    public String getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }
}
