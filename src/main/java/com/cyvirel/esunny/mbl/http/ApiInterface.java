/*
 * Declares the app's HTTP endpoints for Retrofit. Each method becomes a POST resolved against the
 * base URL that RetrofitFactory supplies, and returns an RxJava Flowable that emits the parsed
 * reply. Methods marked FormUrlEncoded send their Field or FieldMap entries as form fields. The
 * parameterless methods post an empty body. Replies come either inside the shared Response wrapper
 * or as endpoint-specific entities.
 */
package com.cyvirel.esunny.mbl.http;

import com.cyvirel.esunny.mbl.classify.model.entity.GoodsClassifyNameListEntity;
import com.cyvirel.esunny.mbl.common.base.transformer.Response;
import com.cyvirel.esunny.mbl.entity.LoginTokenEntity;
import com.cyvirel.esunny.mbl.handler.order.viewobject.XLPayEntity;
import com.cyvirel.esunny.mbl.main.adapter.DeleteOrAddBrandCollectionResponse;
import com.cyvirel.esunny.mbl.main.entity.NewDeptSelectEntity;
import com.cyvirel.esunny.mbl.main.entity.SalesManInfoEntity;
import com.cyvirel.esunny.mbl.main.model.BrandCollectionModel;
import com.cyvirel.esunny.mbl.main.model.GoodsCollectionModel;
import com.cyvirel.esunny.mbl.main.model.response.SalesManResponse;
import com.cyvirel.esunny.mbl.model.IResponse.AddCartResponse;
import com.cyvirel.esunny.mbl.model.IResponse.SearchHotTipResponse;
import com.cyvirel.esunny.mbl.newentity.CommitCarEntity;
import com.cyvirel.esunny.mbl.newentity.EmptyEntity;
import com.cyvirel.esunny.mbl.newentity.ProductDetailEntity;
import com.cyvirel.esunny.mbl.newentity.ReqWXPayEntity;
import com.cyvirel.esunny.mbl.order.entity.LogisticsInformationEntity;
import com.cyvirel.esunny.mbl.order.entity.OrderListAllEntity;
import com.cyvirel.esunny.mbl.product.entity.SearchProductListEntity;
import com.cyvirel.esunny.mbl.product.model.AssembleSalePromotionModel;
import com.cyvirel.esunny.mbl.product.model.SingleProductModel;
import com.cyvirel.esunny.mbl.product.model.WholeOrderSalePromotionModel;
import com.cyvirel.esunny.mbl.selectaddress.module.SelectAddresEntity;
import com.cyvirel.esunny.mbl.ui.entity.ShopAuthEntity;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * <p>
 * API 地址集合类
 *
 */
public interface ApiInterface {

    /**
     * The path has no leading slash, so Retrofit appends it to the base URL's path. Every map
     * entry becomes a form field.
     */
    @FormUrlEncoded
    @POST("auth/mobile/login")
    Flowable<LoginTokenEntity> getAccessToken(@FieldMap Map<String, String> map);

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path
     * part of the base URL. The username is the only form field.
     */
    @FormUrlEncoded
    @POST("/mobileShopIsAuth.do")
    Flowable<Response<ShopAuthEntity>> getShopAuth(@Field("username") String username);


    /**
     * The reply is one AssembleSalePromotionModel inside Response, unlike the list returned by the
     * next call.
     */
    @FormUrlEncoded
    @POST("moblileDiscountSearch.do")
    Flowable<Response<AssembleSalePromotionModel>> getAssembleSalePromotion(@FieldMap Map<String, String> map);

    /**
     * Has no parameters, so Retrofit posts an empty body.
     */
    @POST("moblileDiscountList.do")
    Flowable<Response<List<WholeOrderSalePromotionModel>>> getwholeOrderSalePromotion();
    @FormUrlEncoded
    @POST("getOrderTrack.do")
    Flowable<Response<List<LogisticsInformationEntity>>> getOrderTrack(@FieldMap Map<String, String> map);
    /**
     * Parameterless like getwholeOrderSalePromotion, returning a list inside Response.
     */
    @POST("mobileSalesProduct.do")
    Flowable<Response<List<SingleProductModel>>> mobileSalesProduct();


    /**
     * Uses SearchHotTipResponse instead of Response, and the payload is a list of plain strings.
     */
    @POST("mobileHotSearch.do")
    Flowable<SearchHotTipResponse<List<String>>> mobileHotSearch();

    /**
     * The reply is parsed straight into GoodsClassifyNameListEntity, with no generic wrapper.
     */
    @POST("mobileCategory.do")
    Flowable<GoodsClassifyNameListEntity> getGoodsClassifyNameList();

