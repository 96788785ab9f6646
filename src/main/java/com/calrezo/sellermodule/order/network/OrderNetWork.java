/*
 * Builds and sends the three order requests to the server. Each helper wraps the caller's callback
 * and a request model tagged with a command code in an HttpConnection, fills a map of string
 * parameters, and passes it to request with a path constant. Because all three replies can reach
 * the same kind of callback, the command code is what tells them apart. Every list request carries
 * the fixed page size and the home-delivery flag, while optional values are sent only when they
 * are non-empty.
 */
package com.calrezo.sellermodule.order.network;

import android.text.TextUtils;

import com.cyvirel.baseframework.network.api.constant.Constant;
import com.cyvirel.baseframework.network.api.http.HttpConnection;
import com.cyvirel.baseframework.network.api.http.HttpRequestModel;
import com.cyvirel.baseframework.network.api.interfaces.HttpConnectionCallBack;

import java.util.HashMap;
import java.util.Map;

public class OrderNetWork {
    /**
     * 获取订单列表
     */
    public static final int COMMAND_ORDER_LIST = 4000 + 1;
    /**
     *  订单处理
     */
    public static final int COMMAND_ORDER_DISPOSE = 4000 + 2;
    /**
     * 获取各订单数
     */
    public static final int COMMAND_ORDER_DATA_STATISTICS = 4000 + 3;

    /**
     * 是否配送到家
     */
    public static final String istohome = "1";

    /**
     * This is the same 4000 base the command codes are built on, so the order list is 4000 + 1 =
     * 4001, dispose is 4002 and statistics is 4003.
     */
    private static final int INDEXT = 4000;
    /**
     * 每页 条目 数
     */
    private static String PAGESIZE = "20";
    /**
     * 获取订单列表
     */
    private static String PATH_ORDER_LIST = "/portal/order/orderlist.do";
    /**
     * 订单处理
     */
    private static String PATH_ORDER_DISPOSE = "/portal/order/deliverygoods.do";
    /**
     * 各订单数
     */
    public static String PATH_ORDER_DATA_STATISTICS = "/newportal/31/order/ordercount.do";
    /**
     * 平台单页面
     */
    public static String PATH_WEB_PLATFORM_ORDER = "/m-store/assets/pages/platform-order.html";
    /**
     * 订单详情
     */
    public static String PATH_WEB_ORDER_DETAIL = "/m-store/assets/pages/order-details.html";

    /**
     * Requests one page of orders of the given type, with pagenum passed through as text; the
     * reply reaches cb tagged with COMMAND_ORDER_LIST.
     */
    public static void orderListHelper(HttpConnectionCallBack cb, String ordertype, String pagenum, String isselfget){
        HttpRequestModel model = new HttpRequestModel(COMMAND_ORDER_LIST);
        HttpConnection connection = new HttpConnection(cb, model);
        Map<String, String> params = new HashMap<>();
        params.put("ordertype", ordertype);
        params.put("pagesize", PAGESIZE);
        params.put("pagenum", pagenum);
        params.put("istohome", istohome);
        // A null or empty isselfget leaves the key out entirely, so the server gets no self-pickup
        // filter rather than an empty one.
        if (!TextUtils.isEmpty(isselfget)){
            params.put("isselfget", isselfget);
        }
        connection.request(COMMAND_ORDER_LIST, 1, PATH_ORDER_LIST, params, Constant.REQUEST_TYPE.HTTP);
    }

    public static void orderDisposeHelper(HttpConnectionCallBack cb, String ordersn, String orderstatus, String ordercomment){
        HttpRequestModel model = new HttpRequestModel(COMMAND_ORDER_DISPOSE);
        HttpConnection connection = new HttpConnection(cb, model);
        Map<String, String> params = new HashMap<>();
        // ordersn and orderstatus are always put, even when null, because a HashMap accepts null
        // values; only the comment is optional.
        params.put("ordersn", ordersn);
        params.put("orderstatus", orderstatus);
        if (!TextUtils.isEmpty(ordercomment)){
            params.put("ordercomment", ordercomment);
        }
        connection.request(COMMAND_ORDER_DISPOSE, 1, PATH_ORDER_DISPOSE, params, Constant.REQUEST_TYPE.HTTP);
    }

    public static void orderDataStatistics(HttpConnectionCallBack cb, String shopid){
        HttpRequestModel model = new HttpRequestModel(COMMAND_ORDER_DATA_STATISTICS);
        HttpConnection connection = new HttpConnection(cb, model);
        Map<String, String> params = new HashMap<>();
        // Without a shop id the request still goes out, with an empty parameter map.
        if (!TextUtils.isEmpty(shopid)) {
            params.put("shopid", shopid);
        }
        connection.request(COMMAND_ORDER_DATA_STATISTICS, 1, PATH_ORDER_DATA_STATISTICS, params, Constant.REQUEST_TYPE.HTTP);
    }

}
