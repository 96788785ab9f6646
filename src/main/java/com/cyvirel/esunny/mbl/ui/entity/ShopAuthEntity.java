/*
 * Holds a shop's audit status and message as strings with getters only, so the status is compared
 * as text, not as a number.
 */
package com.cyvirel.esunny.mbl.ui.entity;

/**
 * 店铺认证状态：auditStatus 1审核中 2审核不通过 4已认证，auditMsg 审核意见
 */
public class ShopAuthEntity {
    private String auditStatus;
    private String auditMsg;

    public String getAuditStatus() {
        return auditStatus;
    }

    public String getAuditMsg() {
        return auditMsg;
    }
}
