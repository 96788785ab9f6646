/*
 * Posts one shop page-info request to a fixed path with request code 1000 and passes the response
 * to the given callback; the class keeps no state.
 */
package com.calrezo.sellermodule.shopsetting.shopmanager.model.request;

import com.cyvirel.baseframework.network.api.common.NetRequest;
import com.cyvirel.baseframework.network.api.interfaces.HttpConnectionCallBack;

public class ShopManagerModel {
    private static final int REQUEST_CODE = 1000;
    private static final String URL = "/newseller/42/shop/shoppageinfo.do";


    public void getDataFromCloud(HttpConnectionCallBack cb) {
        NetRequest.post(REQUEST_CODE, URL, cb);
    }
}
