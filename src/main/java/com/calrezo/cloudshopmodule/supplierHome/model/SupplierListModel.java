/*
 * Turns a SEARCH request into SupplierListItemModel rows for the view this model was built with.
 * Results come back through this object's own HttpConnectionCallBack methods, and each outcome
 * ends in one view.loadingData call: a list on state 0, and null on any other state or on a
 * transport failure.
 */
package com.calrezo.cloudshopmodule.supplierHome.model;

import android.util.Log;

import com.cyvirel.baseframework.common.utils.ActivityManager;
import com.cyvirel.baseframework.common.utils.JsonUtils;
import com.cyvirel.baseframework.common.utils.VolleyErrorUtil;
import com.cyvirel.baseframework.network.api.http.HttpConnection;
import com.cyvirel.baseframework.network.api.http.HttpRequestModel;
import com.cyvirel.baseframework.network.api.interfaces.HttpConnectionCallBack;
import com.cyvirel.baseframework.network.api.model.HeaderModel;
import com.cyvirel.baseframework.network.api.volley.VolleyError;
import com.calrezo.cloudshopmodule.commodity.model.entity.CommodityListEntity;
import com.calrezo.cloudshopmodule.commodity.model.entity.SupplierBasicSchemaEntity;
import com.calrezo.cloudshopmodule.common.http.api.ApiEnum;
import com.calrezo.cloudshopmodule.supplierHome.SupplierListItemModel;
import com.calrezo.cloudshopmodule.supplierHome.view.interfaces.SupplierListLoadingView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Sends the supplier search request and hands the answer's suppliers to the view.
 */
public class SupplierListModel implements HttpConnectionCallBack {

    /**
     * Receives every outcome; set once in the constructor and used by both callbacks.
     */
    private SupplierListLoadingView view;

    public SupplierListModel(SupplierListLoadingView view) {
        this.view = view;
    }

    /**
     * All nine values go into the parameter map as given, including nulls and pagenum, which is
     * already text here; the request tag is SEARCH's request code.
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
     * Read as the supplier search result screen reads the same SEARCH answer: state 0 carries the
     * supplierList.
     */
    @Override
    public void onSuccess(int tag, JSONObject object, HeaderModel header, HttpRequestModel httpRequestModel) {
        Log.d("vivi",header.toString());
        Log.d("vivi",object.toString());
        if (header.getState() == 0) {
            // The whole body is parsed as CommodityListEntity, and only its supplier list is used
            // below.
            CommodityListEntity entity = JsonUtils.parseJson(object.toString(), CommodityListEntity.class);
            List<SupplierListItemModel> list = new ArrayList<>();
            // One row per supplier, in the order the answer lists them; for example, three
            // suppliers give a three-item list.
            for (SupplierBasicSchemaEntity supplier : entity.getSupplierList()) {
                SupplierListItemModel itemModel = new SupplierListItemModel();
                itemModel.setIcon(supplier.getSupplierLogo());
                itemModel.setName(supplier.getSupplierName());
                itemModel.setCategory(supplier.getMainCategs());
                // The row's moq value comes from the supplier's minimum purchase price field.
                itemModel.setMoq(supplier.getMinBuyPrice());
                list.add(itemModel);
            }
            view.loadingData(list);
        } else {
            // null tells the view the request produced no rows, unlike the empty list that a
            // state-0 answer with no suppliers gives.
            view.loadingData(null);
        }
    }

    @Override
    public void onFailure(VolleyError error, HttpRequestModel httpRequestModel) {
        // The error is shown on whichever activity ActivityManager reports as current, then the
        // view gets the same null as for a rejected request.
        VolleyErrorUtil.showError(ActivityManager.INSTANCE.getCurrentActivity(),error);
        view.loadingData(null);
    }
}
