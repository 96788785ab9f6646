/*
 * Response subclass that reports success only when the inherited status equals "0" (null fails)
 * and returns its own msg field as the message.
 */
package com.cyvirel.esunny.mbl.model.IResponse;

import android.text.TextUtils;

import com.cyvirel.esunny.mbl.common.base.transformer.Response;

public class AddCartResponse<T> extends Response<T> {

    @Override
    public boolean isSuccess() {
        return TextUtils.equals(status, "0");
    }
    public String msg;

    @Override
    public String getMessage() {
        return msg;
    }
}
