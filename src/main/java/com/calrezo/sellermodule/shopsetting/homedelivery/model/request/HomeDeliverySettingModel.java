/*
 * Groups the home delivery network calls: load the settings, load the delivery time list and save
 * settings. Every method follows the same pattern of getting the MainApiInterface service from
 * RetrofitSingleton, calling one endpoint and composing DefaultTransformer, returning a Flowable
 * for the caller to subscribe to.
 */
package com.calrezo.sellermodule.shopsetting.homedelivery.model.request;

import com.ea.net.transformer.DefaultTransformer;
import com.calrezo.commonframework.net.RetrofitSingleton;
import com.calrezo.sellermodule.main.model.request.MainApiInterface;
import com.calrezo.sellermodule.shopsetting.homedelivery.model.entity.HomeDeliveryDataEntity;

import io.reactivex.Flowable;

import java.util.Map;

import org.json.JSONObject;

/**
 * 首页--配送--配送设置网络请求类
 */
public class HomeDeliverySettingModel {

    //获取配送信息
    public Flowable<HomeDeliveryDataEntity> getDeliveryData(){
        // The element type of the transformer is inferred from the return type,
        // HomeDeliveryDataEntity.
        return RetrofitSingleton.getInstance().getHttpApiService(MainApiInterface.class)
                .myPsInfo()
                .compose(new DefaultTransformer<>());
    }

    //获取送货时段
    public Flowable<JSONObject> getTimeList(){
        // The time list comes back as a raw org.json JSONObject rather than an entity, so callers
        // read its keys themselves.
        return RetrofitSingleton.getInstance().getHttpApiService(MainApiInterface.class)
                .guidCfg()
                .compose(new DefaultTransformer<>());
    }

    //保存配送数据到云
    public Flowable<Object> saveDataToCloud(Map<String, String> params){
        // Keys and values in params are passed through as given; nothing here checks for required
        // fields.
        return RetrofitSingleton.getInstance().getHttpApiService(MainApiInterface.class)
                .savePsInfo(params)
                .compose(new DefaultTransformer<>());
    }
}
