/*
 * Calls logOutAuthenticationInfo with the given card number on the MainApiInterface service from
 * the Retrofit singleton, and returns the Flowable after DefaultTransformer, leaving the body
 * typed as Object.
 */
package com.calrezo.sellermodule.finance.model;

import com.ea.net.transformer.DefaultTransformer;
import com.calrezo.commonframework.net.RetrofitSingleton;
import com.calrezo.sellermodule.main.model.request.MainApiInterface;

import io.reactivex.Flowable;

public class CancelAuthenticationModel {
    public Flowable<Object>  logOutAuthenticationInfo(String cardnum){
        return RetrofitSingleton.getInstance().getHttpApiService(MainApiInterface.class)
                .logOutAuthenticationInfo(cardnum)
                .compose(new DefaultTransformer<>());
    }
}
