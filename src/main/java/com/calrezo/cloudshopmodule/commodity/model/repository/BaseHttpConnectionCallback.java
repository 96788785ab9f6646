/*
 * Sorts HTTP outcomes into three cases for its subclasses. A response whose header state is 0 goes
 * to onComplete. Any other state first shows header-driven UI on the current activity and then
 * reaches onBusinessError. A transport failure shows the Volley error and then reaches
 * onNetWorkError. Subclasses pass themselves to HttpConnection as the callback and supply the
 * three hooks.
 */
package com.calrezo.cloudshopmodule.commodity.model.repository;

import com.cyvirel.baseframework.common.utils.ActivityManager;
import com.cyvirel.baseframework.common.utils.VolleyErrorUtil;
import com.cyvirel.baseframework.network.api.http.HttpRequestModel;
import com.cyvirel.baseframework.network.api.interfaces.HttpConnectionCallBack;
import com.cyvirel.baseframework.network.api.model.HeaderModel;
import com.cyvirel.baseframework.network.api.volley.VolleyError;
import com.calrezo.commonframework.common.http.HeaderUtils;
import com.calrezo.commonframework.common.http.filter.ui.ErrorMsg;

import org.json.JSONObject;

public abstract class BaseHttpConnectionCallback implements HttpConnectionCallBack {
    protected abstract void onComplete(int key, JSONObject jsonResponse);

    protected abstract void onBusinessError(int key, int businessCode, HeaderModel headerModel);

    protected abstract void onNetWorkError();


    @Override
    public void onSuccess(int key, JSONObject jsonResponse, HeaderModel headerModel, HttpRequestModel requestModel) {
        switch (headerModel.getState()){
            case 0:
                onComplete(key, jsonResponse);
                break;
            default:
                // The user-facing handling runs before the subclass hook, and the header's message
                // is wrapped in an ErrorMsg. The business code passed on is the same non-zero
                // state, so a state of 3 reaches onBusinessError as businessCode 3.
                HeaderUtils.INSTANCE.onShowUiForHeaderState(
                        headerModel,
                        new ErrorMsg(headerModel.getMsg()),
                        ActivityManager.INSTANCE.getCurrentActivity()
                );
                onBusinessError(key, headerModel.getState(), headerModel);
                break;
        }
    }


    @Override
    public void onFailure(VolleyError error, HttpRequestModel httpRequestModel) {
        VolleyErrorUtil.showError(ActivityManager.INSTANCE.getCurrentActivity(), error);
        onNetWorkError();
    }
}
