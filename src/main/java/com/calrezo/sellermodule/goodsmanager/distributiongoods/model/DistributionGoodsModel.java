/*
 * Wraps two calls on the shared Retrofit MainApiInterface service. Each call builds a string
 * parameter map and applies a response transformer to the Flowable the service returns.
 */
package com.calrezo.sellermodule.goodsmanager.distributiongoods.model;

import android.text.TextUtils;

import com.ea.net.transformer.DefaultTransformer;
import com.calrezo.commonframework.net.Response;
import com.calrezo.commonframework.net.RetrofitSingleton;
import com.calrezo.sellermodule.common.transform.DefaultResponseTransformer;
import com.calrezo.sellermodule.goodsmanager.distributiongoods.model.entity.DistributonGoodsAndShareEntity;
import com.calrezo.sellermodule.main.model.request.MainApiInterface;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 分销商品Model层
 */

public class DistributionGoodsModel {

    public Flowable<DistributonGoodsAndShareEntity> getGoodsDetail(String productid, String goodsId) {
        Map<String, String> params = new HashMap<>();
        // Blank ids are left out: productid "" with goodsId "g1" sends only goodsid=g1, and two
        // blank ids send an empty map.
        if(!TextUtils.isEmpty(productid))
            params.put("productid", productid);
        if(!TextUtils.isEmpty(goodsId))
            params.put("goodsid", goodsId);
        return RetrofitSingleton.getInstance().getHttpApiService(MainApiInterface.class)
                .getShopGoodsDetail(params)
                .compose(new DefaultTransformer<DistributonGoodsAndShareEntity>());
    }

    public Flowable<Response<JSONObject>> deleteOrShelves(int optype, String productId){
        Map<String, String> params = new HashMap<>();
        // The code is sent as decimal text, so 1003 becomes "1003"; productId is put in as given,
        // even when null.
        params.put("optype", "" + optype);
        params.put("productlist",  productId);
        return RetrofitSingleton.getInstance().getHttpApiService(MainApiInterface.class)
                .updateShopGoodsState(params)
                .compose(new DefaultResponseTransformer<Response<JSONObject>>());
    }

}
