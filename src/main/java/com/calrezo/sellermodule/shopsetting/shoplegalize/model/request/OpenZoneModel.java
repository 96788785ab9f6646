/*
 * Asks the server whether a city can be chosen by sending its name to the city query endpoint. The
 * answer goes to the caller's callback under CITY_SEARCH_CODE.
 */
package com.calrezo.sellermodule.shopsetting.shoplegalize.model.request;

import android.text.TextUtils;

import com.cyvirel.baseframework.network.api.http.HttpConnection;
import com.cyvirel.baseframework.network.api.http.HttpRequestModel;
import com.cyvirel.baseframework.network.api.interfaces.HttpConnectionCallBack;

import java.util.HashMap;
import java.util.Map;

public class OpenZoneModel {

    /**
     * Shares the value 0x2001 with GET_CODE in ChangeLegalizeSMSModel, so the value is distinct
     * only within this class.
     */
    public static final int CITY_SEARCH_CODE=0x2001;
    private static final String CITY_SEARCH_URL="/portal/ys/shop/cityquery.do";



    /**
     * 搜索城市判断，当前城市是否可选
     * @param cityName
     * @param httpConnectionCallBack
     */
    public void searchAreaExists(String cityName,HttpConnectionCallBack httpConnectionCallBack){
        HttpRequestModel requestModel=new HttpRequestModel(Integer.valueOf(CITY_SEARCH_CODE));
        HttpConnection httpRequestListener=new HttpConnection(httpConnectionCallBack,requestModel);
        Map<String,String> params=new HashMap<>();
        // A null or empty name leaves cityname out entirely, so the request goes out with an empty
        // parameter map rather than a blank value.
        if(!TextUtils.isEmpty(cityName)){
            params.put("cityname",cityName);
        }
        httpRequestListener.request(CITY_SEARCH_CODE, 1,CITY_SEARCH_URL,params);
    }
}
