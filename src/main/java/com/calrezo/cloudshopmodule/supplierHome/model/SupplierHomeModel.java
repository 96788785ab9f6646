/*
 * Requests one page of a supplier's home data from SUPPLIER_INDEX and answers by posting on the
 * default EventBus instead of returning a value. A parsed answer goes out as a sticky
 * SupplierHomeStoreEntity, and a transport failure or non-zero state goes out as
 * GetDataErrorEvent. Because the bus is shared, each registered subscriber to these types gets
 * every post, whichever caller started the request.
 */
package com.calrezo.cloudshopmodule.supplierHome.model;

import com.cyvirel.baseframework.common.utils.JsonUtils;
import com.cyvirel.baseframework.network.api.http.HttpConnection;
import com.cyvirel.baseframework.network.api.http.HttpRequestModel;
import com.cyvirel.baseframework.network.api.interfaces.HttpConnectionCallBack;
import com.cyvirel.baseframework.network.api.model.HeaderModel;
import com.cyvirel.baseframework.network.api.volley.VolleyError;
import com.calrezo.cloudshopmodule.commodity.model.event.GetDataErrorEvent;
import com.calrezo.cloudshopmodule.common.http.api.ApiEnum;
import com.calrezo.cloudshopmodule.supplierHome.model.entity.SupplierHomeStoreEntity;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class SupplierHomeModel implements HttpConnectionCallBack {

    public void getData(String supplierid, String pagesize, int pagenum, String order, String categoryids) {
        HttpRequestModel httpRequestModel = new HttpRequestModel(
                Integer.valueOf(4001));
        HttpConnection connection = new HttpConnection(this, httpRequestModel);
        Map<String, String> params = new HashMap<String, String>();
        params.put("supplierid", supplierid);
        params.put("pagesize", pagesize);
        // pagenum is the only numeric argument and is sent as its decimal text, so page 2 becomes
        // "2"; the other values pass through as given.
        params.put("pagenum", pagenum + "");
        params.put("order", order);
        params.put("categoryids", categoryids);
        connection.request(ApiEnum.SUPPLIER_INDEX.getRequestCode(), 1,
                ApiEnum.SUPPLIER_INDEX.getUrl(), params);
    }


    @Override
    public void onSuccess(int tag, JSONObject object, HeaderModel header, HttpRequestModel httpRequestModel) {
        // Only header state 0 is parsed and posted. Any other state posts GetDataErrorEvent, so
        // the waiting presenter can close its progress bar.
        if (header.getState() == 0) {
            String result = object.toString();
            SupplierHomeStoreEntity supplierHomeStoreEntity = JsonUtils.parseJson(result,SupplierHomeStoreEntity.class);
            // postSticky delivers to current subscribers and also keeps this object on the bus as
            // the latest event of its type.
            EventBus.getDefault().postSticky(supplierHomeStoreEntity);
        } else {
            EventBus.getDefault().post(new GetDataErrorEvent());
        }
    }

    @Override
    public void onFailure(VolleyError error, HttpRequestModel httpRequestModel) {
        // A transport failure posts the same event as a non-zero header state, so subscribers
        // cannot tell the two apart.
        EventBus.getDefault().post(new GetDataErrorEvent());
    }


}
