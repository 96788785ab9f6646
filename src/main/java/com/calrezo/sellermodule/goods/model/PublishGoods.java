/*
 * Packs a goods form into request parameters and submits it to a fixed URL. getParams reads a
 * SelfGoodsEntity and turns its photo and spec lists into JSON-array strings. publish posts the
 * resulting map with a code and callback the caller chooses.
 */
package com.calrezo.sellermodule.goods.model;

import android.text.TextUtils;

import com.cyvirel.baseframework.network.api.http.HttpConnection;
import com.cyvirel.baseframework.network.api.http.HttpRequestModel;
import com.cyvirel.baseframework.network.api.interfaces.HttpConnectionCallBack;
import com.calrezo.sellermodule.goods.model.entity.GoodsPhotoEntity;
import com.calrezo.sellermodule.goods.model.entity.GoodsSpecEntity;
import com.calrezo.sellermodule.goods.model.entity.SelfGoodsEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PublishGoods {

    private static final String URL = "/portal/zy/store/submitgoods.do";

    /**
     * The caller supplies both the code and the callback, so its onSuccess must match on the same
     * code it passes here.
     */
    public void publish(int code, HttpConnectionCallBack callBack, Map<String, String> params) {
        HttpRequestModel hrm = new HttpRequestModel(URL);
        HttpConnection conn = new HttpConnection(callBack,hrm);
        conn.request(code,1,URL,params);
    }

    /**
     *
     * @param price 商品的售价
     * @param goodsInventory 库存
     */
    public Map<String, String> getParams(String price, String goodsInventory, SelfGoodsEntity entity) {
        // entity must not be null, because getPicurl dereferences it without a check. price and
        // goodsinventory come from the caller, not from the entity.
        Map<String, String> params = new HashMap<>();
        params.put("picurl", getPicurl(entity));
        params.put("name", entity.getGoodsName());
        params.put("price", price);
        params.put("goodsinventory", goodsInventory);
        params.put("barcode", entity.getBarcode());
        params.put("spec", getSpec(entity));
        params.put("tagid", entity.getTagId());
        return params;
    }

    private String getPicurl(SelfGoodsEntity entity) {
        String result = null;
        try {
            JSONArray arrayPicurl = new JSONArray();
            List<GoodsPhotoEntity> goodsPhotoEntityList = entity.getGoodsPics();
            if (goodsPhotoEntityList != null) {
                int size = goodsPhotoEntityList.size();
                for (int i = 0; i < size; i++) {
                    JSONObject obj = new JSONObject();
                    GoodsPhotoEntity photo = goodsPhotoEntityList.get(i);
                    // A photo with an id is sent by photoid alone; one without an id is sent by
                    // firsturl and lasturl. Both carry sortid: photos [id "p1", sort 0] and [no
                    // id, sort 1] give one object with photoid and sortid, then one with firsturl,
                    // lasturl and sortid.
                    if(TextUtils.isEmpty(photo.getPhotoId())){
                        obj.put("firsturl", photo.getFirsturl());
                        obj.put("lasturl", photo.getLasturl());
                    }else{
                        obj.put("photoid", photo.getPhotoId());
                    }
                    obj.put("sortid", photo.getSort());
                    arrayPicurl.put(obj);
                }
            }
            // A null photo list gives "[]". Only a JSONException leaves result null, which then
            // goes into the map as a null picurl.
            result = arrayPicurl.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    private String getSpec(SelfGoodsEntity entity) {
        String result = null;
        if (entity != null) {
            try {
                List<GoodsSpecEntity> goodsSpecEntities = entity.getSpecList();
                JSONArray arraySpec = new JSONArray();
                if (goodsSpecEntities != null) {
                    int size = goodsSpecEntities.size();
                    for (int i = 0; i < size; i++) {
                        JSONObject obj = new JSONObject();
                        GoodsSpecEntity spec = goodsSpecEntities.get(i);
                        // Each spec becomes one object with specid, model, price, goodsinventory
                        // and barcode. org.json removes a key when put is given a null object
                        // value, so such a field is left out.
                        obj.put("specid", spec.getSpecId());
                        obj.put("model", spec.getSpecName());
                        obj.put("price", spec.getSpecPrice());
                        obj.put("goodsinventory", spec.getSpecInventory());
                        obj.put("barcode", spec.getSpecBarcode());
                        arraySpec.put(obj);
                    }
                }
                // A null spec list also serializes as "[]", while a null entity returns null.
                result = arraySpec.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return result;
    }
}
