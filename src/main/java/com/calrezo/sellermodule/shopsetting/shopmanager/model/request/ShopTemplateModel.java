/*
 * Fetches the shop template list and saves a chosen template through HttpConnection, acting as its
 * own callback, and reports each outcome on the default EventBus instead of returning values. Each
 * request carries a code, REQ_LIST or REQ_CHANGE, that onSuccess uses to choose how to read the
 * JSON body. A parsed list is posted as a List, and a save as a success or failure event. A
 * non-zero header state or a transport failure is posted as a LoginErrorEntity, so callers must be
 * registered on the bus before calling.
 */
package com.calrezo.sellermodule.shopsetting.shopmanager.model.request;

import android.app.Activity;
import android.content.Context;

import com.cyvirel.baseframework.common.utils.ActivityManager;
import com.cyvirel.baseframework.common.utils.JsonUtils;
import com.cyvirel.baseframework.network.api.http.HttpConnection;
import com.cyvirel.baseframework.network.api.http.HttpRequestModel;
import com.cyvirel.baseframework.network.api.interfaces.HttpConnectionCallBack;
import com.cyvirel.baseframework.network.api.model.HeaderModel;
import com.cyvirel.baseframework.network.api.volley.VolleyError;
import com.google.gson.reflect.TypeToken;
import com.calrezo.commonframework.common.http.HeaderUtils;
import com.calrezo.commonframework.common.http.filter.ui.ErrorMsg;
import com.calrezo.sellermodule.login.model.entities.LoginErrorEntity;
import com.calrezo.sellermodule.shopsetting.shopmanager.model.entity.ChangeTemplateFailureEvent;
import com.calrezo.sellermodule.shopsetting.shopmanager.model.entity.ChangeTemplateSuccessEvent;
import com.calrezo.sellermodule.shopsetting.shopmanager.model.entity.ShopTemplateEntity;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class ShopTemplateModel implements HttpConnectionCallBack {
    private static final String TEM_LIST = "/portal/zy/store/templatelist.do";
    private static final int REQ_LIST = 1;
    private static final String SAVE_TEM = "/portal/zy/store/savemytemplate.do";
    private static final int REQ_CHANGE = 2;

    /**
     * 模板列表
     */
    public void getTemplateList() {
        // A fresh request model and connection are built on each call, so the instance holds no
        // state between requests.
        HttpRequestModel requestModel = new HttpRequestModel(TEM_LIST);
        HttpConnection connection = new HttpConnection(this, requestModel);
        connection.request(REQ_LIST, 1, TEM_LIST, new HashMap<String, String>());
    }

    /**
     * 提交切换模板
     */
    public void commitTemplate(String id) {
        HttpRequestModel requestModel = new HttpRequestModel(SAVE_TEM);
        HttpConnection connection = new HttpConnection(this, requestModel);
        Map<String, String> params = new HashMap<>();
        // The template id is sent under the key templateid; the presenter skips this call when the
        // id is empty.
        params.put("templateid", id);
        connection.request(REQ_CHANGE, 1, SAVE_TEM, params);
    }


    @Override
    public void onSuccess(int requestCode, JSONObject jsonObject, HeaderModel headerModel, HttpRequestModel httpRequestModel) {
        Context context = ActivityManager.INSTANCE.getCurrentActivity();
        // Header state 0 is the only path that reads the body; any other state goes to the error
        // branch.
        if (headerModel.getState() == 0) {
            if (requestCode == REQ_LIST) {
                String listJson = jsonObject.optString("list");
                Type type = new TypeToken<List<ShopTemplateEntity>>() {
                }.getType();
                List<ShopTemplateEntity> list = JsonUtils.parseJsonList(listJson, type);
                EventBus.getDefault().post(list);
            } else if (requestCode == REQ_CHANGE) {
                String isSuccess = jsonObject.optString("isSuccess");
                // The constant is compared first so a missing key needs no null check: optString
                // then returns an empty string, which posts the failure event.
                if ("1".equals(isSuccess)) {
                    EventBus.getDefault().post(new ChangeTemplateSuccessEvent());

                } else {
                    EventBus.getDefault().post(new ChangeTemplateFailureEvent());
                }

            }
        } else {
            // The current activity is cast to Activity for the header error UI.
            HeaderUtils.INSTANCE.onShowUiForHeaderState(headerModel, new ErrorMsg(headerModel.getMsg()), (Activity) context);
            EventBus.getDefault().post(new LoginErrorEntity());
        }
    }

    /**
     * Transport errors post a LoginErrorEntity, as header errors do.
     */
    @Override
    public void onFailure(VolleyError volleyError, HttpRequestModel httpRequestModel) {
        EventBus.getDefault().post(new LoginErrorEntity());
    }
}
