/*
 * Deletes several cart items in one request and announces the result through EventBus.
 * batchDeleteGoods posts the spec ids to the batch-delete endpoint with this object as callback.
 * On header state 0, onSuccess posts a new BatchDeleteEntity; any other state is passed to
 * HeaderUtils for display on the current activity. Transport failures are shown through
 * VolleyErrorUtil and post no event.
 */
package com.calrezo.cloudshopmodule.shopcart.model;

import android.content.Context;
import android.util.Log;

import com.cyvirel.baseframework.common.utils.ActivityManager;
import com.cyvirel.baseframework.common.utils.VolleyErrorUtil;
import com.cyvirel.baseframework.network.api.http.HttpConnection;
import com.cyvirel.baseframework.network.api.http.HttpRequestModel;
import com.cyvirel.baseframework.network.api.interfaces.HttpConnectionCallBack;
import com.cyvirel.baseframework.network.api.model.HeaderModel;
import com.cyvirel.baseframework.network.api.volley.VolleyError;
import com.calrezo.cloudshopmodule.common.http.api.ApiEnum;
import com.calrezo.cloudshopmodule.shopcart.model.entity.BatchDeleteEntity;
import com.calrezo.commonframework.common.http.HeaderUtils;
import com.calrezo.commonframework.common.http.filter.ui.ErrorMsg;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 批量删除
 */
public class ShopCartBatchDeleteModel implements HttpConnectionCallBack {
    private static final int SHOP_CART_REQUEST_BATCH_DELETE = 1000;
    private final Context context;

    public ShopCartBatchDeleteModel(Context context) {
        this.context =context;
    }
    /**
     * specids is put into the map as given, even when null, under the key "specids". The request
     * code and URL both come from ApiEnum.BATCH_DELETE_CART.
     */
    public void batchDeleteGoods(String specids) {
        HttpRequestModel httpRequestModel = new HttpRequestModel(ApiEnum.BATCH_DELETE_CART.getRequestCode());
        HttpConnection connection = new HttpConnection(this, httpRequestModel);
        Map<String, String> params = new HashMap<>();
        params.put("specids", specids);
        connection.request(ApiEnum.BATCH_DELETE_CART.getRequestCode(), 1, ApiEnum.BATCH_DELETE_CART.getUrl(), params);
    }

    @Override
    public void onSuccess(int i, JSONObject jsonObject, HeaderModel headerModel, HttpRequestModel httpRequestModel) {
        Log.d("vivi",headerModel.toString());
        Log.d("vivi",jsonObject.toString());
        if (headerModel.getState() == 0) {
            // No fields are set on the event here, so it signals success only and carries no
            // updated cart data.
            EventBus.getDefault().post(new BatchDeleteEntity());
        }else{
            HeaderUtils.INSTANCE.onShowUiForHeaderState(headerModel,new ErrorMsg(headerModel.getMsg()), ActivityManager.INSTANCE.getCurrentActivity());
        }
    }

    @Override
    public void onFailure(VolleyError volleyError, HttpRequestModel httpRequestModel) {
        VolleyErrorUtil.showError(ActivityManager.INSTANCE.getCurrentActivity(), volleyError);
    }
}
