/*
 * Event that carries one SMS code; the value is fixed when the event is created.
 */
package com.calrezo.seller2.personal.event;

/**
 * 收到的短信验证码（EventBus 事件）
 */
public class SMSEvent {

    private final String smsCode;

    public SMSEvent(String smsCode) {
        this.smsCode = smsCode;
    }

    public String getSmsCode() {
        return smsCode;
    }
}
