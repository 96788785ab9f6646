/*
 * Loads a goods record by id or barcode and submits publish requests, handing submission to one
 * PublishGoods instance kept for the life of this task. Replies reach the caller's
 * HttpConnectionCallBack tagged with GET_CODE or SAVE_CODE, so a single callback can tell a lookup
 * reply from a save reply.
 */
package com.calrezo.sellermodule.goodsmanager.publish.model;

import android.text.TextUtils;

import com.cyvirel.baseframework.network.api.http.HttpConnection;
import com.cyvirel.baseframework.network.api.http.HttpRequestModel;
import com.cyvirel.baseframework.network.api.interfaces.HttpConnectionCallBack;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.SelfGoodsEntity;

import java.util.HashMap;
import java.util.Map;

public class EditPublishGoodsTask {
    private static final String GET_URL = "/portal/zy/store/goodsdetailbybarcode.do";
    /**
     * Request tag passed to the connection so the callback can recognise the lookup reply;
     * SAVE_CODE does the same for publishing.
     */
    public static final int GET_CODE = 4097;
    public static final int SAVE_CODE = 4098;
    private PublishGoods publishGoods = new PublishGoods();

    public EditPublishGoodsTask() {
    }

    public void getSelfGoodsInfo(HttpConnectionCallBack cb, String goodsId, String code) {
        HttpRequestModel model = new HttpRequestModel(GET_URL);
        HttpConnection connection = new HttpConnection(cb, model);

        Map<String, String> params = new HashMap<>();
        // Empty or null values are left out of the map rather than sent blank, so a call with only
        // a barcode sends just "barcode", and with both empty no parameters are sent.
        if (!TextUtils.isEmpty(goodsId)) {
            params.put("goodsid", goodsId);
        }
        if (!TextUtils.isEmpty(code)) {
            params.put("barcode", code);
        }

        connection.request(GET_CODE, 1, GET_URL, params);
    }

    public void publish(HttpConnectionCallBack cb, Map<String, String> params) {
        publishGoods.publish(SAVE_CODE, cb, params);
    }

    /**
     * 快速发布商品
     *
     * @param selfGoodsEntity
     */
    public void fastPublish(HttpConnectionCallBack cb, String price, String inventory, SelfGoodsEntity selfGoodsEntity) {
        // Builds the full submit map from the entity, using the given price and inventory strings,
        // then sends it tagged SAVE_CODE.
        publish(cb, publishGoods.getParams(price, inventory, selfGoodsEntity));
    }
}
