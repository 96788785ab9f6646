/*
 * Thin wrapper over MainApiInterface for listing, reading, saving and deleting shop ads. Each
 * method looks up the service from RetrofitSingleton on every call and applies DefaultTransformer.
 * Callers subscribe and add their own LifecycleTransformer.
 */
package com.calrezo.sellermodule.shopsetting.ad.model.repository;

import com.ea.net.transformer.DefaultTransformer;
import com.calrezo.commonframework.net.RetrofitSingleton;
import com.calrezo.sellermodule.main.model.request.MainApiInterface;
import com.calrezo.sellermodule.shopsetting.ad.model.entity.AdDetailEntity;
import com.calrezo.sellermodule.shopsetting.ad.model.entity.AdListEntity;

import io.reactivex.Flowable;

import java.util.Map;

public class ShopAdSettingModel {
    public Flowable<AdListEntity> getAdList() {
        return RetrofitSingleton.getInstance().getHttpApiService(MainApiInterface.class).getAdverList()
                .compose(new DefaultTransformer<AdListEntity>());
    }

    public Flowable<AdDetailEntity> getAdDetail(String adverId) {
        return RetrofitSingleton.getInstance().getHttpApiService(MainApiInterface.class).getAdverInfo(adverId)
                .compose(new DefaultTransformer<AdDetailEntity>());
    }

    /**
     * One call both creates and updates, and the params map decides which; AddAdPresenter puts
     * "adverid" into it only when editing an existing ad.
     */
    public Flowable<Object> addOrUpdateAd(Map<String, String> params) {
        return RetrofitSingleton.getInstance().getHttpApiService(MainApiInterface.class).addOrUpdateAdver(params)
                .compose(new DefaultTransformer<>());
    }

    public Flowable<Object> deleteAd(String adverId) {
        return RetrofitSingleton.getInstance().getHttpApiService(MainApiInterface.class).deleteAdver(adverId)
                .compose(new DefaultTransformer<>());
    }
}
