/*
 * Fetches the current shop information from the find-shop endpoint with no parameters, using
 * request code 1000, and delivers the response to the caller's callback. Each call builds a fresh
 * request model and connection.
 */
package com.calrezo.sellermodule.shopsetting.shopinfo.model.request;

import com.cyvirel.baseframework.network.api.http.HttpConnection;
import com.cyvirel.baseframework.network.api.http.HttpRequestModel;
import com.cyvirel.baseframework.network.api.interfaces.HttpConnectionCallBack;

/**
 * 商铺信息界面model
 */
public class ShopInfoSettingModel {
    private final static int REQUEST_CODE = 1000;
    // get url
    private final static String GET_URL = "/newseller/42/shop/findshop.do";

    public void getShopInfo(final HttpConnectionCallBack callBack){
        final HttpRequestModel model = new HttpRequestModel(GET_URL);
        HttpConnection connection = new HttpConnection(callBack,model);
        connection.request(REQUEST_CODE, 1,GET_URL, null);
    }
}
