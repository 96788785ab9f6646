/*
 * Plain mutable holder passed to HttpConnectionCallBack.onSuccess and ResponseFilter.filter
 * alongside the body. Fields read 0 and null until set, and toString renders both, e.g.
 * HeaderModel{state=0, msg='ok'}.
 */
package com.cyvirel.baseframework.network.api.model;

/**
 * 响应头：state 为 0 表示成功，msg 为提示信息
 */
public class HeaderModel {

    private int state;
    private String msg;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public String toString() {
        return "HeaderModel{state=" + state + ", msg='" + msg + "'}";
    }
}
