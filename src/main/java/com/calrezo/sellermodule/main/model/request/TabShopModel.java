/*
 * Wraps a few MainApiInterface calls for the shop tab. Each method fetches the service from
 * RetrofitSingleton and composes it with a fresh DefaultTransformer, which turns
 * Flowable<Response<T>> into Flowable<T> carrying only the payload. The model keeps no fields, so
 * calls are independent.
 */
package com.calrezo.sellermodule.main.model.request;

import com.ea.net.transformer.DefaultTransformer;
import com.calrezo.commonframework.net.RetrofitSingleton;
import com.calrezo.sellermodule.main.model.entity.ShopInfoEntity;
import com.calrezo.sellermodule.main.model.entity.TabShopEntity;
import com.calrezo.sellermodule.shopsetting.shopmanager.model.entity.ShopAdListItemReqEntity;
import com.calrezo.sellermodule.shopsetting.shopmanager.model.entity.ShopManagerDataEntity;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.Map;

public class TabShopModel {

    public Flowable<TabShopEntity> getIndex(){
        return RetrofitSingleton.getInstance()
                .getHttpApiService(MainApiInterface.class)
                .getIndexInfo()
                .compose(new DefaultTransformer<>());
    }

    public Flowable<ShopInfoEntity> getShopInfo(){
        return RetrofitSingleton.getInstance()
                .getHttpApiService(MainApiInterface.class)
                .getShopInfo()
                .compose(new DefaultTransformer<>());
    }


    public Flowable<ShopManagerDataEntity> getShopManager(){
        return RetrofitSingleton.getInstance().
                getHttpApiService(MainApiInterface.class)
                .getShopManagerInfo()
                .compose(new DefaultTransformer<>());
    }

    public Flowable<Object> requestMessage(String msgid){
        // Capacity 4 with the default 0.75 load factor holds three entries before resizing, which
        // is enough for the two put here.
        Map<String, String> params = new HashMap<>(4);
        params.put("msgid", msgid);
        // The status is always 1. A null msgid fails when Retrofit builds the request, since
        // @FieldMap rejects null values.
        params.put("msgstatus", "1");
        return RetrofitSingleton.getInstance().getHttpApiService(MainApiInterface.class)
                .getMsgStatus(params)
                .compose(new DefaultTransformer<>());
    }

    /**
     * Sends fixed adtype and operationtype codes, so the caller passes nothing.
     */
    public Flowable<ShopAdListItemReqEntity> closeMainPageAd() {
        Map<String, String> map = new HashMap<String, String>(4);
        map.put("adtype", "2001");
        map.put("operationtype", "2");
        return RetrofitSingleton.getInstance().getHttpApiService(MainApiInterface.class)
                .updateADSwitchState(map)
                .compose(new DefaultTransformer<>());
    }
}
