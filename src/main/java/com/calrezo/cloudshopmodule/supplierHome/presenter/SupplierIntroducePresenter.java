/*
 * Fills the supplier introduction view from the same SUPPLIER_INDEX request the home screen uses,
 * but it receives the answer through its own HttpConnectionCallBack methods instead of EventBus.
 * Only the supplierInfo part of the answer is used, and the goods page is ignored.
 */
package com.calrezo.cloudshopmodule.supplierHome.presenter;

import com.cyvirel.baseframework.common.utils.JsonUtils;
import com.cyvirel.baseframework.mvp.presenter.Presenter;
import com.cyvirel.baseframework.network.api.http.HttpConnection;
import com.cyvirel.baseframework.network.api.http.HttpRequestModel;
import com.cyvirel.baseframework.network.api.interfaces.HttpConnectionCallBack;
import com.cyvirel.baseframework.network.api.model.HeaderModel;
import com.cyvirel.baseframework.network.api.volley.VolleyError;
import com.calrezo.cloudshopmodule.common.http.api.ApiEnum;
import com.calrezo.cloudshopmodule.supplierHome.model.entity.SupplierHomeStoreEntity;
import com.calrezo.cloudshopmodule.supplierHome.view.interfaces.SupplierIntroduceView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 描述：供应商简介的presenter
 */
public class SupplierIntroducePresenter extends Presenter<SupplierIntroduceView> implements HttpConnectionCallBack {

    private SupplierIntroduceView supplierIntroduceView;

    @Override
    protected void onAttachView(SupplierIntroduceView view) {
        super.onAttachView(view);
        supplierIntroduceView = view;
        // The request is made once per attach, for page 1, page size 20 and sort code "3", the
        // same values SupplierHomePresenter sends.
        String supplierid = supplierIntroduceView.getSupplierId();
        getData(supplierid, "20", 1, "3", "");

    }

    /**
     * Builds the same parameter set as SupplierHomeModel.getData, with pagenum sent as decimal
     * text.
     */
    private void getData(String supplierid, String pagesize, int pagenum, String order, String categoryids) {
        HttpRequestModel httpRequestModel = new HttpRequestModel(
                Integer.valueOf(4001));
        HttpConnection connection = new HttpConnection(this, httpRequestModel);
        Map<String, String> params = new HashMap<String, String>();
        params.put("supplierid", supplierid);
        params.put("pagesize", pagesize);
        params.put("pagenum", pagenum + "");
        params.put("order", order);
        params.put("categoryids", categoryids);
        connection.request(ApiEnum.SUPPLIER_INDEX.getRequestCode(), 1,
                ApiEnum.SUPPLIER_INDEX.getUrl(), params);
    }

    @Override
    public void onSuccess(int tag, JSONObject object, HeaderModel header, HttpRequestModel httpRequestModel) {
        // Only state 0 reaches the view; any other state leaves it unchanged.
        if (header.getState() == 0) {
            String result = object.toString();
            SupplierHomeStoreEntity supplierHomeStoreEntity = JsonUtils.parseJson(result,SupplierHomeStoreEntity.class);
            SupplierHomeStoreEntity.SupplierInfoBean supplierInfo = supplierHomeStoreEntity.getSupplierInfo();
            supplierIntroduceView.filledData(supplierInfo);
        }

    }

    /**
     * A transport failure likewise leaves the view as it was.
     */
    @Override
    public void onFailure(VolleyError error, HttpRequestModel httpRequestModel) {

    }
}
