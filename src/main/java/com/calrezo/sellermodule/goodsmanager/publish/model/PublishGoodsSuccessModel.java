/*
 * Fetches share information for a published goods id through the main API service and returns the
 * JSON reply as a Flowable passed through DefaultTransformer.
 */
package com.calrezo.sellermodule.goodsmanager.publish.model;

import com.ea.net.transformer.DefaultTransformer;
import com.calrezo.commonframework.net.RetrofitSingleton;
import com.calrezo.sellermodule.main.model.request.MainApiInterface;

import io.reactivex.Flowable;

import org.json.JSONObject;

public class PublishGoodsSuccessModel {

    public static final String URL = "/portal/zy/store/shareinfo.do";
    public static final int CODE = 100;

    public Flowable<JSONObject> getShareInfo(String goodsId) {
        return RetrofitSingleton.getInstance().getHttpApiService(MainApiInterface.class)
                .shareInfo(goodsId)
                .compose(new DefaultTransformer<JSONObject>());
    }
}
