/*
 * Sends the amount a seller enters for a scanned payment code to the server and reports the
 * outcome by posting on the EventBus rather than returning a value. payAmount builds a form POST
 * and hands this object to HttpConnection as its callback. onSuccess then checks the response
 * header state, where 0 means success, and onFailure handles transport errors. Both failure paths
 * show an error on the current activity before posting PayErrorEvent, so subscribers only need to
 * clear their loading state.
 */
package com.calrezo.sellermodule.scancode.model.repository;

import android.app.Activity;
import android.content.Context;

import com.cyvirel.baseframework.common.utils.ActivityManager;
import com.cyvirel.baseframework.common.utils.VolleyErrorUtil;
import com.cyvirel.baseframework.network.api.http.HttpConnection;
import com.cyvirel.baseframework.network.api.http.HttpRequestModel;
import com.cyvirel.baseframework.network.api.interfaces.HttpConnectionCallBack;
import com.cyvirel.baseframework.network.api.model.HeaderModel;
import com.cyvirel.baseframework.network.api.volley.VolleyError;
import com.calrezo.commonframework.common.http.HeaderUtils;
import com.calrezo.commonframework.common.http.filter.ui.ErrorMsg;
import com.calrezo.sellermodule.login.Constants;
import com.calrezo.sellermodule.scancode.model.entities.PayAmountSuccessEvent;
import com.calrezo.sellermodule.scancode.model.entities.PayErrorEvent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class InputAmountModel implements HttpConnectionCallBack {

    public void payAmount(String payAmount, String payId,String shopName) {
        HttpRequestModel params = new HttpRequestModel(Constants.PAY_AMOUNT);

        // Passing this as the callback makes this instance's onSuccess or onFailure receive the
        // reply tagged with Constants.PAY_AMOUNT.
        HttpConnection http = new HttpConnection(this, params);
        Map<String, String> formParamsMap = new HashMap<>();
        formParamsMap.put("payid", payId);
        formParamsMap.put("payamount", payAmount);
        formParamsMap.put("shopname", "");
        // 1 = POST
        http.request(Constants.PAY_AMOUNT, 1, "/newportal/31/pay/setpayamount.do", formParamsMap);
    }

    @Override
    public void onSuccess(int command, JSONObject jo, HeaderModel hm, HttpRequestModel hrm) {
        // Header state 0 is the only success value; any other state is handed to HeaderUtils with
        // the server message so the user sees it, and then the error event is posted.
        if (hm.getState() == 0) {
            EventBus.getDefault().post(new PayAmountSuccessEvent());
        } else {

            Context context= ActivityManager.INSTANCE.getCurrentActivity();
            HeaderUtils.INSTANCE.onShowUiForHeaderState(hm, new ErrorMsg(hm.getMsg()), (Activity) context);
            EventBus.getDefault().post(new PayErrorEvent());
        }
    }

    @Override
    public void onFailure(VolleyError err, HttpRequestModel hrm) {
        // Transport failures never reach onSuccess, so this is the only place a network error is
        // turned into PayErrorEvent.
        Context context= ActivityManager.INSTANCE.getCurrentActivity();
        VolleyErrorUtil.showError(context, err);
        EventBus.getDefault().post(new PayErrorEvent());
    }


}
