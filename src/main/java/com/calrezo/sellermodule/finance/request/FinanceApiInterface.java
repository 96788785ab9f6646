/*
 * Declares the Retrofit POST endpoints behind the seller finance screens: balance, balance detail,
 * saved cards, SMS codes, withdrawal, card checking and binding, ID-card info and pay-password
 * recovery. It also covers goods and package search and shelving, shop tags and templates, and
 * payment-code binding. Each method returns an RxJava Flowable that wraps a Response around the
 * typed payload for that call. Methods marked FormUrlEncoded send every entry of their map as a
 * form field. The rest send no parameters.
 */
package com.calrezo.sellermodule.finance.request;

import com.calrezo.commonframework.net.Response;
import com.calrezo.sellermodule.finance.model.ExtractMoneyListModel;
import com.calrezo.sellermodule.finance.model.FinanceManagerModel;
import com.calrezo.sellermodule.finance.model.PresentRecordModel;
import com.calrezo.sellermodule.goodsmanager.manager.model.entity.SuccessResultEntity;
import com.calrezo.sellermodule.search.model.entity.SearchCovenantListEntity;
import com.calrezo.sellermodule.search.model.entity.SearchGoodsListEntity;
import com.calrezo.sellermodule.shopsetting.shopmanager.model.entity.ShopTemplateListEntity;

import io.reactivex.Flowable;

import java.util.Map;

import org.json.JSONObject;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Retrofit creates the implementation of this interface at runtime. With the RxJava adapter, no
 * request is sent until the returned Flowable is subscribed.
 */
public interface FinanceApiInterface {

    @POST("/portal/balance/mybalance.do")
    Flowable<Response<FinanceManagerModel>> financeManagerNetWork();

    /**
     * Retrofit only accepts a FieldMap parameter on a FormUrlEncoded method. It rejects null keys
     * or values in the map when the request is built.
     */
    @FormUrlEncoded
    @POST("/portal/balance/balancedetail.do")
    Flowable<Response<PresentRecordModel>> balanceDetailHelper(@FieldMap Map<String, String> map);

    @POST("/portal/balance/mycardlist.do")
    Flowable<Response<ExtractMoneyListModel>> mycardListHelper();

    @FormUrlEncoded
    @POST("/portal/user/getsmscode.do")
    Flowable<Response<JSONObject>> setSmsHelper(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/portal/balance/drawcash.do")
    Flowable<Response<Object>> drawCashHelper(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/portal/balance/checkcard.do")
    Flowable<Response<JSONObject>> bankCarkDistinguishHelper(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/portal/balance/bindcashcard.do")
    Flowable<Response<JSONObject>> bindBankCardHelper(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/newseller/42/shop/saveidcardinfo.do")
    Flowable<Response<Object>> addIdCardInfo(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/portal/balance/findpaypwd.do")
    Flowable<Response<Object>> findPwdHelper(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/portal/balance/unbindcashcard.do")
    Flowable<Response<Object>> getBindBankHelper(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/newportal/31/withdraw/verifywithdraw.do")
    Flowable<Response<JSONObject>> getWithdrawCheckHelper(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/portal/goods/searchmygoods.do")
    Flowable<Response<SearchGoodsListEntity>> getGoodsHelper(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/newseller/43/goods/novicepackagelist.do")
    Flowable<Response<SearchCovenantListEntity>> getCovenantHelper(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/portal/store/pubgoods.do")
    Flowable<Response<Object>> getGoodsShelves(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/newseller/43/goods/singlepackagegoodsedit.do")
    Flowable<Response<Object>> getCovenantShelves(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/portal/store/tagedit.do")
    Flowable<Response<JSONObject>> createNewTag(@FieldMap Map<String,String> map);

    /**
     * There is no FieldMap here, so the request goes out with no form body.
     */
    @POST("/portal/zy/store/templatelist.do")
    Flowable<Response<ShopTemplateListEntity>> templateListHelper();

    @FormUrlEncoded
    @POST("/portal/zy/store/savemytemplate.do")
    Flowable<Response<SuccessResultEntity>> sampleTemplateHelper(@FieldMap Map<String,String> map);

    /**
     * This posts to the same taglist path as request further down, but sends no form fields.
     */
    @POST("/portal/zy/store/taglist.do")
    Flowable<Response<JSONObject>> getDataFromCloud();

    @FormUrlEncoded
    @POST("/portal/goods/onekeyallgoods.do")
    Flowable<Response<JSONObject>> getOneKeyAllGoods(@FieldMap Map<String,String> map);

    @FormUrlEncoded
    @POST("/portal/store/shopbindpaymentcodeurl.do")
    Flowable<Response<JSONObject>> setSubmit(@FieldMap Map<String,String> map);

    /**
     * This is the same path as getDataFromCloud, but the caller's map is sent as form fields.
     */
    @FormUrlEncoded
    @POST("/portal/zy/store/taglist.do")
    Flowable<Response<JSONObject>> request(@FieldMap Map<String,String> map);
}
