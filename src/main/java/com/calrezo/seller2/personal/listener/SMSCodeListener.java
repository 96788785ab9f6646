package com.calrezo.seller2.personal.listener;

/**
 * 接收短信验证码的监听者
 */
public interface SMSCodeListener {

    /**
     * 收到短信验证码，保存在code中
     *
     * @param code
     */
    void receiveCode(String code);

}
