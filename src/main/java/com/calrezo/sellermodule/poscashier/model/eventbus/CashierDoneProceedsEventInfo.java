/*
 * Carries one string through the event bus for the collected-payments page; the two constants are
 * ready-made values a sender can pass as data.
 */
package com.calrezo.sellermodule.poscashier.model.eventbus;

/**
 * 已收款页面传递的消息
 */

public class CashierDoneProceedsEventInfo {

    public static final String PULLHELPER_START = "pullHelper_start";
    public static final String PULLHELPER_STOP = "pullHelper_stop";

    private String data;

    public CashierDoneProceedsEventInfo(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
