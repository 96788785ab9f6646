/*
 * Provides a module-wide EventBus singleton, separate from the library's own default instance.
 */
package com.cyvirel.esunny.mbl.core.lib.eventbus;

/**
 * 模块内的事件总线（EventBus 2 方式：订阅者以 public onEvent(X) 方法接收事件）
 */
public class EventBus extends de.greenrobot.event.EventBus {

    /**
     * The field is volatile so that double-checked locking never publishes a half-built bus;
     * subscribers registered here do not receive events posted on the parent class's default bus.
     */
    private static volatile EventBus defaultInstance;

    public static EventBus getDefault() {
        if (defaultInstance == null) {
            synchronized (EventBus.class) {
                if (defaultInstance == null) {
                    defaultInstance = new EventBus();
                }
            }
        }
        return defaultInstance;
    }
}
