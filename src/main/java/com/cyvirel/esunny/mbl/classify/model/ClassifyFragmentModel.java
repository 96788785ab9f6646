/*
 * Builds the HTTP calls behind the classify screen through the shared RetrofitSingleton API
 * service: the category-name list, one page of product search results, and adding a product to the
 * cart. Each method returns a Flowable composed with a transformer. The search results are the
 * input that ClassifyFragmentFunction maps into the view object.
 */
package com.cyvirel.esunny.mbl.classify.model;

import android.text.TextUtils;

import com.ea.net.transformer.DefaultTransformer;
import com.cyvirel.esunny.mbl.classify.model.entity.GoodsClassifyNameListEntity;
import com.cyvirel.esunny.mbl.classify.model.entity.GoodsListParams;
import com.cyvirel.esunny.mbl.common.base.transformer.DefaultCloudTransformer;
import com.cyvirel.esunny.mbl.http.RetrofitSingleton;
import com.cyvirel.esunny.mbl.product.entity.SearchProductListEntity;
import com.cyvirel.esunny.mbl.util.StringUtil;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.Map;

public class ClassifyFragmentModel {

    /**
     * 获取商品类目名称列表
     */
    public Flowable<GoodsClassifyNameListEntity> getGoodsClassifyNameList() {
        return RetrofitSingleton.getInstance().getHttpApiService()
                .getGoodsClassifyNameList()
                .compose(new DefaultCloudTransformer<GoodsClassifyNameListEntity>());
    }

    /**
     * 获取产品列表
     */
    public Flowable<SearchProductListEntity> getGoodsClassifyList(GoodsListParams goodsListParams) {
        // querystring, currentPage and pageSize are always put, even when null; with
        // GoodsListParams' defaults they are "", "1" and "20". Every other field is put only when
        // TextUtils.isEmpty finds it non-empty, so a null or "" filter is left out of the request.
        Map<String, String> params = new HashMap<String, String>();
        // 搜索的名字
        params.put("querystring", goodsListParams.querystring);
        // 搜索的品牌
        if (!TextUtils.isEmpty(goodsListParams.ptype)) {
            params.put("ptype", goodsListParams.ptype);
        }
        // 推荐 0 推荐
        if (!TextUtils.isEmpty(goodsListParams.markid)) {
            params.put("markid", goodsListParams.markid);
        }
        // 来源 0 首页
        if (!TextUtils.isEmpty(goodsListParams.flag)) {
            params.put("flag", goodsListParams.flag);
        }
        // 店铺号
        if (!TextUtils.isEmpty(goodsListParams.shopNo)) {
            params.put("shopNo", goodsListParams.shopNo);
        }
        // 分类id
        if (!TextUtils.isEmpty(goodsListParams.categoryid)) {
            params.put("categoryid", goodsListParams.categoryid);
        }
        // 商品ID
        if (!TextUtils.isEmpty(goodsListParams.npartno)) {
            params.put("npartno", goodsListParams.npartno);
        }
        //店铺信息
        if (!TextUtils.isEmpty(goodsListParams.dpids)) {
            params.put("dpids", goodsListParams.dpids);
        }
        // 分页 当前第几页
        params.put("currentPage", goodsListParams.currentPage);
        //分页 第页多少条数据
        params.put("pageSize", goodsListParams.pageSize);
        // Composed with DefaultCloudTransformer, as the category call is, whereas the cart call
        // uses DefaultTransformer.
        return RetrofitSingleton.getInstance().getHttpApiService()
                .mobileProduct(params)
                .compose(new DefaultCloudTransformer<SearchProductListEntity>());
    }

    /**
     * 加入购物车
     */
    public Flowable<Object> mobileCartAdd(String prodid, String quantity, String unit, String dpid,
                                          String deptId, String priceno, String price, String storeState) {
        // Every value is put as given, null included, except storeState, which goes through
        // StringUtil.emptyIfNull.
        Map<String, String> params = new HashMap<>();
        params.put("prodid", prodid);
        params.put("quantity", quantity);
        params.put("unit", unit);
        params.put("dpid", dpid);
        params.put("deptId", deptId);
        params.put("priceno", priceno);
        params.put("price", price);
        params.put("storeState", StringUtil.emptyIfNull(storeState));
        return RetrofitSingleton.getInstance()
                .getHttpApiService()
                .mobileCartAdd(params)
                .compose(new DefaultTransformer<>());
    }
}
