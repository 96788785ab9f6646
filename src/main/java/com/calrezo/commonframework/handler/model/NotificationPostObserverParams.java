package com.calrezo.commonframework.handler.model;

/**
 * 发出的通知：通知名和 userInfo（json 字符串）。
 * 直接 post 到 EventBus 时，作为发给 H5 的通知。
 */
public class NotificationPostObserverParams {

    private String name;
    private String userInfo;

    public NotificationPostObserverParams(String name, String userInfo) {
        this.name = name;
        this.userInfo = userInfo;
    }

    public String getName() {
        return name;
    }

    public String getUserInfo() {
        return userInfo;
    }
}
