/*
 * Response filter in the network pipeline. It returns true, meaning handled, only when the header
 * is present, its state is non-zero, and ErrorCodeHandler acts on it, as it does for the
 * login-expired state.
 */
package com.calrezo.commonframework.common.http.filter;

import android.content.Context;

import com.calrezo.commonframework.common.http.ErrorCodeHandler;
import com.cyvirel.baseframework.network.api.http.HttpRequestModel;
import com.cyvirel.baseframework.network.api.interfaces.filter.ResponseFilter;
import com.cyvirel.baseframework.network.api.model.HeaderModel;

import org.json.JSONObject;

/**
 * 按返回头状态过滤响应：非 0 状态交给 ErrorCodeHandler，已处理的不再回调请求方
 */
public class HeaderStateFilter implements ResponseFilter {

    private Context context;
    private ErrorCodeHandler errorCodeHandler;

    public HeaderStateFilter(Context context, ErrorCodeHandler errorCodeHandler) {
        this.context = context;
        this.errorCodeHandler = errorCodeHandler;
    }

    @Override
    public boolean filter(int requestCode, JSONObject json, HeaderModel headerModel, HttpRequestModel model) {
        // The short-circuit order keeps a null header or a success state away from the handler;
        // other error states return false and reach the requester.
        return headerModel != null && headerModel.getState() != 0 && errorCodeHandler.handle(context, headerModel);
    }
}
