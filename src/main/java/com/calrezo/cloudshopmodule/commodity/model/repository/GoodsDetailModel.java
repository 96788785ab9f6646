/*
 * Fetches one goods record by goods id and selected spec id, and publishes the outcome on the
 * default EventBus rather than returning it. A successful response is parsed into a
 * GoodsDetailEntity and posted. Business errors and network errors both become a
 * GetDataErrorEvent, so subscribers cannot tell the two apart.
 */
package com.calrezo.cloudshopmodule.commodity.model.repository;

import com.cyvirel.baseframework.common.utils.JsonUtils;
import com.cyvirel.baseframework.network.api.http.HttpConnection;
import com.cyvirel.baseframework.network.api.http.HttpRequestModel;
import com.cyvirel.baseframework.network.api.model.HeaderModel;
import com.calrezo.cloudshopmodule.commodity.model.entity.GoodsDetailEntity;
import com.calrezo.cloudshopmodule.commodity.model.event.GetDataErrorEvent;
import com.calrezo.cloudshopmodule.common.http.api.ApiEnum;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class GoodsDetailModel extends BaseHttpConnectionCallback {
    /**
     * Key given to the HttpRequestModel for this request; the callbacks below ignore their key
     * argument.
     */
    private static final int GOODS = 0x02;

    /**
     * @param goodsId 商品ID
     * @param specId  选中种类ID
     */
    public void getGoods(String goodsId, String specId) {
        HttpRequestModel requestModel = new HttpRequestModel(GOODS);
        HttpConnection httpConnection = new HttpConnection(this, requestModel);
        Map<String, String> map = new HashMap<>();
        map.put("goodsid", goodsId);
        map.put("specid", specId);
        httpConnection.request(
                ApiEnum.GOODS_DETAIL_INFO.getRequestCode(), 1,
                ApiEnum.GOODS_DETAIL_INFO.getUrl(), map
        );
    }


    @Override
    protected void onComplete(int key, JSONObject jsonResponse) {
        // The whole response body is parsed, so the entity's field names must match the response's
        // top-level keys.
        GoodsDetailEntity entity = JsonUtils.parseJson(jsonResponse.toString(), GoodsDetailEntity.class);
        EventBus.getDefault().post(entity);
    }


    @Override
    protected void onBusinessError(int key, int businessCode, HeaderModel headerModel) {
        EventBus.getDefault().post(new GetDataErrorEvent());
    }


    @Override
    protected void onNetWorkError() {
        EventBus.getDefault().post(new GetDataErrorEvent());
    }
}
