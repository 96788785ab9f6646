/*
 * Response type for salesperson requests that maps status "0" to success and picks the message
 * field by status.
 */
package com.cyvirel.esunny.mbl.main.model.response;

import android.text.TextUtils;

import com.cyvirel.esunny.mbl.common.base.transformer.Response;

public class SalesManResponse<T> extends Response<T> {
    public String msg;

    @Override
    public boolean isSuccess() {
        // TextUtils.equals handles null, so a missing status counts as failure rather than
        // throwing.
        return TextUtils.equals(status, "0");
    }

    @Override
    public String getMessage() {
        // Status "2" carries its text in msg; every other status reports errorMsg.
        if(TextUtils.equals(status,"2")){
            return msg;
        }else{
            return errorMsg;
        }

    }
}
