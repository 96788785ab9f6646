/*
 * Fetches the spec options of a goods item and publishes them on the default EventBus as a
 * SpecListEntity, or as a GetDataErrorEvent on any failure. The typed fields come from parsing the
 * whole response. propUnion is rebuilt by hand into a map from each key to a list of strings
 * before the entity is posted.
 */
package com.calrezo.cloudshopmodule.commodity.model.repository;

import com.cyvirel.baseframework.common.utils.JsonUtils;
import com.cyvirel.baseframework.network.api.http.HttpConnection;
import com.cyvirel.baseframework.network.api.http.HttpRequestModel;
import com.cyvirel.baseframework.network.api.model.HeaderModel;
import com.google.gson.reflect.TypeToken;
import com.calrezo.cloudshopmodule.commodity.model.entity.SpecDataEntity;
import com.calrezo.cloudshopmodule.commodity.model.entity.SpecListEntity;
import com.calrezo.cloudshopmodule.commodity.model.event.GetDataErrorEvent;
import com.calrezo.cloudshopmodule.common.http.api.ApiEnum;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class SpecModel extends BaseHttpConnectionCallback {
    /**
     * Key given to the HttpRequestModel for this request; the callbacks ignore their key argument.
     */
    private static final int SETTLE = 0x01;

    /**
     * 获取商品规格
     *
     * @param goodsId 商品ID
     * @param specId  选中种类ID
     */
    public void getSpec(String goodsId, String specId) {
        HttpRequestModel requestModel = new HttpRequestModel(SETTLE);
        HttpConnection httpConnection = new HttpConnection(this, requestModel);
        Map<String, String> map = new HashMap<>();
        map.put("goodsid", goodsId);
        map.put("specid", specId);
        httpConnection.request(
                ApiEnum.GOODS_SPEC_INFO.getRequestCode(), 1,
                ApiEnum.GOODS_SPEC_INFO.getUrl(), map
        );
    }

    @Override
    protected void onComplete(int key, JSONObject jsonResponse) {
        parseJson(jsonResponse);
    }

    private void parseJson(JSONObject jsonResponse) {
        // Only selectedSku, skus and specPropName are copied from the typed parse into the posted
        // entity; propUnion is filled separately below.
        SpecDataEntity specListEntity = JsonUtils.parseJson(jsonResponse.toString(), SpecDataEntity.class);
        SpecListEntity entity = new SpecListEntity();
        entity.setSelectedSku(specListEntity.getSelectedSku());
        entity.setSkus(specListEntity.getSkus());
        entity.setSpecPropName(specListEntity.getSpecPropName());

        // optString yields the value's text, so a nested object is re-parsed below. A missing or
        // non-object propUnion makes the JSONObject constructor throw, and the error event is sent
        // instead.
        String propUnion = jsonResponse.optString("propUnion");
        HashMap<String, List<String>> mHashmap = new HashMap<>();
        try {
            JSONObject jsonObject = new JSONObject(propUnion);
            Iterator<String> iterator = jsonObject.keys();

            while (iterator.hasNext()) {
                String next = iterator.next();
                // Each value is read as text and parsed as a string list, so {"k":["x","y"]}
                // yields k -> [x, y].
                List<String> list = JsonUtils.parseJsonList(jsonObject.optString(next), new TypeToken<List<String>>() {
                }.getType());
                mHashmap.put(next, list);
            }
            entity.setPropUnion(mHashmap);
            // Posted only after the map is set, so a response posts either the full entity or the
            // error event, never both.
            EventBus.getDefault().post(entity);

        } catch (JSONException e) {
            e.printStackTrace();
            EventBus.getDefault().post(new GetDataErrorEvent());
        }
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
