/*
 * EventBus event wrapping one NotificationPostObserverParams. NotificationCache subscribes to it
 * and forwards the wrapped notification to every live H5 observer registered under that name.
 */
package com.calrezo.commonframework.handler.model;

/**
 * native 发给 H5 的通知（EventBus 事件），由 NotificationCenterHandler 转给注册了该通知的页面
 */
public class ReceiveH5NotificationParam {

    private NotificationPostObserverParams notificationPostObserverParams;

    public ReceiveH5NotificationParam(NotificationPostObserverParams notificationPostObserverParams) {
        this.notificationPostObserverParams = notificationPostObserverParams;
    }

    public NotificationPostObserverParams getNotificationPostObserverParams() {
        return notificationPostObserverParams;
    }
}
