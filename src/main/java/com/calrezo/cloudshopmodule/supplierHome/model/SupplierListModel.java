package com.calrezo.cloudshopmodule.supplierHome.model;

import android.util.Log;

import com.cyvirel.baseframework.common.utils.ActivityManager;
import com.cyvirel.baseframework.common.utils.VolleyErrorUtil;
import com.cyvirel.baseframework.network.api.http.HttpConnection;
import com.cyvirel.baseframework.network.api.http.HttpRequestModel;
import com.cyvirel.baseframework.network.api.interfaces.HttpConnectionCallBack;
import com.cyvirel.baseframework.network.api.model.HeaderModel;
import com.cyvirel.baseframework.network.api.volley.VolleyError;
import com.calrezo.cloudshopmodule.common.http.api.ApiEnum;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Sends the supplier search request. Responses are only written to the log and are not handed back
 * to any caller.
 */
public class SupplierListModel implements HttpConnectionCallBack {

    /**
     * Every argument is already a string and is put into the map unchanged, null values included.
     */
    public void getSupplierListData(String supplierid, String keyword, String type,
                                    String brandids, String pricetype,String categoryids,
                                    String pagesize,String pagenum,String order) {
        HttpRequestModel httpRequestModel = new HttpRequestModel(
                Integer.valueOf(1000));
        HttpConnection connection = new HttpConnection(this, httpRequestModel);
        Map<String, String> params = new HashMap<String, String>();
        params.put("supplierid", supplierid);
        params.put("keyword", keyword);
        params.put("type", type);
        params.put("brandids", brandids);
        params.put("pricetype", pricetype);
        params.put("categoryids", categoryids);
        params.put("pagesize", pagesize);
        params.put("pagenum", pagenum);
        params.put("order", order);
        connection.request(ApiEnum.SEARCH.getRequestCode(), 1,
                ApiEnum.SEARCH.getUrl(), params);
    }

    /**
     * There is no state check here: any successful response, whatever its header state, is only
     * logged.
     */
    @Override
    public void onSuccess(int tag, JSONObject object, HeaderModel header, HttpRequestModel httpRequestModel) {
        Log.d("vivi",header.toString());
        Log.d("vivi",object.toString());

    }

    @Override
    public void onFailure(VolleyError error, HttpRequestModel httpRequestModel) {
        // The error is shown on ActivityManager's current activity at callback time, which need
        // not be the one that started the request.
        VolleyErrorUtil.showError(ActivityManager.INSTANCE.getCurrentActivity(),error);
    }
}
