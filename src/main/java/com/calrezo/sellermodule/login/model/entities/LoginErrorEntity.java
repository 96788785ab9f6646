/*
 * Empty marker object posted on the event bus when a login-related request fails.
 */
package com.calrezo.sellermodule.login.model.entities;

/**
 * description :登录失败
 */
public class LoginErrorEntity {

    public LoginErrorEntity(){

    }
}
