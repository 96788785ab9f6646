/*
 * Empty marker event posted on the event bus after a password is set through registration or
 * reset.
 */
package com.calrezo.sellermodule.login.model.entities;

/**
 * description :密码设置成功-eventbus
 */
public class SetSuccessEvent {

    public SetSuccessEvent(){

    }
}
