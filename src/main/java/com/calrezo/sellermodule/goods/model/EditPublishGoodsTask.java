/*
 * Loads a goods record by id or barcode and saves goods, with the caller supplying the
 * HttpConnectionCallBack, so responses go to the caller and not to this object. Lookups are tagged
 * GET_CODE and saves SAVE_CODE. Saving, including the quick path that builds its parameters from
 * price, inventory and a SelfGoodsEntity, is handed to one PublishGoods instance.
 */
package com.calrezo.sellermodule.goods.model;

import android.text.TextUtils;

import com.cyvirel.baseframework.network.api.http.HttpConnection;
import com.cyvirel.baseframework.network.api.http.HttpRequestModel;
import com.cyvirel.baseframework.network.api.interfaces.HttpConnectionCallBack;
import com.calrezo.sellermodule.goods.model.entity.SelfGoodsEntity;

import java.util.HashMap;
import java.util.Map;

public class EditPublishGoodsTask {
    /**
     * 0x1001 is 4097, so it does not collide with the decimal 1001 list command used by the goods
     * models.
     */
    public static final int GET_CODE = 0x1001;
    public static final int SAVE_CODE = 0x1002;
    private static final String GET_URL = "/portal/zy/store/goodsdetailbybarcode.do";
    private PublishGoods publishGoods = new PublishGoods();

    /**
     * 根据商品ID或条码获取商品信息
     *
     * @param cb
     * @param goodsId
     * @param barCode
     */
    public void getSelfGoodsInfo(HttpConnectionCallBack cb, String goodsId, String barCode) {
        HttpRequestModel requestModel = new HttpRequestModel(GET_URL);
        HttpConnection connection = new HttpConnection(cb, requestModel);
        Map<String, String> params = new HashMap<>();
        // Each identifier is sent only when non-empty; if both are empty, the request goes out
        // with an empty parameter map.
        if (!TextUtils.isEmpty(goodsId))
            params.put("goodsid", goodsId);
        if (!TextUtils.isEmpty(barCode))
            params.put("barcode", barCode);
        connection.request(GET_CODE, 1, GET_URL, params);
    }

    public void publish(HttpConnectionCallBack cb, Map<String, String> params) {
        publishGoods.publish(SAVE_CODE, cb, params);
    }

    /**
     * 快捷发布
     *
     * @param cb
     * @param entity
     */
    public void fastPublish(HttpConnectionCallBack cb, String price, String inventory, SelfGoodsEntity entity) {
        // Parameters come from PublishGoods.getParams and then go through publish, so a quick
        // publish is tagged SAVE_CODE like a full one.
        publish(cb, publishGoods.getParams(price, inventory, entity));
    }
}
