/*
 * Sends a shop configuration change to the store modify endpoint, passing the caller's map as
 * request parameters and reporting the result through the given callback. The two-argument
 * overload uses request code 1000; the other lets callers choose the code handed to the
 * connection.
 */
package com.calrezo.sellermodule.shopsetting.shopinfo.model.request;

import com.cyvirel.baseframework.network.api.http.HttpConnection;
import com.cyvirel.baseframework.network.api.http.HttpRequestModel;
import com.cyvirel.baseframework.network.api.interfaces.HttpConnectionCallBack;

import java.util.Map;

/**
 * 商铺信息修改
 */
public class ShopInfoModifyModel {
    private final static int REQUEST_CODE = 1000;
    private final static String URL = "/portal/store/modifycfg.do";
    public static void request(HttpConnectionCallBack callBack, Map<String, String> map){
        request(REQUEST_CODE, callBack, map);
    }

    public static void request(int requestCode, HttpConnectionCallBack callBack, Map<String, String> map){
        HttpRequestModel model = new HttpRequestModel(URL);
        HttpConnection connection = new HttpConnection(callBack, model);
        connection.request(requestCode, 1, URL, map);
    }
}
