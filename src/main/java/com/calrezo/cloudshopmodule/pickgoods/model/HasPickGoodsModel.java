/*
 * Requests a page of purchased goods and delivers the parsed result through EventBus rather than
 * through a direct callback. The model acts as its own HTTP callback. getData starts the request,
 * and onSuccess parses the JSON into a HasPickGoodsEntity and posts it on the default bus. A
 * subscriber must therefore be registered for that type to receive it. A non-zero header state or
 * a network failure posts no event.
 */
package com.calrezo.cloudshopmodule.pickgoods.model;

import com.cyvirel.baseframework.common.utils.JsonUtils;
import com.cyvirel.baseframework.network.api.http.HttpConnection;
import com.cyvirel.baseframework.network.api.http.HttpRequestModel;
import com.cyvirel.baseframework.network.api.interfaces.HttpConnectionCallBack;
import com.cyvirel.baseframework.network.api.model.HeaderModel;
import com.cyvirel.baseframework.network.api.volley.VolleyError;
import com.calrezo.cloudshopmodule.common.http.api.ApiEnum;
import com.calrezo.cloudshopmodule.pickgoods.Constants;
import com.calrezo.cloudshopmodule.pickgoods.model.entitys.HasPickGoodsEntity;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 已经挑选的商品Model
 */

public class HasPickGoodsModel implements HttpConnectionCallBack {


    public void getData(String order, String pagesize, String pagenum) {
        // The request model is keyed by WAIT_SALE, while the request code passed to request()
        // comes from PURCHASED_GOODS_LIST.
        HttpRequestModel requestModel = new HttpRequestModel(Integer.valueOf(Constants.WAIT_SALE));
        HttpConnection connection = new HttpConnection (this, requestModel); //回调为本类
        Map<String, String> paramsMap = new HashMap<>();

        // All three values are sent exactly as given, with no defaults or checks for null.
        paramsMap.put("order", order);
        paramsMap.put("pagesize", pagesize);
        paramsMap.put("pagenum", pagenum);
        connection.request(ApiEnum.PURCHASED_GOODS_LIST.getRequestCode(), 1, ApiEnum.PURCHASED_GOODS_LIST.getUrl(), paramsMap);
    }

    @Override
    public void onSuccess(int requestCode, JSONObject responseJO, HeaderModel headerModel, HttpRequestModel httpRequestModel) {
        // Only header state 0 counts as success; for any other state the response is dropped and
        // nothing is posted.
        if (headerModel.getState() == 0) {
            String result = responseJO.toString();
            HasPickGoodsEntity hasPickGoodsEntity = JsonUtils.parseJson(result, HasPickGoodsEntity.class);
            //通知Presenter
            EventBus.getDefault().post(hasPickGoodsEntity);
        }
    }

    @Override
    public void onFailure(VolleyError volleyError, HttpRequestModel httpRequestModel) {

    }
}
