/*
 * Declares no fields of its own, so callers read only what BaseResEntity provides.
 */
package com.cyvirel.esunny.mbl.entity;

/**
 * 账号校验/验证码/重置密码的返回（status、errorMsg）
 */
public class VerifyAccountEntity extends BaseResEntity {

    private static final long serialVersionUID = 1L;
}