    /**
     * Wrapped in SalesManResponse rather than Response.
     */
    @POST("mobileEmployee.do")
    Flowable<SalesManResponse<List<SalesManInfoEntity>>> mobileEmployee();

    @FormUrlEncoded
    @POST("mobileProduct.do")
    Flowable<SearchProductListEntity> mobileProduct(@FieldMap Map<String, String> options);

    /**
     * The payload is typed as Object, so it is not parsed into a specific class.
     */
    @FormUrlEncoded
    @POST("mobileCartAdd.do")
    Flowable<AddCartResponse<Object>> mobileCartAdd(@FieldMap Map<String, String> options);

    /**
     * Uses the same untyped Object payload as mobileCartAdd, inside ProductDetailEntity.
     */
    @FormUrlEncoded
    @POST("mobileProductDetail.do")
    Flowable<ProductDetailEntity<Object>> mobileProductDetail(@FieldMap Map<String, String> options);

    /**
     * The payload is declared as String, so any structure inside it is left for the caller to
     * parse.
     */
    @FormUrlEncoded
    @POST("mobileCart.do")
    Flowable<Response<String>> mobileCart(@FieldMap Map<String, String> options);

    @FormUrlEncoded
    @POST("mobileBuyerSelectDept.do")
    Flowable<NewDeptSelectEntity> mobileBuyerSelectDept(@FieldMap Map<String, String> options);

    /**
     * The leading slash resolves this path from the host root, not under the base URL's path.
     */
    @FormUrlEncoded
    @POST("/mobileCreateAddress.do")
    Flowable<SelectAddresEntity> selectAddres(@FieldMap Map<String, String> options);

    @FormUrlEncoded
    @POST("mobileOrderSubmitPre.do")
    Flowable<Response<CommitCarEntity>> mobileOrderSubmitPre(@FieldMap Map<String, String> options);

    /**
     * The reply is XLPayEntity itself, whose isSuccess checks resultCode.
     */
    @FormUrlEncoded
    @POST("mobileXLQBPay.do")
    Flowable<XLPayEntity> mobileXLQBPay(@FieldMap Map<String, String> options);

    /**
     * 查询商品收藏
     * @param options
     * @return
     */
    @FormUrlEncoded
    @POST("mobileBP.do")
    Flowable<Response<List<GoodsCollectionModel>>> myGoodsCollection(@FieldMap Map<String, String> options);


     /**
     * 查询品牌收藏
     * @param options
     * @return
     */
    @FormUrlEncoded
    @POST("mobileBrandLibrary.do")
    Flowable<Response<List<BrandCollectionModel>>> myBrandCollection(@FieldMap Map<String, String> options);

    @FormUrlEncoded
    @POST("mobileWeixinPay.do")
    Flowable<ReqWXPayEntity> mobileWeixinPay(@FieldMap Map<String, String> options);


    @FormUrlEncoded
    @POST("mobileSmpOrderSearch.do")
    Flowable<OrderListAllEntity> mobileSmpOrderSearch(@FieldMap Map<String, String> options);


    /**
     * Only the wrapper is typed here; the payload is Object.
     */
    @FormUrlEncoded
    @POST("mobileOrderCancel.do")
    Flowable<Response<Object>> mobileOrderCancel(@FieldMap Map<String, String> options);

    @FormUrlEncoded
    @POST("mobileSmpOrderLineSearch.do")
    Flowable<Response<String>> mobileSmpOrderLineSearch(@FieldMap Map<String, String> options);


    /**
     * 订单列表再次购买接口
     * @param options
     * @return
     */
    @FormUrlEncoded
    @POST("copyOrder.do")
    Flowable<EmptyEntity> copyOrder(@FieldMap Map<String, String> options);


    /**
     * Like mobileSmpOrderLineSearch, the payload stays a String inside Response.
     */
    @FormUrlEncoded
    @POST("getGoodsByOrder.do")
    Flowable<Response<String>> getGoodsByOrder(@FieldMap Map<String, String> options);


    /**
     * Posts to the same mobileBrandLibrary.do path as myBrandCollection but parses the reply as
     * DeleteOrAddBrandCollectionResponse. Only the form fields in options tell the two requests
     * apart.
     */
    @FormUrlEncoded
    @POST("mobileBrandLibrary.do")
    Flowable<DeleteOrAddBrandCollectionResponse> DeleteOrAddMyBrandCollection(@FieldMap Map<String, String> options);




}
