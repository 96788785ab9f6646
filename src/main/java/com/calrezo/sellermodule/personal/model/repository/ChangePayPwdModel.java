/*
 * Sends a change-pay-password request by putting the old and new values into a form map under
 * oldpaypwd and newpaypwd. It returns the Flowable from the HTTPS MainApiInterface service,
 * composed with DefaultTransformer. ChangePayPwdPresenter passes values that are already
 * MD5-hashed, so no hashing happens here.
 */
package com.calrezo.sellermodule.personal.model.repository;

import com.ea.net.transformer.DefaultTransformer;
import com.calrezo.commonframework.net.RetrofitSingleton;
import com.calrezo.sellermodule.main.model.request.MainApiInterface;

import io.reactivex.Flowable;

import java.util.HashMap;

public class ChangePayPwdModel {
    public Flowable<Object> changePayPwd(String old, String newPwd){
        HashMap<String,String> params = new HashMap<String,String>();
        params.put("oldpaypwd",old);
        params.put("newpaypwd",newPwd);
        return RetrofitSingleton.getInstance().
                getHttpsApiService(MainApiInterface.class)
                .changePayPwd(params)
                .compose(new DefaultTransformer<>());

    }
}
