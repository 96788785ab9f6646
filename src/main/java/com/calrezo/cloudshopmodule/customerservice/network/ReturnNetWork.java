/*
 * Static helpers that build parameter maps and send HTTP requests for the return flow: a goods
 * lookup by order, a repeat lookup by returnsn, a reason list and the return application itself.
 * Each helper tags both its HttpRequestModel and its request call with its own COMMAND_ code. That
 * lets one HttpConnectionCallBack, such as ReturnGoodsModel, tell replies apart by requestCode.
 * Optional values enter the map only when non-empty. webUrl joins a relative page path to the
 * configured wap host.
 */
package com.calrezo.cloudshopmodule.customerservice.network;

import android.text.TextUtils;

import com.cyvirel.baseframework.common.ApiConstants;
import com.cyvirel.baseframework.common.utils.network.NetWorkApiUntil;
import com.cyvirel.baseframework.network.api.constant.Constant;
import com.cyvirel.baseframework.network.api.http.HttpConnection;
import com.cyvirel.baseframework.network.api.http.HttpRequestModel;
import com.cyvirel.baseframework.network.api.interfaces.HttpConnectionCallBack;
import com.cyvirel.baseframework.network.api.interfaces.builder.IUrlBuilder;
import com.calrezo.cloudshopmodule.common.http.api.ApiEnum;

import java.util.HashMap;
import java.util.Map;

public class ReturnNetWork {

    /**
     * Base for the command codes below, which come out as 4001 to 4004. They must stay distinct,
     * because ReturnGoodsModel uses them as switch case labels and duplicate labels would not
     * compile.
     */
    private final static int INDEXT = 4000;

    public final static int COMMAND_GOODS_LIST = INDEXT + 1;      //  获取商品信息
    public final static int COMMAND_GOODS_LIST_AGAIN = INDEXT + 4;      //  再次获取商品信息
    public final static int COMMAND_REASON = INDEXT + 2;          //  原因
    public final static int COMMAND_GOODS_REQUEST = INDEXT + 3;           //网络请求返回商品信息

    /**
     * Paths are read from ApiEnum once, when the class is initialized, not on each request.
     */
    private static String PATH_GOODS_LIST = ApiEnum.RETURN_GOODS_LIST.getUrl();
    private static String PATH_REASON = ApiEnum.REFUND_CAUSE_LIST.getUrl();
    private static String PATH_GOODS_REQUEST = ApiEnum.RETURN_APPLY.getUrl();
    private static String PATH_GOODS_LIST_AGAIN = ApiEnum.RETURN_VIEW.getUrl();
    /**
     * Relative page path that ends in "returnsn=", so a return number appended directly completes
     * the query; pass the result to webUrl to add the host.
     */
    public static String PATH_WEN_RETURN_DETAILS = "/yunshang/assets/pages/aftersale/return-details.html?returnsn=";     //wap端退货详情


    public static void goodsListHelper(HttpConnectionCallBack cb, String ordersn, String goodsid, String goodsspecid) {
        // The same code goes into the request model and the request call and comes back as
        // requestCode in the callback.
        HttpRequestModel model = new HttpRequestModel(COMMAND_GOODS_LIST);

        HttpConnection connection = new HttpConnection(cb, model);
        Map<String, String> params = new HashMap<>();
        // Unlike goodsid and goodsspecid, ordersn is put unconditionally, even when null or empty.
        params.put("ordersn", ordersn); //订单号
        if (!TextUtils.isEmpty(goodsid)) {
            params.put("goodsid", goodsid);
        }
        if (!TextUtils.isEmpty(goodsspecid)) {
            params.put("goodsspecid", goodsspecid);
        }
        connection.request(COMMAND_GOODS_LIST, 1, PATH_GOODS_LIST, params, Constant.REQUEST_TYPE.HTTP);

    }

    /**
     * 从退换货列表页面进入申请页
     */
    public static void againGoodsListHelper(HttpConnectionCallBack cb, String returnsn) {
        // The reply to this command nests goods under detail.returnInfo, which ReturnGoodsModel
        // unwraps through ReturnDetailModel and ReturnInfoModel.
        HttpRequestModel model = new HttpRequestModel(COMMAND_GOODS_LIST_AGAIN);

        HttpConnection connection = new HttpConnection(cb, model);
        Map<String, String> params = new HashMap<>();
        params.put("returnsn", returnsn); //postalordersn
        connection.request(COMMAND_GOODS_LIST_AGAIN, 1, PATH_GOODS_LIST_AGAIN, params, Constant.REQUEST_TYPE.HTTP);
    }


    public static void reasonListHelper(HttpConnectionCallBack cb) {
        HttpRequestModel model = new HttpRequestModel(COMMAND_REASON);

        HttpConnection connection = new HttpConnection(cb, model);
        Map<String, String> params = new HashMap<>();
        // The reason list is requested with an empty parameter map.
        connection.request(COMMAND_REASON, 1, PATH_REASON, params, Constant.REQUEST_TYPE.HTTP);

    }

    /**
     * ordersn, returntype, reason, applyamount and goodslist are always put, and returnsn, memo
     * and picids only when non-empty. picids is the comma-joined material id string built by
     * ReturnGoodsModel, for example "12,15".
     */
    public static void goodsRequestHelper(HttpConnectionCallBack cb, String ordersn, String returntype, String returnsn, String reason, String memo, String applyamount, String picids, String goodslist) {
        HttpRequestModel model = new HttpRequestModel(COMMAND_GOODS_REQUEST);

        HttpConnection connection = new HttpConnection(cb, model);
        Map<String, String> params = new HashMap<>();
        params.put("ordersn", ordersn);
        params.put("returntype", returntype);
        if (!TextUtils.isEmpty(returnsn)) {
            params.put("returnsn", returnsn);
        }
        params.put("reason", reason);
        if (!TextUtils.isEmpty(memo)) {
            params.put("memo", memo);
        }
        params.put("applyamount", applyamount);    //应退款金额
        if (!TextUtils.isEmpty(picids)) {
            params.put("picids", picids);
        }
        params.put("goodslist", goodslist);

        connection.request(COMMAND_GOODS_REQUEST, 1, PATH_GOODS_REQUEST, params, Constant.REQUEST_TYPE.HTTP);

    }

    /**
     * 传进来的url地址例如：PATH_WEN_RETURN_DETAILS + returnsn,
     * 会自动和host拼接
     */
    public static String webUrl(String url) {
        // Looks up the wap host from the shared url builder.
        IUrlBuilder iUrlBuilder = NetWorkApiUntil.instance.getNetWorkApi().getNetWorkApiBuilder().getUrlBuilder();
        String uploadHost = iUrlBuilder.getTargetHost(ApiConstants.HOST_WAP_KEY, -1);
        // Plain concatenation adds no separator, so the leading slash must come from url, as it
        // does in PATH_WEN_RETURN_DETAILS + returnsn.
        return uploadHost + url;
    }

}
