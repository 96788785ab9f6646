/*
 * Updates several cart items in one request and publishes the server's answer on EventBus.
 * batchUpDate builds the parameter map and sends it to the batch-update endpoint with this object
 * as callback. On header state 0, onSuccess parses the whole response into a BatchUpDateEntity and
 * posts it. Other states go to HeaderUtils for display on the current activity, and transport
 * failures go to VolleyErrorUtil without any event.
 */
package com.calrezo.cloudshopmodule.shopcart.model;

import android.content.Context;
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
import com.calrezo.cloudshopmodule.shopcart.model.entity.BatchUpDateEntity;
import com.calrezo.commonframework.common.http.HeaderUtils;
import com.calrezo.commonframework.common.http.filter.ui.ErrorMsg;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 购物车批量更新
 */
public class ShopCartBatchUpDateModel implements HttpConnectionCallBack {
    private final Context context;
    private static final int SHOP_CART_REQUEST_BATCH_UPDATE=1001;

    public ShopCartBatchUpDateModel(Context context) {
         this.context=context;
    }

    /**
     * Null goodsquantityarr, action and ordersn are left out of the map, so the server sees no
     * such key. supplierid is always put, even when null.
     */
    public void batchUpDate(String goodsquantityarr,String action,String supplierid,String ordersn) {
        // The HttpRequestModel is built with this class's code 1001, while the request call passes
        // ApiEnum.BATCH_UPDATE_CART's code; onSuccess reads neither.
        HttpRequestModel httpRequestModel = new HttpRequestModel(SHOP_CART_REQUEST_BATCH_UPDATE);
        HttpConnection connection = new HttpConnection(this, httpRequestModel);
        Map<String, String> params = new HashMap<>();
        if (goodsquantityarr!=null){
            params.put("goodsquantityarr", goodsquantityarr);
        }
        if (action!=null){
            params.put("action", action);
        }
        params.put("supplierid", supplierid);
        if (ordersn!=null){
            params.put("ordersn", ordersn);
        }
        connection.request(ApiEnum.BATCH_UPDATE_CART.getRequestCode(), 1, ApiEnum.BATCH_UPDATE_CART.getUrl(), params);
    }

    @Override
    public void onSuccess(int i, JSONObject jsonObject, HeaderModel headerModel, HttpRequestModel httpRequestModel) {
        Log.d("vivi",headerModel.toString());
        Log.d("vivi",jsonObject.toString());
        if (headerModel.getState() == 0) {
            // The full response object, not a nested field, is mapped onto BatchUpDateEntity.
            BatchUpDateEntity batchUpDateEntity = JsonUtils.parseJson(jsonObject.toString(), BatchUpDateEntity.class);
            Log.d("vivi",batchUpDateEntity.toString());
            EventBus.getDefault().post(batchUpDateEntity);
        }else{
            HeaderUtils.INSTANCE.onShowUiForHeaderState(headerModel,new ErrorMsg(headerModel.getMsg()), ActivityManager.INSTANCE.getCurrentActivity());
        }
    }

    @Override
    public void onFailure(VolleyError volleyError, HttpRequestModel httpRequestModel) {
        VolleyErrorUtil.showError(ActivityManager.INSTANCE.getCurrentActivity(), volleyError);

    }
}
