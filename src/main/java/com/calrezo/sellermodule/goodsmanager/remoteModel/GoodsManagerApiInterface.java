/*
 * Declares the Retrofit service for the seller goods-management endpoints. Each method posts its
 * map as a form-encoded body to one of the path constants. It emits the server's reply wrapped in
 * Response, typed either to the entity the caller expects or to Object. GoodsManagerModel gets an
 * implementation through RetrofitSingleton, fills the field map and composes a transformer onto
 * the returned Flowable. The paths fall into three groups by prefix. Each one is a compile-time
 * String constant, so it can be used as an annotation value.
 */
package com.calrezo.sellermodule.goodsmanager.remoteModel;

import com.calrezo.commonframework.net.Response;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.AllOwGoodsEntity;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.IncreaseInfoEntity;
import com.calrezo.sellermodule.goodsmanager.goods.model.viewmodel.GoodsListViewModel;
import com.calrezo.sellermodule.goodsmanager.manager.model.entity.GoodsDetailEntity;
import com.calrezo.sellermodule.goodsmanager.manager.model.entity.SuccessResultEntity;
import com.calrezo.sellermodule.goodsmanager.manager.model.entity.UpdateGoodsPriceEnity;
import com.calrezo.sellermodule.search.model.entity.SearchGoodsListEntity;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Every path begins with a slash, so Retrofit resolves it from the host root of the base URL. Any
 * path segment in the base URL is dropped rather than prepended. Retrofit rejects a field map that
 * holds a null key or value, so callers must keep nulls out of the map.
 */
public interface GoodsManagerApiInterface {

    /**
     * 以下接口为新功能接口，前缀“/newseller/42”
     */
    String SEARCH_MY_GOODS_LIST = "/newseller/42/goods/searchmygoodslist.do";  // 搜索我的商品
    String GOODS_TOP = "/newseller/42/goods/goodstop.do";   // 商品置顶
    String BATCH_UPDATE_TAG = "/newseller/42/goods/batchupdatetag.do";  // 商品设置分类（商品列表批量商品分组）
    String MY_GOODS_LIST = "/newseller/42/goods/mygoodslist.do"; // 自营商品-我的商品
    String ADD_GOODS_BY_INDUSTRY_ID = "/newseller/42/goods/addgoodsbyindustryid.do"; // 商品添加
    String BATCH_RECOMMEND = "/newseller/42/goods/batchrecommend.do"; // 商品推荐


    /**
     * 以下接口为新功能接口，前缀“/newseller/43”
     */
    String SEARCH_SHOP_GOODS = "/newseller/43/goods/searchshopgoods.do";  // 搜索商家商品
    String UPDATE_GOODS_PRICE = "/newseller/43/goods/updategoodsprice.do";  // 修改店内价格
    String EDIT_GOODS = "/newseller/43/goods/editgoods.do";  // 商品编辑
    String SELECT_PRODUCT_INCREASE_INFO = "/newseller/43/goods/selectproductincreaseinfo.do";  // 批量增价/减价前查询(拉取当前还存在的商品)

    /**
     * 老的接口 前缀无变化 无“/newseller/42”或“/newseller/43”
     */
    String TAG_SORT = "/portal/goods/tagsort.do"; // 商品分类排序
    String BATCH_ADD_GOODS = "/portal/goods/batchaddgoods.do";   // 批量商品添加
    String BATCH_EDIT_GOODS = "/portal/goods/batcheditgoods.do";  // 批量商品修改
    String ONE_KEY_ALL_GOODS = "/portal/goods/onekeyallgoods.do";  // 一键全部
    String SEARCH_MY_GOODS = "/portal/goods/searchmygoods.do"; // 商品助手-搜索店铺关联商品网络请求
    String DETAIL = "/portal/goods/detail.do"; // 商品详情网络请求
    String DETAIL_INFO = "/portal/goods/detailinfo.do";  // 商品详情-基础信息网络请求
    String RECOMMENT = "/portal/goods/recomment.do";  // 商品推荐


    /**
     * 以下是新功能api接口
     **/

    /**
     * 查询我的商品带搜索
     */
    @FormUrlEncoded
    @POST(MY_GOODS_LIST)
    Flowable<Response<AllOwGoodsEntity>> MY_GOODS_LIST(@FieldMap Map<String, String> params);

