/*
 * Wraps the two self-pickup network calls. Each method gets the MainApiInterface service from
 * RetrofitSingleton, calls one endpoint and applies DefaultTransformer to the Flowable before
 * returning it, so the caller subscribes and handles results and errors.
 */
package com.calrezo.sellermodule.shopsetting.homedelivery.model.request;

import com.ea.net.transformer.DefaultTransformer;
import com.calrezo.commonframework.net.RetrofitSingleton;
import com.calrezo.sellermodule.main.model.request.MainApiInterface;
import com.calrezo.sellermodule.shopsetting.homedelivery.model.entity.FetchEntity;

import io.reactivex.Flowable;

import java.util.Map;

/**
 * 首页--配送--自提设置网络请求类
 */
public class FetchModel {

    //获取自提信息
    public Flowable<FetchEntity> getFetchInfo() {
        // A new DefaultTransformer is created for each call, so calls share no transformer state.
        return RetrofitSingleton.getInstance().getHttpApiService(MainApiInterface.class)
                .selfGetInfo()
                .compose(new DefaultTransformer<FetchEntity>());
    }

    //保存自提信息
    public Flowable<Object> saveFetchInfo(Map<String, String> params) {
        // The params map goes to the endpoint unchanged; the Object result tells the caller little
        // beyond success or an error.
        return RetrofitSingleton.getInstance().getHttpApiService(MainApiInterface.class)
                .saveSelfGet(params)
                .compose(new DefaultTransformer<>());
    }
}
