/*
 * Switches one delivery service type on or off through a single request. It builds the form
 * parameters, then calls switchDeliveryService through RetrofitSingleton with DefaultTransformer
 * applied, returning a Flowable for the caller to subscribe to.
 */
package com.calrezo.sellermodule.shopsetting.homedelivery.model.request;

import android.text.TextUtils;

import com.ea.net.transformer.DefaultTransformer;
import com.calrezo.commonframework.net.RetrofitSingleton;
import com.calrezo.sellermodule.main.model.request.MainApiInterface;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.Map;

/**
 * 首页--配送--配送服务开关网络请求类
 */
public class SendServiceSettingModel {
    public Flowable<Object> setSendTypeStatus(String type, String newStatus){
        // A capacity of 4 holds both entries without resizing, since the default load factor of
        // 0.75 only resizes after 3 entries.
        Map<String, String> params = new HashMap<>(4);
        // If either value is null or empty, neither key is added and the request is still sent,
        // with an empty map.
        if(!TextUtils.isEmpty(type) && !TextUtils.isEmpty(newStatus)){
            params.put("servicetype", type);
            params.put("operationtype", newStatus);
        }
        return RetrofitSingleton.getInstance().getHttpApiService(MainApiInterface.class)
                .switchDeliveryService(params)
                .compose(new DefaultTransformer<>());
    }
}
