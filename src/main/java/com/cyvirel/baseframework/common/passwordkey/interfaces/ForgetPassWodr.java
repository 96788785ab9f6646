/*
 * Callback for a tap on the password dialog's forgotten-password link.
 */
package com.cyvirel.baseframework.common.passwordkey.interfaces;

/**
 * 点击"忘记密码"
 */
public interface ForgetPassWodr {
    void forgetPassWord();
}
