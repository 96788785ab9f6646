/*
 * Response subclass adding a public msg field and treating success as status equal to "0", with
 * null failing.
 */
package com.cyvirel.esunny.mbl.model.IResponse;

import android.text.TextUtils;

import com.cyvirel.esunny.mbl.common.base.transformer.Response;

public class SearchHotTipResponse<T> extends Response<T>  {

    public String msg;

    @Override
    public boolean isSuccess() {
        return TextUtils.equals(status, "0");
    }
}
