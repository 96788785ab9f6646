/*
 * Requests share info for one goods id from a fixed endpoint and sends the reply to the caller's
 * callback under the constant code CODE.
 */
package com.calrezo.sellermodule.goods.model;

import com.cyvirel.baseframework.network.api.http.HttpConnection;
import com.cyvirel.baseframework.network.api.http.HttpRequestModel;
import com.cyvirel.baseframework.network.api.interfaces.HttpConnectionCallBack;

import java.util.HashMap;
import java.util.Map;

public class PublishGoodsSuccessModel {
    public static final String URL = "/portal/zy/store/shareinfo.do";
    /**
     * The callback receives this value as the request code, so its onSuccess must match against
     * CODE.
     */
    public static final int CODE = 100;

    public void getShareInfo(HttpConnectionCallBack callBack,String goodsId) {
        HttpRequestModel httpRequestModel = new HttpRequestModel(URL);
        HttpConnection httpConnection = new HttpConnection(callBack, httpRequestModel);
        Map<String,String> params = new HashMap<>();
        params.put("goodsid", goodsId);
        httpConnection.request(CODE, 1 ,URL, params);
    }
}
