/*
 * Declares the Retrofit endpoints for the store, goods, shop-setting and message calls, and holds
 * no state of its own. Each path constant feeds the @POST annotation of the method with the same
 * name, and Retrofit builds the implementation from these annotations. Calls that take parameters
 * pass a String-to-String map, which is sent as a form-encoded POST body; the rest send a POST
 * with no fields. Every method returns a Flowable of the shared Response wrapper, typed with an
 * entity class where one is declared and Object otherwise, so the HTTP request starts only when a
 * caller subscribes.
 */
package com.calrezo.sellermodule.goodsmanager.remoteModel;

import com.calrezo.commonframework.net.Response;
import com.calrezo.sellermodule.goodsmanager.classifymanager.classifyentity.TagEditEntity;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.AllStarLeagueEntity;
import com.calrezo.sellermodule.goodsmanager.manager.model.entity.PubGoodsEntity;
import com.calrezo.sellermodule.goodsmanager.manager.model.entity.ShareInfoEntity;
import com.calrezo.sellermodule.goodsmanager.manager.model.entity.StoreInfoEntity;
import com.calrezo.sellermodule.main.model.entity.TabShopEntity;
import com.calrezo.sellermodule.shopsetting.shopinfo.model.ShopInfoDataEntity;
import com.calrezo.sellermodule.shopsetting.shopmanager.model.entity.PayModelReqEntity;
import com.calrezo.sellermodule.shopsetting.shopmanager.model.entity.ShopAdListItemReqEntity;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Implementations come from a Retrofit instance's create method, which resolves the paths below
 * against that instance's base URL. Because each path begins with a slash, it replaces any path
 * part of the base URL and keeps only its scheme and host.
 */
public interface StoreApiInterface {

    String STORE_INFO = "/portal/store/storeinfo.do";
    @POST(STORE_INFO)
    Flowable<Response<StoreInfoEntity>> STORE_INFO();

    String LIST_MY_GOODS = "/portal/store/listmygoods.do";
    @FormUrlEncoded
    @POST(LIST_MY_GOODS)
    Flowable<Response<AllStarLeagueEntity>> LIST_MY_GOODS(@FieldMap Map<String, String> map);

    /**
     * Response<Object> leaves the body untyped, so callers that need fields must convert the
     * parsed value themselves. Changing the type parameter to an entity class changes what the
     * converter produces for every subscriber.
     */
    String UP_GOODS = "/portal/store/upgoods.do";
    @FormUrlEncoded
    @POST(UP_GOODS)
    Flowable<Response<Object>> UP_GOODS(@FieldMap Map<String, String> map);

    String CATEGORY_LIST = "/portal/store/categorylist.do";
    @FormUrlEncoded
    @POST(CATEGORY_LIST)
    Flowable<Response<Object>> CATEGORY_LIST(@FieldMap Map<String, String> map);

    String STORE_LICENSE_DETAIL = "/portal/store/storelicensedetail.do";
    @POST(STORE_LICENSE_DETAIL)
    Flowable<Response<Object>> STORE_LICENSE_DETAIL();

    String LIST_STORE_LOGO = "/portal/store/liststorelogo.do";
    @FormUrlEncoded
    @POST(LIST_STORE_LOGO)
    Flowable<Response<Object>> LIST_STORE_LOGO(@FieldMap Map<String, String> map);

    String MODIFY_CFG = "/portal/store/modifycfg.do";
    @FormUrlEncoded
    @POST(MODIFY_CFG)
    Flowable<Response<Object>> MODIFY_CFG(@FieldMap Map<String, String> map);

    String LICENSE_CFG_LIST = "/portal/store/licensecfglist.do";
    @FormUrlEncoded
    @POST(LICENSE_CFG_LIST)
    Flowable<Response<Object>> LICENSE_CFG_LIST(@FieldMap Map<String, String> map);

    String STORE_AREA_LIST = "/portal/store/storearealist.do";
    @FormUrlEncoded
    @POST(STORE_AREA_LIST)
    Flowable<Response<Object>> STORE_AREA_LIST(@FieldMap Map<String, String> map);

    String SAVE_BRIEF = "/portal/store/savebrief.do";
    @FormUrlEncoded
    @POST(SAVE_BRIEF)
    Flowable<Response<Object>> SAVE_BRIEF(@FieldMap Map<String, String> map);

    String SHARE_INFO = "/portal/store/shareinfo.do";
    @FormUrlEncoded
    @POST(SHARE_INFO)
    Flowable<Response<ShareInfoEntity>> SHARE_INFO(@FieldMap Map<String, String> map);

