/*
 * Builds the order-related HTTP requests: each method puts its arguments into a new string map,
 * calls the matching endpoint on the shared RetrofitSingleton API service and composes a
 * transformer onto the Flowable that comes back. Nothing is subscribed here; OrderAllPresenter and
 * LogisticsInformationPresenter add their own CloudCommonTransformer and subscriber to the list
 * and logistics results. The methods keep no state, so one instance can serve any number of calls.
 */
package com.cyvirel.esunny.mbl.order.model;

import com.ea.net.transformer.DefaultTransformer;
import com.cyvirel.esunny.mbl.common.base.transformer.DefaultCloudTransformer;
import com.cyvirel.esunny.mbl.common.base.transformer.StringToEntityTransformer;
import com.cyvirel.esunny.mbl.http.RetrofitSingleton;
import com.cyvirel.esunny.mbl.newentity.EmptyEntity;
import com.cyvirel.esunny.mbl.newentity.ReqWXPayEntity;
import com.cyvirel.esunny.mbl.order.entity.LogisticsInformationEntity;
import com.cyvirel.esunny.mbl.order.entity.OrderListAllEntity;
import com.cyvirel.esunny.mbl.order.entity.PackageListEntity;
import com.cyvirel.esunny.mbl.order.interfaces.IUIOrderAllView;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <pre>
 *     desc   : 请求Model
 * </pre>
 */
public class OrderListReqModel {


    /**
     * 请求订单列表
     * @param orderStatus 订单状态
     * @param currentPage  当前页
     */
    public Flowable<OrderListAllEntity> reqOrderList(String orderStatus, String currentPage, IUIOrderAllView lifeprovider){
        Map<String, String> params = new HashMap<>();
        params.put("orderStatus", orderStatus);
        // Page size is fixed at 10 rows, so callers choose only the page; currentPage arrives
        // already turned into a string, e.g. page 2 as "2".
        params.put("pageSize", "10");
        params.put("currentPage", currentPage);
        // Only this request binds its transformer to a view, passing the caller's IUIOrderAllView
        // as lifeprovider.
        return RetrofitSingleton.getInstance().getHttpApiService()
                .mobileSmpOrderSearch(params)
                .compose(new DefaultCloudTransformer<OrderListAllEntity>(lifeprovider));
    }

    /**
     * 请求取消
     * @param orderid
     * @return
     */
    public Flowable<Object> cancelOrder(String orderid)
    {
        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderid);
        // Returns the raw Object result through DefaultTransformer rather than a typed cloud
        // entity.
        return RetrofitSingleton.getInstance().getHttpApiService()
                .mobileOrderCancel(params)
                .compose(new DefaultTransformer<Object>());
    }


    /**
     * 获取微信跳转延签
     * @param orderid
     * @return
     */
    public Flowable<ReqWXPayEntity> getWXPayId(String orderid)
    {
        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderid);
        return RetrofitSingleton.getInstance().getHttpApiService()
                .mobileWeixinPay(params)
                .compose(new DefaultCloudTransformer<ReqWXPayEntity>());
    }

    /**
     * 再次购买
     * @param orderid
     * @return
     */
    public Flowable<EmptyEntity> copyOrder(String orderid)
    {
        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderid);
        return RetrofitSingleton.getInstance().getHttpApiService()
                .copyOrder(params)
                .compose(new DefaultCloudTransformer<EmptyEntity>());
    }


    /**
     * 请求物流 商品列表
     * @param orderid
     * @return
     */
    public Flowable<PackageListEntity> reqOrderGoodsList(String orderid)
    {
        Map<String, String> params = new HashMap<>();
        // The id goes under the lowercase key orderid here, while the other id-based requests in
        // this class send orderId.
        params.put("orderid", orderid);
        // StringToEntityTransformer is given PackageListEntity.class so that the endpoint's
        // response yields the declared PackageListEntity.
        return RetrofitSingleton.getInstance().getHttpApiService()
                .getGoodsByOrder(params)
                .compose(new StringToEntityTransformer<>(PackageListEntity.class));

    }

    /**
     * 请求物流信息
     * @param orderid
     * @return
     */
    public Flowable<List<LogisticsInformationEntity>> reqOrderLogisticsInformationList(String orderid)
    {
        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderid);
        // The track comes back as a list, which LogisticsInformationPresenter binds to the view as
        // it is.
        return RetrofitSingleton.getInstance().getHttpApiService()
                .getOrderTrack(params)
                .compose(new DefaultTransformer<List<LogisticsInformationEntity>>());

    }
}
