/*
 * Fetches authentication info. It gets the MainApiInterface service from the Retrofit singleton,
 * calls requestAuthenticationInfo, and applies DefaultTransformer to the returned Flowable.
 */
package com.calrezo.sellermodule.finance.model;

import com.ea.net.transformer.DefaultTransformer;
import com.calrezo.commonframework.net.RetrofitSingleton;
import com.calrezo.sellermodule.finance.viewmodel.AuthenticationInfoEntity;
import com.calrezo.sellermodule.main.model.request.MainApiInterface;

import io.reactivex.Flowable;

public class AuthenticationInfoModel {
    /**
     * Each call builds a new Flowable and a new transformer, so callers subscribe to the result
     * they are given.
     */
    public Flowable<AuthenticationInfoEntity> requestAuthenticationInfo(){
        return RetrofitSingleton.getInstance().getHttpApiService(MainApiInterface.class)
                .requestAuthenticationInfo()
                .compose(new DefaultTransformer<AuthenticationInfoEntity>());

    }
}
