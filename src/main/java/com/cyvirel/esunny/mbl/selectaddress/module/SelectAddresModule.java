/*
 * Sends the address-save request through the shared Retrofit API service and returns it as a
 * Flowable passed through DefaultCloudTransformer. Both overloads reach the same selectAddres
 * call. One assembles the map from eight separate arguments; the other forwards a map the caller
 * built, such as the dialog's.
 */
package com.cyvirel.esunny.mbl.selectaddress.module;

import com.cyvirel.esunny.mbl.common.base.transformer.DefaultCloudTransformer;
import com.cyvirel.esunny.mbl.http.ApiInterface;
import com.calrezo.commonframework.net.RetrofitSingleton;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.Map;

public class SelectAddresModule {

    public static Flowable<SelectAddresEntity> selectAddres(String username, String provinceid,
                                                            String provincename, String cityid,
                                                            String cityname, String areaid,
                                                            String areaname, String street) {
        // The keys match those the dialog fills, so either entry point gives the same request
        // shape; null arguments are stored as null values in the HashMap.
        Map<String,String> params=new HashMap<>();
        params.put("username",username);
        params.put("provinceid",provinceid);
        params.put("provincename",provincename);
        params.put("cityid",cityid);
        params.put("cityname",cityname);
        params.put("areaid",areaid);
        params.put("areaname",areaname);
        params.put("street",street);
        return RetrofitSingleton.getInstance().getHttpsApiService(ApiInterface.class)
                .selectAddres(params)
                .compose(new DefaultCloudTransformer<SelectAddresEntity>());
    }

    public static Flowable<SelectAddresEntity> selectAddres(Map<String,String> params) {
        return RetrofitSingleton.getInstance().getHttpsApiService(ApiInterface.class)
                .selectAddres(params)
                .compose(new DefaultCloudTransformer<SelectAddresEntity>());
    }
}