    /**
     * 根据行业ID加载商家商品
     */
    @FormUrlEncoded
    @POST(ADD_GOODS_BY_INDUSTRY_ID)
    Flowable<Response<Object>> ADD_GOODS_BY_INDUSTRY_ID(@FieldMap Map<String, String> params);

    /**
     * GoodsManagerModel.batchGoodsClassify calls this with goodsids, operationpage and tagid, and
     * the reply body is left untyped.
     */
    @FormUrlEncoded
    @POST(BATCH_UPDATE_TAG)
    Flowable<Response<Object>> BATCH_UPDATE_TAG(@FieldMap Map<String, String> params);

    /**
     * getIncreaseInfo calls this with a single productid field, and the reply is decoded into
     * IncreaseInfoEntity.
     */
    @FormUrlEncoded
    @POST(SELECT_PRODUCT_INCREASE_INFO)
    Flowable<Response<IncreaseInfoEntity>> SELECT_PRODUCT_INCREASE_INFO(@FieldMap Map<String, String> params);

    /**
     * 商品批量操作（上架，下架，设置流量主推広）
     */
    @FormUrlEncoded
    @POST(BATCH_RECOMMEND)
    Flowable<Response<Object>> BATCH_RECOMMEND(@FieldMap Map<String, String> params);


    /**
     * 修改店内价格
     */
    @FormUrlEncoded
    @POST(UPDATE_GOODS_PRICE)
    Flowable<Response<UpdateGoodsPriceEnity>> UPDATE_GOODS_PRICE(@FieldMap Map<String, String> params);

    /**
     * 搜索我的商品列表
     */
    @FormUrlEncoded
    @POST(SEARCH_MY_GOODS_LIST)
    Flowable<Response<GoodsListViewModel>> SEARCH_MY_GOODS_LIST(@FieldMap Map<String, String> params);

    /**
     * 商品置顶
     */
    @FormUrlEncoded
    @POST(GOODS_TOP)
    Flowable<Response<Object>> GOODS_TOP(@FieldMap Map<String, String> params);


    /**
     * The map is named param here, but as in every method of this interface, each entry is sent as
     * a form field whose name and value Retrofit URL-encodes.
     */
    @FormUrlEncoded
    @POST(EDIT_GOODS)
    Flowable<Response<Object>> EDIT_GOODS(@FieldMap Map<String, String> param);


    @POST(BATCH_ADD_GOODS)
    @FormUrlEncoded
    Flowable<Response<Object>> BATCH_ADD_GOODS(@FieldMap Map<String, String> params);

    /**
     * The reply is typed as Response<Object>, so callers get the body without a dedicated entity
     * type.
     */
    @FormUrlEncoded
    @POST(DETAIL_INFO)
    Flowable<Response<Object>> DETAIL_INFO(@FieldMap Map<String, String> params);

    // 商家商品列表
    @FormUrlEncoded
    @POST(SEARCH_SHOP_GOODS)
    Flowable<Response<Object>> SEARCH_SHOP_GOODS(@FieldMap Map<String, String> params);


    // 商品推荐
    @FormUrlEncoded
    @POST(RECOMMENT)
    Flowable<Response<Object>> RECOMMENT(@FieldMap Map<String, String> param);

    /**
     * 搜索我的商品接口
     */
    @FormUrlEncoded
    @POST(SEARCH_MY_GOODS)
    Flowable<Response<SearchGoodsListEntity>> SEARCH_MY_GOODS(@FieldMap Map<String, String> params);

    /**
     * getGoodsDetail calls this with productid, goodsid, both or neither, depending on which of
     * its arguments are non-empty.
     */
    @FormUrlEncoded
    @POST(DETAIL)
    Flowable<Response<GoodsDetailEntity>> DETAIL(@FieldMap Map<String, String> params);


    /**
     * 一键全部接口
     */
    @FormUrlEncoded
    @POST(ONE_KEY_ALL_GOODS)
    Flowable<Response<SuccessResultEntity>> ONE_KEY_ALL_GOODS(@FieldMap Map<String, String> params);

    /**
     * 商品分类排序
     */
    @FormUrlEncoded
    @POST(TAG_SORT)
    Flowable<Response<SuccessResultEntity>> TAG_SORT(@FieldMap Map<String, String> params);

    /**
     * 商家商品批量上下架
     */
    @FormUrlEncoded
    @POST(BATCH_EDIT_GOODS)
    Flowable<Response<SuccessResultEntity>> BATCH_EDIT_GOODS(@FieldMap Map<String, String> params);
}
