/*
 * Requests a supplier's brand list and delivers the outcome as events on the default EventBus
 * rather than as a return value. getData sends a POST with supplierid and isgroup, and the HTTP
 * layer later calls onSuccess or onFailure on this object. Header state 0 with a body posts a
 * parsed BrandEntity. Any other state, or a network failure, posts a BrandEntityError and shows an
 * error in the current activity, so subscribers should handle both event types.
 */
package com.calrezo.cloudshopmodule.commodity.model;

import com.cyvirel.baseframework.common.utils.ActivityManager;
import com.cyvirel.baseframework.common.utils.JsonUtils;
import com.cyvirel.baseframework.common.utils.VolleyErrorUtil;
import com.cyvirel.baseframework.network.api.http.HttpConnection;
import com.cyvirel.baseframework.network.api.http.HttpRequestModel;
import com.cyvirel.baseframework.network.api.interfaces.HttpConnectionCallBack;
import com.cyvirel.baseframework.network.api.model.HeaderModel;
import com.cyvirel.baseframework.network.api.volley.VolleyError;
import com.calrezo.cloudshopmodule.commodity.model.entity.BrandEntity;
import com.calrezo.cloudshopmodule.commodity.model.entity.BrandEntityError;
import com.calrezo.cloudshopmodule.common.http.api.ApiEnum;
import com.calrezo.commonframework.common.http.HeaderUtils;
import com.calrezo.commonframework.common.http.filter.ui.ErrorMsg;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class BrandModel implements HttpConnectionCallBack {
    public void getData(String supplierid, String isgroup) {
        // The same request code is given to HttpRequestModel and to request(), which ties the
        // reply to this call.
        HttpRequestModel httpRequestModel = new HttpRequestModel(ApiEnum.BRAND_LIST.getRequestCode());
        HttpConnection httpConnection = new HttpConnection(this, httpRequestModel);
        Map<String, String> params = new HashMap<>();
        // Both values go into the map as given, without null checks.
        params.put("supplierid", supplierid);
        params.put("isgroup", isgroup);
        // 1 = POST
        httpConnection.request(ApiEnum.BRAND_LIST.getRequestCode(), 1, ApiEnum.BRAND_LIST.getUrl(), params);
    }

    @Override
    public void onSuccess(int requestCode, JSONObject jsonObject, HeaderModel headerModel, HttpRequestModel httpRequestModel) {
        int state = headerModel.getState();
        if (state == 0) {
            // With state 0 and a null body, neither BrandEntity nor BrandEntityError is posted.
            if (jsonObject != null) {
                String result = jsonObject.toString();
                BrandEntity brandEntity = JsonUtils.parseJson(result, BrandEntity.class);
                EventBus.getDefault().post(brandEntity);
            }
        } else {
            // The error event is posted before the error UI is shown, so subscribers can reset
            // their state even if showing the message fails.
            EventBus.getDefault().post(new BrandEntityError());
            HeaderUtils.INSTANCE.onShowUiForHeaderState(headerModel, new ErrorMsg(headerModel.getMsg()), ActivityManager.INSTANCE.getCurrentActivity());
        }
    }

    @Override
    public void onFailure(VolleyError volleyError, HttpRequestModel httpRequestModel) {
        // A transport failure posts the same error event as a non-zero header state, so
        // subscribers cannot tell the two apart.
        EventBus.getDefault().post(new BrandEntityError());
        VolleyErrorUtil.showError(ActivityManager.INSTANCE.getCurrentActivity(), volleyError);
    }
}
