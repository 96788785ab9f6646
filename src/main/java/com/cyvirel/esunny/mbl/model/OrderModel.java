/*
 * Order calls against the singleton HTTP service: each method packs its arguments into a new
 * string map, calls one endpoint and composes a transformer to return a typed Flowable. No state
 * is kept between calls.
 */
package com.cyvirel.esunny.mbl.model;

import com.ea.net.transformer.DefaultTransformer;
import com.cyvirel.esunny.mbl.common.base.transformer.DefaultCloudTransformer;
import com.cyvirel.esunny.mbl.common.base.transformer.StringToEntityTransformer;
import com.cyvirel.esunny.mbl.http.RetrofitSingleton;
import com.cyvirel.esunny.mbl.newentity.CommitCarEntity;
import com.cyvirel.esunny.mbl.newentity.EmptyEntity;
import com.cyvirel.esunny.mbl.newentity.ReqWXPayEntity;
import com.cyvirel.esunny.mbl.order.entity.OrderDetialEntity;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.Map;

public class OrderModel {

    public OrderModel() {
    }

    public Flowable<CommitCarEntity> mobileOrderSubmitPre(String type, String json) {
        // Both values go in unchanged under type and json; json is whatever string the caller
        // built, and HashMap accepts null values.
        Map<String, String> data = new HashMap<>();
        data.put("type", type);
        data.put("json", json);
        // Submit-pre and the detail lookup each use their own transformer, while copyOrder and
        // mobileWeixinPay share DefaultCloudTransformer.
        return RetrofitSingleton.getInstance().getHttpApiService()
                .mobileOrderSubmitPre(data)
                .compose(new DefaultTransformer<CommitCarEntity>());
    }


    /**
     * 查看订单详情
     */
    public Flowable<OrderDetialEntity> mobileSmpOrderLineSearch(String orderid) {
        Map<String, String> data = new HashMap<>();
        // The detail lookup sends the key in lowercase, orderid.
        data.put("orderid", orderid);
        return RetrofitSingleton.getInstance().getHttpApiService()
                .mobileSmpOrderLineSearch(data)
                .compose(new StringToEntityTransformer<String, OrderDetialEntity>(OrderDetialEntity.class));
    }

    /**
     * 复制订单至购物车
     */
    public Flowable<EmptyEntity> copyOrder(String orderid) {
        Map<String, String> data = new HashMap<>();
        // Here the key is camel-case orderId, unlike the detail lookup's orderid; the endpoint
        // sees only the key.
        data.put("orderId", orderid);
        return RetrofitSingleton.getInstance().getHttpApiService()
                .copyOrder(data)
                .compose(new DefaultCloudTransformer<EmptyEntity>());
    }

    /**
     * 微信支付请求
     */
    public Flowable<ReqWXPayEntity> mobileWeixinPay(String orderids) {
        Map<String, String> data = new HashMap<>();
        // The orderids parameter goes in unchanged under the singular key orderId, so one string
        // carries whatever id text the caller passes.
        data.put("orderId", orderids);
        return RetrofitSingleton.getInstance().getHttpApiService()
                .mobileWeixinPay(data)
                .compose(new DefaultCloudTransformer<ReqWXPayEntity>());
    }


}
