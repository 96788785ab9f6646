/*
 * EventBus event that pairs a notification with the BridgeHandlerParam of the page that posted it.
 * Both fields are set once in the constructor and only read afterwards.
 */
package com.calrezo.commonframework.handler.model;

/**
 * H5 发给 native 的通知（EventBus 事件），bridgeHandlerParam 为发出通知的页面
 */
public class ReceiveNativeNotificationParam {

    /**
     * Gives subscribers the posting page's context, handler and presenter.
     */
    private BridgeHandlerParam bridgeHandlerParam;
    private NotificationPostObserverParams notificationPostObserverParams;

    public ReceiveNativeNotificationParam(BridgeHandlerParam bridgeHandlerParam, NotificationPostObserverParams notificationPostObserverParams) {
        this.bridgeHandlerParam = bridgeHandlerParam;
        this.notificationPostObserverParams = notificationPostObserverParams;
    }

    public BridgeHandlerParam getBridgeHandlerParam() {
        return bridgeHandlerParam;
    }

    public NotificationPostObserverParams getNotificationPostObserverParams() {
        return notificationPostObserverParams;
    }
}
