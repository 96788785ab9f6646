/*
 * Holds a single message text that HeaderUtils prefers over the header's own message.
 */
package com.calrezo.commonframework.common.http.filter.ui;

/**
 * 接口返回的错误提示
 */
public class ErrorMsg {

    private String msg;

    public ErrorMsg(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
