/*
 * Declares the Retrofit POST endpoints for goods, store templates, tags, recommendations and
 * delivery settings, each path held in a String constant of the same name as its method. Most
 * methods send a caller-built Map as form fields and return a Flowable of the shared Response
 * wrapper. Some name an entity class for the body, while others leave it as Object for the caller
 * to read. SelfEmployedModel obtains an implementation through RetrofitSingleton.getHttpApiService
 * and composes transformers onto these Flowables.
 */
package com.calrezo.sellermodule.goodsmanager.remoteModel;

import com.calrezo.commonframework.net.Response;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.AllRecommendEntity;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.PublishResultEntity;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.SelfGoodsDetailEntity;
import com.calrezo.sellermodule.goodsmanager.manager.model.entity.BarCodeGoodsDetail;
import com.calrezo.sellermodule.goodsmanager.manager.model.entity.GuidConfigEntity;
import com.calrezo.sellermodule.goodsmanager.manager.model.entity.ShareInfoEntity;
import com.calrezo.sellermodule.goodsmanager.manager.model.entity.SuccessResultEntity;
import com.calrezo.sellermodule.goodsmanager.manager.model.entity.TagListEntity;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface SelfEmployedApiInterface {
    String SUBMIT_GOODS = "/portal/zy/store/submitgoods.do";
    String GOODS_DETAIL_BY_BARCODE = "/portal/zy/store/goodsdetailbybarcode.do";
    String GOODS_DETAIL = "/portal/zy/store/goodsdetail.do";
    String TAG_LIST = "/portal/zy/store/taglist.do";
    String PUB_GOODS = "/portal/zy/store/pubgoods.do";
    String SAVE_MY_TEMPLATE = "/portal/zy/store/savemytemplate.do";
    String SHARE_INFO = "/portal/zy/store/shareinfo.do";
    /**
     * The "/newseller/42/goods/" paths form a second group beside the "/portal/zy/" ones, but both
     * resolve against the base URL of whichever Retrofit instance builds this interface.
     */
    String SHOP_RECOMMEND_LIST = "/newseller/42/goods/shoprecommendlist.do";
    String SET_GOODS_RECOMMEND = "/newseller/42/goods/setgoodsrecommend.do";
    String UPDATE_GOODS_TAG = "/newseller/42/goods/updategoodstag.do";
    String BATCH_ADD_SELF_PACKAGE_GOODS = "/newseller/42/goods/batchaddselfpackagegoods.do";
    String AUTO_SET_RECOMMEND = "/newseller/42/goods/autosetrecommend.do";
    String SAVE_PS_INFO = "/portal/zy/ps/savepsinfo.do";
    String MY_PS_INFO = "/portal/zy/ps/mypsinfo.do";
    String GUID_CFG = "/portal/zy/ps/guidcfg.do";
    String GOODS_TAG_LIST = "/portal/zy/store/goodstaglist.do";  //	获取商品标签列表接口
    String UP_GOODS_2_STORE = "/portal/zy/store/upgoods2store.do";   //商品批量上架接口
    String TO_HOME_CATEGORY_LIST ="/portal/zy/store/tohomecategorylist.do";  //获取主营行业列表以及本店参与的行业接口

    String TEMPLATE_LIST = "/portal/zy/store/templatelist.do";    //获取模版列表
    String MY_TEMPLATE = "/portal/zy/store/mytemplate.do";  //	获取店铺装修信息接口，作废，功能在storeinfo.do
    String SELF_PACKAGE_GOODS_LIST = "/newseller/42/goods/selfpackagegoodslist.do";  //自营套餐商品列表（联盟商品）

    String SEARCH_BARCODE_LIB = "/portal/zy/store/searchbarcodelib.do";  //查询条形码库（条形码库）搜索商品
    String BATCH_ADD_SELF_BARCODE_GOODS = "/newseller/42/goods/batchaddselfbarcodegoods.do";  //条形码商品批量入库接口
    String SEARCH_MY_GOODS = "/portal/zy/store/searchmygoods.do";  //获取我放城市场的商品（分类管理）搜索商品
    String BATCH_EDIT_GOODS = "/portal/zy/store/batcheditgoods.do";


    String MOVE_GOODS_2_TAG = "/portal/zy/store/movegoods2tag.do";  //把商品批量转到指定分类->分类管理界面
    String RECOMMENT = "/portal/zy/store/recomment.do";

    @POST(SUBMIT_GOODS)
    @FormUrlEncoded
    Flowable<Response<PublishResultEntity>> SUBMIT_GOODS(@FieldMap Map<String,String> map);

    /**
     * The model sends "goodsid", "barcode" or both here, and omits either one when its argument is
     * empty.
     */
    @POST(GOODS_DETAIL_BY_BARCODE)
    @FormUrlEncoded
    Flowable<Response<BarCodeGoodsDetail>> GOODS_DETAIL_BY_BARCODE(@FieldMap Map<String, String> map);

    /**
     * 获取商品详情接口
     * @param map goodsid: 商品id
     * @return SelfGoodsDetailEntity
     */
    @POST(GOODS_DETAIL)
    @FormUrlEncoded
    Flowable<Response<SelfGoodsDetailEntity>> GOODS_DETAIL(@FieldMap Map<String, String> map);

    /**
     * The model fills this map with "datatype" and "goodstype" as given.
     */
    @POST(TAG_LIST)
    @FormUrlEncoded
    Flowable<Response<TagListEntity>> TAG_LIST(@FieldMap Map<String, String> map);

    /**
     * The body is typed as SuccessResultEntity, but the model's operateGoods keeps the whole
     * Response rather than unwrapping it.
     */
    @POST(PUB_GOODS)
    @FormUrlEncoded
    Flowable<Response<SuccessResultEntity>> PUB_GOODS(@FieldMap Map<String, String> map);

    @POST(SAVE_MY_TEMPLATE)
    @FormUrlEncoded
    Flowable<Response<SuccessResultEntity>> SAVE_MY_TEMPLATE(@FieldMap Map<String, String> map);

    @POST(SHARE_INFO)
    @FormUrlEncoded
    Flowable<Response<ShareInfoEntity>> SHARE_INFO(@FieldMap Map<String, String> map);

    @POST(SHOP_RECOMMEND_LIST)
    @FormUrlEncoded
    Flowable<Response<AllRecommendEntity>> SHOP_RECOMMEND_LIST(@FieldMap Map<String, String> map);

    /**
     * Because the body is typed Object, no entity mapping happens here, and the model hands the
     * full Response on to its callers.
     */
    @POST(SET_GOODS_RECOMMEND)
    @FormUrlEncoded
    Flowable<Response<Object>> SET_GOODS_RECOMMEND(@FieldMap Map<String, String> map);

    @POST(UPDATE_GOODS_TAG)
    @FormUrlEncoded
    Flowable<Response<SuccessResultEntity>> UPDATE_GOODS_TAG(@FieldMap Map<String, String> map);

    @POST(BATCH_ADD_SELF_PACKAGE_GOODS)
    @FormUrlEncoded
    Flowable<Response<SuccessResultEntity>> BATCH_ADD_SELF_PACKAGE_GOODS(@FieldMap Map<String, String> map);

    @POST(AUTO_SET_RECOMMEND)
    Flowable<Response<Object>> AUTO_SET_RECOMMEND();

    @POST(SAVE_PS_INFO)
    @FormUrlEncoded
    Flowable<Response<Object>> SAVE_PS_INFO(@FieldMap Map<String, String> map);

    /**
     * Like AUTO_SET_RECOMMEND, this method takes no parameters and so carries no form encoding.
     */
    @POST(MY_PS_INFO)
    Flowable<Response<Object>> MY_PS_INFO();

    /**
     * This is the only parameterless endpoint with a typed body, which the model unwraps to
     * GuidConfigEntity.
     */
    @POST(GUID_CFG)
    Flowable<Response<GuidConfigEntity>> GUID_CFG();

    @FormUrlEncoded
    @POST(GOODS_TAG_LIST)
    Flowable<Response<Object>>GOODS_TAG_LIST(@FieldMap Map<String, String> map);

    @POST(UP_GOODS_2_STORE)
    @FormUrlEncoded
    Flowable<Response<Object>> UP_GOODS_2_STORE(@FieldMap Map<String, String> cacheParamsMap);

    @POST(TO_HOME_CATEGORY_LIST)
    @FormUrlEncoded
    Flowable<Response<Object>>TO_HOME_CATEGORY_LIST(@FieldMap Map<String, String> cacheParamsMap);

    @POST(TEMPLATE_LIST)
    @FormUrlEncoded
    Flowable<Response<Object>>TEMPLATE_LIST(@FieldMap Map<String, String> cacheParamsMap);

    @POST(MY_TEMPLATE)
    @FormUrlEncoded
    Flowable<Response<Object>>MY_TEMPLATE(@FieldMap Map<String, String> cacheParamsMap);

    @POST(SELF_PACKAGE_GOODS_LIST)
    @FormUrlEncoded
    Flowable<Response<Object>>SELF_PACKAGE_GOODS_LIST(@FieldMap Map<String, String> cacheParamsMap);

    @POST(SEARCH_BARCODE_LIB)
    @FormUrlEncoded
    Flowable<Response<Object>>SEARCH_BARCODE_LIB(@FieldMap Map<String, String> cacheParamsMap);

    @POST(BATCH_ADD_SELF_BARCODE_GOODS)
    @FormUrlEncoded
    Flowable<Response<Object>>BATCH_ADD_SELF_BARCODE_GOODS(@FieldMap Map<String, String> cacheParamsMap);

    @POST(SEARCH_MY_GOODS)
    @FormUrlEncoded
    Flowable<Response<Object>>SEARCH_MY_GOODS(@FieldMap Map<String, String> cacheParamsMap);

    /**
     * The model sends "goodsids", "tagid" and "optype" here, and keeps the Response wrapper around
     * SuccessResultEntity.
     */
    @POST(BATCH_EDIT_GOODS)
    @FormUrlEncoded
    Flowable<Response<SuccessResultEntity>>BATCH_EDIT_GOODS(@FieldMap Map<String, String> cacheParamsMap);

    @POST(MOVE_GOODS_2_TAG)
    @FormUrlEncoded
    Flowable<Response<Object>> MOVE_GOODS_2_TAG(@FieldMap Map<String, String> cacheParamsMap);

    @POST(RECOMMENT)
    @FormUrlEncoded
    Flowable<Response<Object>> RECOMMENT(@FieldMap Map<String,String> param);

}
