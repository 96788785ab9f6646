/*
 * Holds one request, mobileEmployee, which calls the singleton HTTP service's parameterless
 * mobileEmployee endpoint and composes DefaultTransformer to yield a Flowable list of
 * SalesManInfoEntity; the class has no state.
 */
package com.cyvirel.esunny.mbl.model;

import com.ea.net.transformer.DefaultTransformer;
import com.cyvirel.esunny.mbl.http.RetrofitSingleton;
import com.cyvirel.esunny.mbl.main.entity.SalesManInfoEntity;

import io.reactivex.Flowable;

import java.util.List;

public class CommModel {

    public CommModel() {

    }



    public Flowable<List<SalesManInfoEntity>> mobileEmployee() {
        return RetrofitSingleton.getInstance().getHttpApiService()
                .mobileEmployee()
                .compose(new DefaultTransformer<List<SalesManInfoEntity>>());
    }



}
