/*
 * Sends store data to the operating-location update endpoint. saveShopLocation sends only a GPS
 * coordinate string, and changeStoreInfo sends whatever map the caller built. Both methods use the
 * same URL and the same CODE, so the request code alone does not tell which one answered.
 */
package com.calrezo.sellermodule.shopsetting.shoplegalize.model.request;

import android.text.TextUtils;

import com.cyvirel.baseframework.network.api.http.HttpConnection;
import com.cyvirel.baseframework.network.api.http.HttpRequestModel;
import com.cyvirel.baseframework.network.api.interfaces.HttpConnectionCallBack;

import java.util.HashMap;
import java.util.Map;

public class ShopBusinessLocationModel {

    //门店经纬度保存
    private final String URL = "/newseller/42/shop/updateoperatinglocation.do";
    public static final int CODE = 0x2001;

    /**
     * 保存门店经纬度
     *
     * @param listener
     */
    public void saveShopLocation(HttpConnectionCallBack listener, String gpscoordinate) {
        // A null or empty coordinate returns before any request is made, so the listener is never
        // called in that case.
        if (TextUtils.isEmpty(gpscoordinate)) {
            return;
        }
        HttpRequestModel model = new HttpRequestModel(URL);
        HttpConnection connection = new HttpConnection(listener, model);
        Map<String, String> params = new HashMap<>();
        params.put("gpscoordinate", gpscoordinate);
        connection.request(CODE, 1, URL, params);
    }

    /**
     * 保存门店信息
     *
     * @param params
     * @param listener
     */
    public void changeStoreInfo(Map<String, String> params, HttpConnectionCallBack listener) {
        HttpRequestModel model = new HttpRequestModel(URL);
        HttpConnection connection = new HttpConnection(listener, model);
        // The caller's map is handed over as is, so the caller decides every field sent to the
        // location endpoint.
        connection.request(CODE, 1, URL, params);
    }
}