    String SAVE_ALTERATION_STORE_LICENSE = "/portal/store/savealterationstorelicense.do";
    @FormUrlEncoded
    @POST(SAVE_ALTERATION_STORE_LICENSE)
    Flowable<Response<Object>> SAVE_ALTERATION_STORE_LICENSE(@FieldMap Map<String, String> map);

    String SAVE_STORE_LICENSE = "/portal/store/savestorelicense.do";
    @FormUrlEncoded
    @POST(SAVE_STORE_LICENSE)
    Flowable<Response<Object>> SAVE_STORE_LICENSE(@FieldMap Map<String, String> map);

    /**
     * Unlike most write calls here, the result is typed as PubGoodsEntity, so subscribers read its
     * fields directly.
     */
    String PUB_GOODS = "/portal/store/pubgoods.do";
    @FormUrlEncoded
    @POST(PUB_GOODS)
    Flowable<Response<PubGoodsEntity>> PUB_GOODS(@FieldMap Map<String, String> map);


    String SAVE_MY_STORE_ADDR = "/portal/store/savemystoreaddr.do";
    @FormUrlEncoded
    @POST(SAVE_MY_STORE_ADDR)
    Flowable<Response<Object>> SAVE_MY_STORE_ADDR(@FieldMap Map<String, String> map);

    String INDEX_INFO = "/portal/store/indexinfo.do";
    /**
     * The response type TabShopEntity lives in the main module package rather than goodsmanager,
     * so edits to that class change how this response is parsed.
     */
    @POST(INDEX_INFO)
    Flowable<Response<TabShopEntity>> INDEX_INFO();

    String TAG_LIST = "/portal/store/taglist.do";
    @FormUrlEncoded
    @POST(TAG_LIST)
    Flowable<Response<Object>> TAG_LIST(@FieldMap Map<String, String> map);

    //店铺标签
    String TAG_EDIT = "/portal/store/tagedit.do";
    @FormUrlEncoded
    @POST(TAG_EDIT)
    Flowable<Response<TagEditEntity>> TAG_EDIT(@FieldMap Map<String, String> map);

    //标签内商品列表
    String TAG_GOODS_LIST = "/newseller/43/goods/taggoodslist.do";
    /**
     * Paths here mix prefixes such as /portal/store, /newseller/42 and /newseller/43. Each
     * constant is used verbatim, so moving an endpoint to another prefix means editing only its
     * constant.
     */
    @FormUrlEncoded
    @POST(TAG_GOODS_LIST)
    Flowable<Response<Object>> TAG_GOODS_LIST(@FieldMap Map<String, String> map);
    //删除标签内商品
    String TAG_GOODS_DELETE = "/newseller/42/goods/taggoodsdelete.do";
    /**
     * This delete call reuses PubGoodsEntity as its body type, so the converter maps the response
     * onto that class's fields.
     */
    @FormUrlEncoded
    @POST(TAG_GOODS_DELETE)
    Flowable<Response<PubGoodsEntity>> TAG_GOODS_DELETE(@FieldMap Map<String, String> map);

    //商品标签编辑
    String GOODS_TAG_EDIT = "/portal/store/goodstagedit.do";
    @FormUrlEncoded
    @POST(GOODS_TAG_EDIT)
    Flowable<Response<Object>> GOODS_TAG_EDIT(@FieldMap Map<String, String> map);

    //创建店铺
    String CREATE_STORE = "/portal/store/createstore.do";
    @FormUrlEncoded
    @POST(CREATE_STORE)
    Flowable<Response<Object>> CREATE_STORE(@FieldMap Map<String, String> map);

    //商品标签列表
    String GOODS_TAG_LIST = "/portal/store/goodstaglist.do";
    @FormUrlEncoded
    @POST(GOODS_TAG_LIST)
    Flowable<Response<Object>> GOODS_TAG_LIST(@FieldMap Map<String, String> map);

    //商品推荐
    String RECOMMENT = "/portal/store/recomment.do";
    @FormUrlEncoded
    @POST(RECOMMENT)
    Flowable<Response<Object>> RECOMMENT(@FieldMap Map<String, String> map);

    //到户
    String TO_HOME = "/portal/store/tohome.do";
    @FormUrlEncoded
    @POST(TO_HOME)
    Flowable<Response<Object>> TO_HOME(@FieldMap Map<String, String> map);

    //店铺配置
    String TO_HOME_CFG = "/portal/store/tohomecfg.do";
    @FormUrlEncoded
    @POST(TO_HOME_CFG)
    Flowable<Response<Object>> TO_HOME_CFG(@FieldMap Map<String, String> map);

    //送货范围
    String TO_HOME_RANGE_CFG_LIST = "/portal/store/tohomerangecfglist.do";
    @FormUrlEncoded
    @POST(TO_HOME_RANGE_CFG_LIST)
    Flowable<Response<Object>> TO_HOME_RANGE_CFG_LIST(@FieldMap Map<String, String> map);

