/*
 * Merchant login request: login builds the form fields and obtains the LoginApi service from
 * RetrofitSingleton over HTTPS, then posts the fields. DefaultTransformer turns the wrapped
 * Response into a Flowable of LoginEntity.
 */
package com.calrezo.sellermodule.login.model.repository;

import com.ea.net.transformer.DefaultTransformer;
import com.calrezo.commonframework.net.Response;
import com.calrezo.commonframework.net.RetrofitSingleton;
import com.calrezo.sellermodule.login.Constants;
import com.calrezo.sellermodule.login.model.entities.LoginEntity;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Flowable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * description :商户登录-模块信息处理
 */
public class LoginModel {

    public interface LoginApi {
        @FormUrlEncoded
        @POST(Constants.Path.REQ_LOGIN)
        Flowable<Response<LoginEntity>> login(@FieldMap Map<String, String> params);
    }

    /**
     * 登录，密码已经MD5
     */
    public Flowable<LoginEntity> login(String phone, String md5Pwd) {
        Map<String, String> params = new HashMap<>(4);
        params.put(Constants.Key.PHONE, phone);
        // The caller must already have hashed the password with MD5; it is sent unchanged under
        // the pwd field.
        params.put("pwd", md5Pwd);
        return RetrofitSingleton.getInstance()
                .getHttpsApiService(LoginApi.class)
                .login(params)
                .compose(new DefaultTransformer<>());
    }
}
