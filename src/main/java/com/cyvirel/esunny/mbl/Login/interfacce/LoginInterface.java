/*
 * Callback that reports a failed login with a numeric status and a message.
 */
package com.cyvirel.esunny.mbl.Login.interfacce;

public interface LoginInterface {
    void LoginFaild(long status, String msg);
}