    //朋友们都在呦
    String SAVE_FRIENDS_SHOP_LICENSE = "/portal/store/savefriendsshoplicense.do";
    @FormUrlEncoded
    @POST(SAVE_FRIENDS_SHOP_LICENSE)
    Flowable<Response<Object>> SAVE_FRIENDS_SHOP_LICENSE(@FieldMap Map<String, String> map);

    //查询朋友们都在呦
    String FRIENDS_SHOP_LICENSE_DETAIL = "/newseller/43/shop/friendsshoplicensedetail.do";
    @FormUrlEncoded
    @POST(FRIENDS_SHOP_LICENSE_DETAIL)
    Flowable<Response<Object>> FRIENDS_SHOP_LICENSE_DETAIL(@FieldMap Map<String, String> map);

    //坐标查询
    String PLACE_SEARCH = "/newseller/42/shop/placesearch.do";
    @FormUrlEncoded
    @POST(PLACE_SEARCH)
    Flowable<Response<Object>> PLACE_SEARCH(@FieldMap Map<String, String> map);

    //保存店铺logo
    String SAVE_MY_STORE_LOGO = "/portal/store/savemystorelogo.do";
    @FormUrlEncoded
    @POST(SAVE_MY_STORE_LOGO)
    Flowable<Response<Object>> SAVE_MY_STORE_LOGO(@FieldMap Map<String, String> map);

    //认证信息资料编辑
    String SHOP_QUALIFICATION_INFO = "/newseller/42/shop/shopqualificationinfo.do";
    @FormUrlEncoded
    @POST(SHOP_QUALIFICATION_INFO)
    Flowable<Response<Object>> SHOP_QUALIFICATION_INFO(@FieldMap Map<String, String> map);

    //修改支付方式
    String SWITCH_PAYMENT_METHOD = "/newseller/42/shop/switchpaymentmethod.do";
    @FormUrlEncoded
    @POST(SWITCH_PAYMENT_METHOD)
    Flowable<Response<Object>> SWITCH_PAYMENT_METHOD(@FieldMap Map<String, String> map);

    //编辑广告列表
    String AD_MANAGEMENT_LIST = "/newseller/42/shop/admanagementlist.do";
    /**
     * Sends an empty POST body; the toggle call below instead posts a form map and gets a typed
     * ShopAdListItemReqEntity back.
     */
    @POST(AD_MANAGEMENT_LIST)
    Flowable<Response<Object>> AD_MANAGEMENT_LIST();

    //广告平台开关
    String AD_SWITCH_MANAGEMENT = "/newseller/42/shop/adswitchmanagement.do";
    @FormUrlEncoded
    @POST(AD_SWITCH_MANAGEMENT)
    Flowable<Response<ShopAdListItemReqEntity>> AD_SWITCH_MANAGEMENT(@FieldMap Map<String, String> map);

    //配送服务切换
    String SWITCH_DELIVERY_SERVICE = "/newseller/42/shop/switchdeliveryservice.do";
    @FormUrlEncoded
    @POST(SWITCH_DELIVERY_SERVICE)
    Flowable<Response<Object>> SWITCH_DELIVERY_SERVICE(@FieldMap Map<String, String> map);

    //编辑店铺介绍页
    String SHOP_PAGE_INFO = "/newseller/42/shop/shoppageinfo.do";
    @FormUrlEncoded
    @POST(SHOP_PAGE_INFO)
    Flowable<Response<Object>> SHOP_PAGE_INFO(@FieldMap Map<String, String> map);

    //自提地址
    String SAVE_SELF_GET = "/newseller/42/goods/saveselfget.do";
    @FormUrlEncoded
    @POST(SAVE_SELF_GET)
    Flowable<Response<Object>> SAVE_SELF_GET(@FieldMap Map<String, String> map);

    //查询店铺自提地址
    String SELF_GET_INFO = "/newseller/42/shop/selfgetinfo.do";
    @POST(SELF_GET_INFO)
    Flowable<Response<Object>> SELF_GET_INFO();

    //查询我的故事
    String MY_STORY_INFO = "/newseller/42/shop/mystoryinfo.do";
    @POST(MY_STORY_INFO)
    Flowable<Response<Object>> MY_STORY_INFO();

    //保存我的故事
    String SAVE_MY_STORY = "/newseller/42/shop/savemystory.do";
    @POST(SAVE_MY_STORY)
    @FormUrlEncoded
    Flowable<Response<Object>> SAVE_MY_STORY(@FieldMap Map<String, String> map);

