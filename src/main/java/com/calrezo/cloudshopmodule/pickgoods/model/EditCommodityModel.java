/*
 * Sends the goods-edit requests. loadData fetches one goods item, while saveGoods and putGoods
 * submit the same edited fields to a single endpoint and differ only in optype and request code.
 * Each call builds a new HttpConnection around the caller's callback. Results therefore arrive at
 * that callback tagged with LOAD_CODE, SAVE_CODE or UP_CODE, which is how the caller tells the
 * three requests apart.
 */
package com.calrezo.cloudshopmodule.pickgoods.model;

import android.text.TextUtils;

import com.cyvirel.baseframework.network.api.http.HttpConnection;
import com.cyvirel.baseframework.network.api.http.HttpRequestModel;
import com.cyvirel.baseframework.network.api.interfaces.HttpConnectionCallBack;
import com.calrezo.cloudshopmodule.common.http.api.ApiEnum;
import com.calrezo.cloudshopmodule.pickgoods.model.entitys.EditGoodsParams;

import java.util.HashMap;
import java.util.Map;

/**
 * 编辑商品页面的Model
 */

public class EditCommodityModel {

    /**
     * These codes are handed to HttpConnection.request, so the shared callback can route each
     * response by its code.
     */
    public static final int LOAD_CODE = 0x3000;
    public static final int UP_CODE = 0x3001;
    public static final int SAVE_CODE = 0x3002;

    private final String LOAD_URL = ApiEnum.LOADED_IT_GOODS.getUrl();
    private final String URL = ApiEnum.EDIT_GOODS.getUrl();

    public void loadData(String goodsid, String supplierid, HttpConnectionCallBack callBack) {
        HttpRequestModel requestModel = new HttpRequestModel(LOAD_URL);
        HttpConnection connection = new HttpConnection(callBack, requestModel);
        Map<String, String> map = new HashMap<>();
        map.put("goodsid", goodsid);
        // supplierid is sent only when it is non-empty, whereas goodsid is always put, even when
        // it is null.
        if (!TextUtils.isEmpty(supplierid)) {
            map.put("supplierid", supplierid);
        }
        connection.request(LOAD_CODE, 1, LOAD_URL, map);
    }


    public void saveGoods(EditGoodsParams params, HttpConnectionCallBack callBack) {
        HttpRequestModel requestModel = new HttpRequestModel(URL);
        HttpConnection connection = new HttpConnection(callBack, requestModel);
        // getParams builds a new map on each call, so adding optype here does not carry over into
        // the params object or into a later request.
        Map<String, String> map = params.getParams();
        // optype "1" marks a save; putGoods sends "2" for the same fields.
        map.put("optype", "1");
        connection.request(SAVE_CODE, 1, URL, map);
    }

    public void putGoods(EditGoodsParams params, HttpConnectionCallBack callBack) {
        HttpRequestModel requestModel = new HttpRequestModel(URL);
        HttpConnection connection = new HttpConnection(callBack, requestModel);
        Map<String, String> map = params.getParams();
        map.put("optype", "2");
        connection.request(UP_CODE, 1, URL, map);
    }

}
