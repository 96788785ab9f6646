/*
 * Wraps product and cart endpoints of the singleton HTTP service: each method turns its arguments
 * into a string map, calls one endpoint and composes a transformer chosen per call
 * (DefaultTransformer, StringToEntityTransformer, ResponseToEntityTransformer or
 * DefaultCloudTransformer) so callers get a typed Flowable. No fields are kept, so instances carry
 * nothing between calls, and mobileSalesProduct is static.
 */
package com.cyvirel.esunny.mbl.model;

import android.text.TextUtils;

import com.ea.net.transformer.DefaultTransformer;
import com.cyvirel.esunny.mbl.common.base.transformer.DefaultCloudTransformer;
import com.cyvirel.esunny.mbl.common.base.transformer.ResponseToEntityTransformer;
import com.cyvirel.esunny.mbl.common.base.transformer.StringToEntityTransformer;
import com.cyvirel.esunny.mbl.http.RetrofitSingleton;
import com.cyvirel.esunny.mbl.newentity.CartEntity;
import com.cyvirel.esunny.mbl.newentity.ProductDetailEntity;
import com.cyvirel.esunny.mbl.product.entity.SearchProductListEntity;
import com.cyvirel.esunny.mbl.product.model.SingleProductModel;
import com.cyvirel.esunny.mbl.util.StringUtil;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductModel {

    public ProductModel() {
    }


    /**
     * Takes eight Strings by position, so swapping two arguments still compiles; only priceNo and
     * storeState go through StringUtil.emptyIfNull, while the other six, nulls included, are put
     * unchanged. The result is typed Flowable<Object>, so callers get no typed body.
     */
    public Flowable<Object> mobileCartAdd(String prodId, String qty, String units, String dpid,
                                          String deptId, String priceNo, String curPrice, String storeState) {
        Map<String, String> data = new HashMap<>();
        data.put("prodid", prodId);
        // Map keys differ from parameter names (qty becomes quantity, units becomes unit, curPrice
        // becomes price); the endpoint sees only the keys.
        data.put("quantity", qty);
        data.put("unit", units);
        data.put("dpid", dpid);
        data.put("deptId", deptId);
        data.put("priceno", StringUtil.emptyIfNull(priceNo));
        data.put("price", curPrice);
        data.put("storeState", StringUtil.emptyIfNull(storeState));
        return RetrofitSingleton.getInstance().getHttpApiService()
                .mobileCartAdd(data)
                .compose(new DefaultTransformer<>());
    }


    /**
     * Unlike the other methods, the caller builds the parameter map, which is passed through as
     * given; the transformer gets CartEntity.class, the class from this document's newentity
     * package.
     */
    public Flowable<CartEntity> mobileCart(Map<String, String> data){
        return RetrofitSingleton.getInstance().getHttpApiService()
                .mobileCart(data)
                .compose(new StringToEntityTransformer<String, CartEntity>(CartEntity.class));
    }


    /**
     * 查询商品详情
     */
    public Flowable<ProductDetailEntity<Object>> mobileProductDetail(String dpid) {
        Map<String, String> data = new HashMap<>();
        data.put("dpid", dpid);
        return RetrofitSingleton.getInstance().getHttpApiService()
                .mobileProductDetail(data)
                .compose(new ResponseToEntityTransformer<ProductDetailEntity<Object>>());
    }


    /**
     *   热门搜索
     */
    public Flowable<List<String>> mobileHotSearch() {
        // Takes no parameters and yields the body as a list of strings.
        return RetrofitSingleton.getInstance().getHttpApiService()
                .mobileHotSearch()
                .compose(new DefaultTransformer<List<String>>());
    }

    /**
     * 商品列表
     */
    public Flowable<SearchProductListEntity> mobileProduct(String querystring, String ptype, String markid,
                                                           String flag, String shopNo, String categoryid,
                                                           String npartno, String dpids, String curPage,
                                                           String pageSize, String isRecommend, String deptType,
                                                           String deptno, String activeid, String topicid) {
        // querystring, currentPage and pageSize are always put, even when null or empty; each of
        // the other twelve filters is put only when TextUtils.isEmpty is false, that is, non-null
        // and non-empty.
        Map<String, String> data = new HashMap<>();
        data.put("querystring", querystring);
        // Example: ptype "", markid null and categoryid "5", with every other filter empty, leaves
        // four keys: querystring, categoryid, currentPage and pageSize.
        if (!TextUtils.isEmpty(ptype)) {
            data.put("ptype", ptype);
        }
        if (!TextUtils.isEmpty(flag)) {
            data.put("flag", flag);
        }
        if (!TextUtils.isEmpty(markid)) {
            data.put("markid", markid);
        }
        if (!TextUtils.isEmpty(shopNo)) {
            data.put("shopNo", shopNo);
        }
        if (!TextUtils.isEmpty(categoryid)) {
            data.put("categoryid", categoryid);
        }
        if (!TextUtils.isEmpty(npartno)) {
            data.put("npartno", npartno);
        }
        if (!TextUtils.isEmpty(deptno)) {
            data.put("deptno", deptno);
        }
        if (!TextUtils.isEmpty(dpids)) {
            data.put("dpids", dpids);
        }
        if (!TextUtils.isEmpty(isRecommend)) {
            data.put("isRecommend", isRecommend);
        }
        if(!TextUtils.isEmpty(deptType)){
            data.put("deptType", deptType);
        }
        if(!TextUtils.isEmpty(activeid)){
            data.put("activeid", activeid);
        }
        if(!TextUtils.isEmpty(topicid)){
            data.put("topicid", topicid);
        }
        // curPage is sent under the key currentPage; both paging values are put even when null.
        data.put("currentPage", curPage);
        data.put("pageSize", pageSize);
        return RetrofitSingleton.getInstance().getHttpApiService()
                .mobileProduct(data)
                .compose(new DefaultCloudTransformer<SearchProductListEntity>());
    }

    /**
     * Static, so it is called on the class without an instance; it takes no parameters and yields
     * a list of SingleProductModel.
     */
    public static Flowable<List<SingleProductModel>> mobileSalesProduct(){
        return RetrofitSingleton.getInstance().getHttpApiService()
                .mobileSalesProduct()
                .compose(new DefaultTransformer<List<SingleProductModel>>());
    }
}
