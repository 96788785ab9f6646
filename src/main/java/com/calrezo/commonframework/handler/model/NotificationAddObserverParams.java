/*
 * Immutable holder of the three strings needed to register a notification observer, all set once
 * in the constructor.
 */
package com.calrezo.commonframework.handler.model;

/**
 * 注册通知观察者的参数：通知名、附带参数、回调给 H5 的 js 方法名
 */
public class NotificationAddObserverParams {

    private String name;
    private String parameter;
    private String callBackKey;

    public NotificationAddObserverParams(String name, String parameter, String callBackKey) {
        this.name = name;
        this.parameter = parameter;
        this.callBackKey = callBackKey;
    }

    public String getName() {
        return name;
    }

    public String getParameter() {
        return parameter;
    }

    public String getCallBackKey() {
        return callBackKey;
    }
}
