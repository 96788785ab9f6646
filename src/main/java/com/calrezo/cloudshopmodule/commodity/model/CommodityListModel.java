/*
 * Runs a goods search and posts the parsed result list on the default EventBus. getData builds the
 * POST parameters and leaves out each optional filter that is null, so the server only receives
 * filters in use. The HTTP layer then calls onSuccess, which parses the body into
 * CommodityListEntity when the header state is 0 and otherwise toasts the header message. A
 * network failure shows the error in the current activity, and neither error path posts an event.
 */
package com.calrezo.cloudshopmodule.commodity.model;

import com.cyvirel.baseframework.common.utils.ActivityManager;
import com.cyvirel.baseframework.common.utils.JsonUtils;
import com.cyvirel.baseframework.common.utils.VolleyErrorUtil;
import com.cyvirel.baseframework.common.view.MyToast;
import com.cyvirel.baseframework.network.api.http.HttpConnection;
import com.cyvirel.baseframework.network.api.http.HttpRequestModel;
import com.cyvirel.baseframework.network.api.interfaces.HttpConnectionCallBack;
import com.cyvirel.baseframework.network.api.model.HeaderModel;
import com.cyvirel.baseframework.network.api.volley.VolleyError;
import com.calrezo.cloudshopmodule.commodity.model.entity.CommodityListEntity;
import com.calrezo.cloudshopmodule.common.http.api.ApiEnum;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Description: // 搜索
 * <p/>
 */
public class CommodityListModel implements HttpConnectionCallBack {

    /**
     * Only null skips a filter. An empty string is still sent, so keyword "" goes out as an empty
     * keyword rather than being omitted.
     */
    public void getData(String supplierid, String keyword, String type, String brandids, String pricetype,
                        String entrance, String categoryids, String suppliercateids, String pagesize, int pagenum, String order) {
        HttpRequestModel httpRequestModel = new HttpRequestModel(ApiEnum.SEARCH.getRequestCode());
        HttpConnection httpConnection = new HttpConnection(this, httpRequestModel);
        Map<String, String> params = new HashMap<>();
        if(supplierid!=null)
            params.put("supplierid", supplierid);
        if(keyword!=null)
            params.put("keyword", keyword);
        if(type!=null)
            params.put("type", type);
        if(brandids!=null)
            params.put("brandids", brandids);
        if(pricetype!=null)
            params.put("pricetype", pricetype);
        // entrance and pagenum are always added, unlike the other filters. A null entrance is put
        // into the map as a null value.
        params.put("entrance", entrance);
        if(categoryids!=null)
            params.put("categoryids", categoryids);
        if(suppliercateids!=null)
            params.put("suppliercateids", suppliercateids);
        if(pagesize!=null)
            params.put("pagesize", pagesize);
        // The int page number is sent as its decimal string; for example, pagenum 3 becomes "3".
        params.put("pagenum", pagenum+"");
        if(order!=null)
            params.put("order", order);
        // 1 = POST
        httpConnection.request(ApiEnum.SEARCH.getRequestCode(), 1, ApiEnum.SEARCH.getUrl(), params);

    }

    /*商品列表*/
    @Override
    public void onSuccess(int requestCode, JSONObject jsonObject, HeaderModel headerModel, HttpRequestModel httpRequestModel) {
        // State 0 is the only success case. Any other value shows the server's message and sends
        // nothing to subscribers.
        int state = headerModel.getState();
        if (state == 0) {
            String result = jsonObject.toString();
            CommodityListEntity commodityListEntity = JsonUtils.parseJson(result, CommodityListEntity.class);
            EventBus.getDefault().post(commodityListEntity);
        } else {
            String msg = headerModel.getMsg();
            MyToast.show(ActivityManager.INSTANCE.getCurrentActivity(), msg);
        }
    }

    @Override
    public void onFailure(VolleyError volleyError, HttpRequestModel httpRequestModel) {
        VolleyErrorUtil.showError(ActivityManager.INSTANCE.getCurrentActivity(), volleyError);
    }

}
