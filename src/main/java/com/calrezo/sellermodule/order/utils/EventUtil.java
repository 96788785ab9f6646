/*
 * Thin wrappers over the default EventBus instance for registering, unregistering and posting
 * events.
 */
package com.calrezo.sellermodule.order.utils;

import org.greenrobot.eventbus.EventBus;

/**
 * 订单模块的 EventBus 封装
 */
public class EventUtil {

    public static void register(Object subscriber) {
        // Because of the isRegistered check, registering the same subscriber twice does nothing
        // instead of raising an EventBus error.
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public static void sendEvent(Object event) {
        EventBus.getDefault().post(event);
    }
}
