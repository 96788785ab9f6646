/*
 * Sends one HTTP request for a shop's order counts and delivers the reply to the callback the
 * caller passes in.
 */
package com.calrezo.sellermodule.ordermanager.model;

import com.cyvirel.baseframework.network.api.constant.Constant;
import com.cyvirel.baseframework.network.api.http.HttpConnection;
import com.cyvirel.baseframework.network.api.http.HttpRequestModel;
import com.cyvirel.baseframework.network.api.interfaces.HttpConnectionCallBack;
import com.calrezo.sellermodule.ordermanager.Constants;

import java.util.HashMap;
import java.util.Map;

public class H5OrderManageModel {

    public void requestCountData(HttpConnectionCallBack callBack,String shopid){
        HttpRequestModel httpRequestModel = new HttpRequestModel(Constants.ORDER_COUNT_PARAM);
        HttpConnection httpConnection = new HttpConnection(callBack,httpRequestModel);
        Map<String,String> params = new HashMap<>();
        params.put("shopid",shopid);
        // ORDER_COUNT_PARAM goes both to the request model and in as the request's first argument;
        // the shop id is the only parameter, and nothing here checks it for null or empty.
        httpConnection.request(Constants.ORDER_COUNT_PARAM,1,Constants.Path.ORDER_COUNT_PATH, params, Constant.REQUEST_TYPE.HTTP);
    }
}
