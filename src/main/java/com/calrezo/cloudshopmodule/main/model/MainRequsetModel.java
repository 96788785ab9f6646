/*
 * Requests the home page data and reports the outcome as EventBus events instead of return values.
 * getHomeData builds an HttpConnection and hands it this object as its HttpConnectionCallBack, so
 * the result arrives in onSuccess or onFailure. A reply with header state 0 is parsed into a
 * MainModel and posted. Any other state, or a transport failure, first shows an error on the
 * current activity and then posts an empty MainRequsetErrorEntity. Screens therefore subscribe to
 * both event types to learn when loading has ended.
 */
package com.calrezo.cloudshopmodule.main.model;

import android.util.Log;

import com.cyvirel.baseframework.common.utils.ActivityManager;
import com.cyvirel.baseframework.common.utils.JsonUtils;
import com.cyvirel.baseframework.common.utils.VolleyErrorUtil;
import com.cyvirel.baseframework.network.api.http.HttpConnection;
import com.cyvirel.baseframework.network.api.http.HttpRequestModel;
import com.cyvirel.baseframework.network.api.interfaces.HttpConnectionCallBack;
import com.cyvirel.baseframework.network.api.model.HeaderModel;
import com.cyvirel.baseframework.network.api.volley.VolleyError;
import com.calrezo.cloudshopmodule.common.http.api.ApiEnum;
import com.calrezo.cloudshopmodule.main.model.entity.MainRequsetErrorEntity;
import com.calrezo.commonframework.common.http.HeaderUtils;
import com.calrezo.commonframework.common.http.filter.ui.ErrorMsg;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class MainRequsetModel implements HttpConnectionCallBack {

    /**
     * 获取主页数据
     */
    public void getHomeData() {
        HttpRequestModel requestModel = new HttpRequestModel(Integer.valueOf(1000));
        HttpConnection connection = new HttpConnection(this, requestModel);
        // The map stays empty, so the home request sends no parameters.
        Map<String, String> params = new HashMap<>();
        // The request code and the URL both come from ApiEnum.HOME_INDEX, so changing that enum
        // entry changes this call.
        connection.request(ApiEnum.HOME_INDEX.getRequestCode(), 1, ApiEnum.HOME_INDEX.getUrl(), params);
    }

    /**
     * 请求成功
     *
     * @param requestCode
     * @param jsonObject
     * @param headerModel
     * @param httpRequestModel
     */
    @Override
    public void onSuccess(int requestCode, JSONObject jsonObject, HeaderModel headerModel, HttpRequestModel httpRequestModel) {
        Log.d("vivi", headerModel.toString());
        Log.d("vivi", jsonObject.toString());
        // state 0 正常访问
        if (headerModel.getState() == 0) {
            MainModel entity = JsonUtils.parseJson(jsonObject.toString(), MainModel.class);
            Log.d("vivi", entity.toString());
            EventBus.getDefault().post(entity);
        } else {
            // The header's message and the current activity from ActivityManager go to HeaderUtils
            // before the error event is posted.
            HeaderUtils.INSTANCE.onShowUiForHeaderState(headerModel, new ErrorMsg(headerModel.getMsg()), ActivityManager.INSTANCE.getCurrentActivity());
            EventBus.getDefault().post(new MainRequsetErrorEntity());
        }
    }

    /**
     * 请求失败
     *
     * @param error
     * @param httpRequestModel
     */
    @Override
    public void onFailure(VolleyError error, HttpRequestModel httpRequestModel) {
        VolleyErrorUtil.showError(ActivityManager.INSTANCE.getCurrentActivity(),error);
        // This is the same event posted for a non-zero header state, so one subscriber handles
        // both kinds of failure.
        EventBus.getDefault().post(new MainRequsetErrorEntity());
    }
}
