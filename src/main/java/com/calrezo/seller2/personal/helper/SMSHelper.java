/*
 * Lazily created singleton that registers itself with the default EventBus on creation and passes
 * the code from each SMSEvent to the listener set by init. Call getInstance, then init, before any
 * SMSEvent is posted. terminate drops the instance and unregisters it, so the next getInstance
 * builds a fresh one that needs init again.
 */
package com.calrezo.seller2.personal.helper;

import com.calrezo.seller2.personal.event.SMSEvent;
import com.calrezo.seller2.personal.listener.SMSCodeListener;

import de.greenrobot.event.EventBus;

/**
 * 短信广播接收辅助类, 使用时先注册接收
 */
public class SMSHelper {
    private static SMSHelper helper;//单例

    private SMSCodeListener mListener;//短信验证码监听者


    private SMSHelper() {
        EventBus.getDefault().register(this);
    }

    /**
     * 初始化实例
     *
     * @return
     */
    public static SMSHelper getInstance() {
        if (helper == null) {
            helper = new SMSHelper();
        }

        return helper;
    }

    /**
     * 初始化监听者必须先调用init方法
     */
    public void init(SMSCodeListener listener) {
        mListener = listener;
    }


    /**
     * 事件监听接受短信
     *
     * @param event
     */
    public void onEvent(SMSEvent event) throws Exception {

        // An SMSEvent that arrives before init raises an exception here instead of being passed
        // on.
        if (mListener == null) {
            throw new Exception("you haven't init SMSHelper");
        }

        mListener.receiveCode(event.getSmsCode());

    }

    /**
     * 结束
     */
    public void terminate() {
        helper = null;
        EventBus.getDefault().unregister(this);
    }
}