    String UPDATE_OPERATING_LOCATION = "/newseller/42/shop/updateoperatinglocation.do";
    @POST(UPDATE_OPERATING_LOCATION)
    @FormUrlEncoded
    Flowable<Response<Object>> UPDATE_OPERATING_LOCATION(@FieldMap Map<String, String> map);
    //查询获取支付方式
    String GET_PAYMENT_METHOD = "/newseller/42/shop/getpaymentmethod.do";
    /**
     * Returns a typed PayModelReqEntity and sends no request fields, while SWITCH_PAYMENT_METHOD
     * above posts a form map and returns an untyped body.
     */
    @POST(GET_PAYMENT_METHOD)
    Flowable<Response<PayModelReqEntity>> GET_PAYMENT_METHOD();

    //查询等级特权列表
    String LEVEL_PRIVILEGE_LIST = "/newseller/43/shop/levelprivilegelist.do";
    @POST(LEVEL_PRIVILEGE_LIST)
    @FormUrlEncoded
    Flowable<Response<Object>> LEVEL_PRIVILEGE_LIST(@FieldMap Map<String, String> map);
    //查询店铺信息
    String FIND_SHOP = "/newseller/42/shop/findshop.do";
    /**
     * FIND_SHOP parses into ShopInfoDataEntity from the shopsetting package, and is one of the few
     * calls in the later part of this interface with a typed result.
     */
    @FormUrlEncoded
    @POST(FIND_SHOP)
    Flowable<Response<ShopInfoDataEntity>> FIND_SHOP(@FieldMap Map<String, String> map);
    //保存客服信息
    String SAVE_CUSTOME_RSERVICE_INFO = "/newseller/43/shop/savecustomerserviceinfo.do";
    @FormUrlEncoded
    @POST(SAVE_CUSTOME_RSERVICE_INFO)
    Flowable<Response<Object>> SAVE_CUSTOME_RSERVICE_INFO(@FieldMap Map<String, String> map);
    //查询客服信息
    String CUSTOME_RSERVICE_INFO = "/newseller/43/shop/customerserviceinfo.do";
    @FormUrlEncoded
    @POST(CUSTOME_RSERVICE_INFO)
    Flowable<Response<Object>> CUSTOME_RSERVICE_INFO(@FieldMap Map<String, String> map);
    //获取红点显示信息
    String MESSAGE_CATEGORIE = "/portal/mymsg/messagecategorie.do";
    /**
     * The calls from here to the end use the /portal/mymsg prefix rather than the store or shop
     * prefixes. Because they sit in this same interface, they share its Retrofit instance and base
     * URL.
     */
    @FormUrlEncoded
    @POST(MESSAGE_CATEGORIE)
    Flowable<Response<Object>> MESSAGE_CATEGORIE(@FieldMap Map<String, String> map);
    //查询消息列表
    String MY_MSG_LIST = "/portal/mymsg/mymsglist.do";
    @FormUrlEncoded
    @POST(MY_MSG_LIST)
    Flowable<Response<Object>> MY_MSG_LIST(@FieldMap Map<String, String> map);

    //更新消息记录
    String UPDATE_MSG_USER_MAPPING = "/portal/mymsg/updatemsgusermapping.do";
    @FormUrlEncoded
    @POST(UPDATE_MSG_USER_MAPPING)
    Flowable<Response<Object>> UPDATE_MSG_USER_MAPPING(@FieldMap Map<String, String> map);
    //查询是否有新消息
    String HAS_NEW_SITE_MSG = "/portal/mymsg/hasnewsitemsg.do";
    @FormUrlEncoded
    @POST(HAS_NEW_SITE_MSG)
    Flowable<Response<Object>> HAS_NEW_SITE_MSG(@FieldMap Map<String, String> map);

    //更新消息阅读状态
    String UPDATE_SITE_MSG_STATUS = "/portal/mymsg/updatesitemsgstatus.do";
    @FormUrlEncoded
    @POST(UPDATE_SITE_MSG_STATUS)
    Flowable<Response<Object>> UPDATE_SITE_MSG_STATUS(@FieldMap Map<String, String> map);

    //查询消息详情
    String MSG_DETAIL = "/portal/mymsg/msgdetail.do";
    @FormUrlEncoded
    @POST(MSG_DETAIL)
    Flowable<Response<Object>> MSG_DETAIL(@FieldMap Map<String, String> map);

    //修改消息阅读状态
    String UPDATE_MSG_STATUS = "/portal/mymsg/updatemsgstatus.do";
    /**
     * Each Flowable returned here is cold: every subscription sends a fresh request, so
     * subscribing twice to the same returned Flowable posts the status update twice.
     */
    @FormUrlEncoded
    @POST(UPDATE_MSG_STATUS)
    Flowable<Response<Object>> UPDATE_MSG_STATUS(@FieldMap Map<String, String> map);

}
