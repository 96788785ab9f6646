/*
 * Builds and sends an auto-login request from a token and ud. It stamps the current local time,
 * derives a key by nested MD5 hashing in getKey, Base64-encodes the key as vtoken, and sends
 * vtoken with tt through rLogin on the HTTPS API service.
 */
package com.calrezo.sellermodule.start.model.repository;

import android.util.Base64;

import com.ea.net.transformer.DefaultTransformer;
import com.cyvirel.baseframework.common.utils.StringUtils;
import com.calrezo.commonframework.net.RetrofitSingleton;
import com.calrezo.sellermodule.login.model.entities.LoginEntity;
import com.calrezo.sellermodule.main.model.request.MainApiInterface;

import io.reactivex.Flowable;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**自动登录的Model
 */

public class AutoLoginModel {
    private final static String TOKEN = "token";
    private final static String UD = "ud";
    public Flowable<LoginEntity> autoLogin(String token,String ud){
        Map<String, String> params = new HashMap<>();
        // tt is a 14-digit yyyyMMddHHmmss string taken from the device clock. The same string
        // feeds both the key and the tt parameter, so they always match within one call.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
        String tt = sdf.format(new Date());
        String key = getKey(ud,token,tt);
        // NO_WRAP keeps the Base64 text on one line with no trailing newline.
        String vtoken = Base64.encodeToString(key.getBytes(),Base64.NO_WRAP);
        params.put("vtoken", vtoken);
        params.put("tt",tt);
        return RetrofitSingleton.getInstance().getHttpsApiService(MainApiInterface.class).rLogin(params)
                .compose(new DefaultTransformer<LoginEntity>());
    }

    /**
     * The ud argument arrives here as phone. The method hashes token and tt separately, hashes
     * tt+phone+token as vcode, then hashes the concatenation phone+tokenMd5+ttMd5+vcode. Changing
     * the order of any concatenation changes the resulting key.
     */
    private String getKey(String phone, String token, String tt) {
        String tokenMd5 = StringUtils.MD5(token);
        String ttMd5 = StringUtils.MD5(tt);
        String vcode = StringUtils.MD5(tt + phone + token);
        return StringUtils.MD5(phone + tokenMd5 + ttMd5 + vcode);
    }
}
