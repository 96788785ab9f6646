/*
 * Requests shop authorization data for a username through the shared Retrofit API service. It
 * returns a Flowable of ShopAuthEntity, already composed with DefaultTransformer.
 */
package com.cyvirel.esunny.mbl.ui.entity;

import com.ea.net.transformer.DefaultTransformer;
import com.cyvirel.esunny.mbl.http.RetrofitSingleton;

import io.reactivex.Flowable;

public class ShopAuthModel {

    public Flowable<ShopAuthEntity> getShopAuth(String username){
        return RetrofitSingleton.getInstance()
                .getHttpApiService()
                .getShopAuth(username)
                .compose(new DefaultTransformer<ShopAuthEntity>());
    }
}
