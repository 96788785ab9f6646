/*
 * Receives the show() text and the full six-digit password.
 */
package com.cyvirel.baseframework.common.passwordkey.interfaces;

/**
 * 支付密码输满6位：keys为PassDialog.show(keys)传入的内容(如金额)，value为密码
 */
public interface RequestNetwork {
    void requestNetwork(String keys, String value);
}
