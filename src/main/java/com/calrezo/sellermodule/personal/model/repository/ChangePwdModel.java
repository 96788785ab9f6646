/*
 * Builds the change-password request and returns it as a Flowable from the shared Retrofit
 * client's HTTPS service for MainApiInterface.
 */
package com.calrezo.sellermodule.personal.model.repository;

import com.ea.net.transformer.DefaultTransformer;
import com.calrezo.commonframework.net.RetrofitSingleton;
import com.calrezo.sellermodule.main.model.request.MainApiInterface;

import io.reactivex.Flowable;

import java.util.HashMap;

public class ChangePwdModel {
    public Flowable<Object> changePwd(String oldPwd, String newPwd){
        HashMap<String,String> params = new HashMap<String,String>();
        // The keys "oldpwd" and "newpwd" are the parameter names passed to modifyPwd.
        params.put("oldpwd",oldPwd);
        params.put("newpwd",newPwd);
        // The request runs when the Flowable is subscribed. DefaultTransformer applies the network
        // library's shared stream handling.
        return RetrofitSingleton.getInstance().
                getHttpsApiService(MainApiInterface.class)
                .modifyPwd(params)
                .compose(new DefaultTransformer<>());

    }
}
