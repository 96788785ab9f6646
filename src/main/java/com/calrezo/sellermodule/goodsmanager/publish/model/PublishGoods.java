/*
 * Builds and sends the goods submit request. publish posts a parameter map to the submit endpoint
 * through HttpConnection and tags the request with the caller's code. getParams turns a
 * SelfGoodsEntity plus a price and inventory into that map, with getPicurl and getSpec turning its
 * photos and specs into JSON array strings. The two steps are separate, so a caller can also pass
 * its own map to publish.
 */
package com.calrezo.sellermodule.goodsmanager.publish.model;

import android.text.TextUtils;

import com.cyvirel.baseframework.network.api.http.HttpConnection;
import com.cyvirel.baseframework.network.api.http.HttpRequestModel;
import com.cyvirel.baseframework.network.api.interfaces.HttpConnectionCallBack;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.GoodsPhotoEntity;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.GoodsSpecEntity;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.SelfGoodsEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PublishGoods {

    private static final String URL = "/portal/zy/store/submitgoods.do";

    public void publish(int which,HttpConnectionCallBack cb, Map<String, String> params) {
        HttpRequestModel model = new HttpRequestModel(URL);
        HttpConnection connection = new HttpConnection(cb, model);

        // which is handed back to the callback to identify the reply; the same second argument 1
        // is used by the lookup in EditPublishGoodsTask.
        connection.request(which, 1, URL, params);
    }

    /**
     * Package-private; price and inventory come from the caller, not the entity, while name,
     * barcode and tagid are read from the entity. If building the photo or spec JSON throws, that
     * entry is stored as null.
     */
    Map<String, String> getParams(String price, String inventory, SelfGoodsEntity selfGoodsEntity) {
        Map<String, String> params = new HashMap<>();
        params.put("picurl", getPicurl(selfGoodsEntity));
        params.put("name", selfGoodsEntity.getGoodsName());
        params.put("price", price);
        params.put("goodsinventory", inventory);
        params.put("barcode", selfGoodsEntity.getBarcode());
        params.put("spec", getSpec(selfGoodsEntity));
        params.put("tagid", selfGoodsEntity.getTagId());

        return params;
    }

    private String getPicurl(SelfGoodsEntity selfGoodsEntity) {
        String json = null;
        try {
            JSONArray array = new JSONArray();
            List<GoodsPhotoEntity> goodsPhotoEntityList = selfGoodsEntity.getGoodsPics();
            if (goodsPhotoEntityList != null) {
                int size = goodsPhotoEntityList.size();
                for (int i = 0; i < size; i++) {
                    JSONObject object = new JSONObject();

                    GoodsPhotoEntity goodsPhotoEntity = goodsPhotoEntityList.get(i);
                    // Photos with no server id are sent by their two URL parts; photos that
                    // already have an id are sent by id only. For example, {photoId empty,
                    // firsturl "a", lasturl "b", sort 2} becomes
                    // {"firsturl":"a","lasturl":"b","sortid":2}.
                    if (TextUtils.isEmpty(goodsPhotoEntity.getPhotoId())) {
                        object.put("firsturl", goodsPhotoEntity.getFirsturl());
                        object.put("lasturl", goodsPhotoEntity.getLasturl());
                    } else {
                        object.put("photoid", goodsPhotoEntity.getPhotoId());
                    }
                    // sortid comes from the entity's own sort value, not from the list position.
                    object.put("sortid", goodsPhotoEntity.getSort());

                    array.put(object);
                }
            }

            // A null photo list still gives "[]", not null.
            json = array.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return json;
    }

    private String getSpec(SelfGoodsEntity selfGoodsEntity) {
        // A null entity gives null here, while a null spec list gives "[]".
        if (selfGoodsEntity == null) {
            return null;
        }

        String spec = null;
        try {
            List<GoodsSpecEntity> goodsSpecEntities = selfGoodsEntity.getSpecList();
            JSONArray array = new JSONArray();
            if (goodsSpecEntities != null) {
                int size = goodsSpecEntities.size();
                for (int i = 0; i < size; i++) {
                    JSONObject object = new JSONObject();

                    GoodsSpecEntity goodsSpecEntity = goodsSpecEntities.get(i);
                    // Each spec becomes one object holding its id, its name under the key "model",
                    // price, inventory and barcode, in list order.
                    object.put("specid", goodsSpecEntity.getSpecId());
                    object.put("model", goodsSpecEntity.getSpecName());
                    object.put("price", goodsSpecEntity.getSpecPrice());
                    object.put("goodsinventory", goodsSpecEntity.getSpecInventory());
                    object.put("barcode", goodsSpecEntity.getSpecBarcode());

                    array.put(object);
                }
            }

            spec = array.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return spec;
    }
}
