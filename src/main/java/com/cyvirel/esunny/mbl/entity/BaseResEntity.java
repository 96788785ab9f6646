/*
 * Holds the status and message fields shared by response entities; getErrorMsg falls back to a
 * fixed network-or-server-error text when errorMsg is null or empty.
 */
package com.cyvirel.esunny.mbl.entity;

import android.text.TextUtils;

public class BaseResEntity extends BaseEntity {

    private static final long serialVersionUID = -3027467066067307237L;

    public String status;

    public String msg;

    public String state;

    public String errorMsg;

    public String getErrorMsg() {
        if (TextUtils.isEmpty(errorMsg)) {
            return "网络或服务器异常";
        } else {
            return errorMsg;
        }
    }


}
