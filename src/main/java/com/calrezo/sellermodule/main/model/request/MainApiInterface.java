/*
 * Declares the Retrofit service behind the seller's shop screens: store index and settings,
 * passwords and SMS codes, shop licensing, announcements, ads, payment and delivery switches,
 * goods listing state, barcode scanning and coupon info. Retrofit builds the implementation from
 * these annotations at runtime. TabShopModel obtains it through RetrofitSingleton and unwraps each
 * Response envelope with DefaultTransformer. Every method returns a Flowable of Response around a
 * typed entity, a JSONObject or Object. Parameters go out either as single @Field values or as a
 * caller-built map sent as form fields.
 */
package com.calrezo.sellermodule.main.model.request;

import com.calrezo.commonframework.net.Response;
import com.calrezo.sellermodule.finance.viewmodel.AuthenticationInfoEntity;
import com.calrezo.sellermodule.goodsmanager.distributiongoods.model.entity.DistributonGoodsAndShareEntity;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.SelfGoodsDetailEntity;
import com.calrezo.sellermodule.login.model.entities.LoginEntity;
import com.calrezo.sellermodule.main.model.entity.ShopInfoEntity;
import com.calrezo.sellermodule.main.model.entity.TabShopEntity;
import com.calrezo.sellermodule.poscashier.model.CouponInfo;
import com.calrezo.sellermodule.scancode.model.entities.ScanEntity;
import com.calrezo.sellermodule.shopsetting.ad.model.entity.AdDetailEntity;
import com.calrezo.sellermodule.shopsetting.ad.model.entity.AdListEntity;
import com.calrezo.sellermodule.shopsetting.homedelivery.model.entity.FetchEntity;
import com.calrezo.sellermodule.shopsetting.homedelivery.model.entity.HomeDeliveryDataEntity;
import com.calrezo.sellermodule.shopsetting.shopinfo.model.ShopInfoDataEntity;
import com.calrezo.sellermodule.shopsetting.shoplegalize.model.CityMenuEntity;
import com.calrezo.sellermodule.shopsetting.shoplegalize.model.SMSCodeEntity;
import com.calrezo.sellermodule.shopsetting.shoplegalize.model.ShopLegalizeDataEntity;
import com.calrezo.sellermodule.shopsetting.shopmanager.model.entity.MyStoryEntity;
import com.calrezo.sellermodule.shopsetting.shopmanager.model.entity.PayModelReqEntity;
import com.calrezo.sellermodule.shopsetting.shopmanager.model.entity.ShopAdListItemReqEntity;
import com.calrezo.sellermodule.shopsetting.shopmanager.model.entity.ShopAdListReqEntity;
import com.calrezo.sellermodule.shopsetting.shopmanager.model.entity.ShopManagerDataEntity;
import com.calrezo.sellermodule.start.model.entities.FirstPutawayEntity;

import io.reactivex.Flowable;

import java.util.Map;

import org.json.JSONObject;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface MainApiInterface {

    /**
     * 获取店铺页面数据
     */
    @POST("/portal/store/indexinfo.do")
    Flowable<Response<TabShopEntity>> getIndexInfo();

    /**
     * 消息已读
     */
    @POST("/portal/mymsg/updatesitemsgstatus.do")
    @FormUrlEncoded
    Flowable<Response<Object>> getMsgStatus(@FieldMap Map<String, String> params);

    /**
     * 修改店铺设置信息
     */
    @POST("/portal/store/modifycfg.do")
    @FormUrlEncoded
    Flowable<Response<Object>> modifyShopSettingInfo(@FieldMap Map<String, String> params);


    /**
     * 上传店铺信息
     */
    @POST("/newseller/42/shop/savemystory.do")
    @FormUrlEncoded
    Flowable<Response<Object>> uploadMyStory(@FieldMap Map<String, String> params);


    /**
     * 获取店铺信息
     */
    @POST("/newseller/42/shop/mystoryinfo.do")
    Flowable<Response<MyStoryEntity.MyStoryBean>> requestMyStory();


    /**
     * 修改密码
     */
    @POST("/portal/user/modifypwd.do")
    @FormUrlEncoded
    Flowable<Response<Object>> modifyPwd(@FieldMap Map<String, String> params);

    /**
     * 修改支付密码
     */
    @POST("/portal/balance/changepaypwd.do")
    @FormUrlEncoded
    Flowable<Response<Object>> changePayPwd(@FieldMap Map<String, String> params);


    /**
     * 获取验证码
     */
    @POST("/portal/user/getsmscode.do")
    @FormUrlEncoded
    Flowable<Response<SMSCodeEntity>> getSmsCode(@FieldMap Map<String, String> params);


    /**
     * 商圈
     */
    @FormUrlEncoded
    @POST("/portal/ys/shop/cityquery.do")
    Flowable<Response<CityMenuEntity>> cityQuery(@Field("cityname") String storeid);


    /**
     * 获取商铺认证的信息
     */
    @FormUrlEncoded
    @POST("/portal/store/storelicensedetail.do")
    Flowable<Response<ShopLegalizeDataEntity>> storeLicenseDetail(@FieldMap Map<String, String> params);

    /**
     * 保存商铺认证的信息
     */
    @FormUrlEncoded
    @POST("/portal/store/savestorelicense.do")
    Flowable<Response<Object>> saveStoreLicense(@FieldMap Map<String, String> params);


    /**
     * 保存商铺资质变更的信息
     */
    @FormUrlEncoded
    @POST("/portal/store/savealterationstorelicense.do")
    Flowable<Response<Object>> saveAlterationStoreLicense(@FieldMap Map<String, String> params);

    /**
     * 商圈
     */
    @FormUrlEncoded
    @POST("/portal/ys/shop/inspectionareaexists.do")
    Flowable<Response<JSONObject>> inspectionAreaExist(@Field("cityid") String cityid);


    /**
     * 重新登录
     */
    @FormUrlEncoded
    @POST("/portal/user/rlogin.do")
    Flowable<Response<LoginEntity>> rLogin(@FieldMap Map<String, String> params);


    /**
     * 资质变更验证码校验
     */
    @FormUrlEncoded
    @POST("/portal/user/alterationverifysmscode.do")
    Flowable<Response<JSONObject>> alterationVerifySmsCode(@FieldMap Map<String, String> params);

    /**
     * 获取公告列表
     */
    @POST("/newseller/42/announcement/announcementlist.do")
    Flowable<Response<JSONObject>> announcementList();

    /**
     * 隐藏公告
     */
    @POST("/newseller/42/announcement/hideannouncement.do")
    @FormUrlEncoded
    Flowable<Response<Object>> hideAnnouncement(@FieldMap Map<String, String> params);

    /**
     * 添加和修改
     */
    @POST("/newseller/42/announcement/addorupdateannouncement.do")
    @FormUrlEncoded
    Flowable<Response<Object>> addOrUpdateAnnouncement(@Field("content") String content);

    /**
     * 删除公告
     */
    @POST("/newseller/42/announcement/deleteannouncement.do")
    @FormUrlEncoded
    Flowable<Response<Object>> deleteAnnouncement(@Field("announcementid") String announcementid);


    /**
     * 查询广告
     */
    @POST("/newseller/42/adver/getadverlist.do")
    Flowable<Response<AdListEntity>> getAdverList();

    /**
     * 根据id查询广告详情
     */
    @POST("/newseller/42/adver/getadverinfo.do")
    @FormUrlEncoded
    Flowable<Response<AdDetailEntity>> getAdverInfo(@Field("adverid") String adverid);


    /**
     * 删除广告
     */
    @POST("/newseller/42/adver/deleteadver.do")
    @FormUrlEncoded
    Flowable<Response<Object>> deleteAdver(@Field("adverid") String adverid);

    /**
     * 添加广告
     */
    @POST("/newseller/42/adver/addorupdateadver.do")
    @FormUrlEncoded
    Flowable<Response<Object>> addOrUpdateAdver(@FieldMap Map<String, String> params);

    //获取广告开关信息
    @POST("/newseller/42/shop/admanagementlist.do")
    Flowable<Response<ShopAdListReqEntity>> getADSwitchState();

    //更新开关信息
    @POST("/newseller/42/shop/adswitchmanagement.do")
    @FormUrlEncoded
    Flowable<Response<ShopAdListItemReqEntity>> updateADSwitchState(@FieldMap Map<String, String> params);


    //获取支付开关信息
    @POST("/newseller/42/shop/getpaymentmethod.do")
    Flowable<Response<PayModelReqEntity>> getPaySwitchState();

    //更新支付开关信息
    @POST("/newseller/42/shop/switchpaymentmethod.do")
    @FormUrlEncoded
    Flowable<Response<Object>> updatePaySwitchState(@FieldMap Map<String, String> params);

    /**
     * 获取商铺详情
     */
    @POST("/accesslayer/union/shop/findshop.do")
    Flowable<Response<ShopInfoEntity>> getShopInfo();


    /**
     * 获取商品详情
     */
    @POST("/portal/goods/detail.do")
    @FormUrlEncoded
    Flowable<Response<DistributonGoodsAndShareEntity>> getShopGoodsDetail(@FieldMap Map<String, String> params);

    /**
     * 商品上下架
     */
    @POST("/portal/store/pubgoods.do")
    @FormUrlEncoded
    Flowable<Response<JSONObject>> updateShopGoodsState(@FieldMap Map<String, String> params);

    /**
     * 资质提交
     */
    @FormUrlEncoded
    @POST("/portal/ys/shop/qualificationsubmit.do")
    Flowable<Response<Object>> qualificationSubmit(@FieldMap Map<String, String> params);

    /**
     * 获取商家服务
     */
    @POST("/portal/zy/ps/mypsinfo.do")
    Flowable<Response<HomeDeliveryDataEntity>> myPsInfo();

    /**
     * 设置服务信息
     */
    @FormUrlEncoded
    @POST("/portal/zy/ps/savepsinfo.do")
    Flowable<Response<Object>> savePsInfo(@FieldMap Map<String, String> params);

    //获取ps开关信息
    @POST("/newseller/42/shop/selfgetinfo.do")
    Flowable<Response<FetchEntity>> selfGetInfo();

    //更新ps开关信息
    @POST("/newseller/42/shop/switchdeliveryservice.do")
    @FormUrlEncoded
    Flowable<Response<Object>> switchDeliveryService(@FieldMap Map<String, String> params);

    //获取店铺管理页面信息
    @POST("/newseller/42/shop/shoppageinfo.do")
    Flowable<Response<ShopManagerDataEntity>> getShopManagerInfo();

    //获取店铺基本信息
    @POST("/newseller/42/shop/findshop.do")
    Flowable<Response<ShopInfoDataEntity>> getShopSettingInfo();

    //更新自提点
    @POST("/newseller/42/shop/updateoperatinglocation.do")
    @FormUrlEncoded
    Flowable<Response<Object>> updateOperatingLocation(@FieldMap Map<String, String> params);

    //保存自取信息
    @POST("/newseller/42/goods/saveselfget.do")
    @FormUrlEncoded
    Flowable<Response<Object>> saveSelfGet(@FieldMap Map<String, String> params);


    //分享
    @POST("/portal/zy/store/shareinfo.do")
    @FormUrlEncoded
    Flowable<Response<JSONObject>> shareInfo(@Field("goodsid") String goodsid);

    //查询身份证认证信息
    @POST("/newseller/42/shop/queryidcardinfo.do")
    Flowable<Response<AuthenticationInfoEntity>> requestAuthenticationInfo();

    //身份证退出登录
    @FormUrlEncoded
    @POST("/newseller/42/shop/logoutidcardinfo.do")
    Flowable<Response<Object>> logOutAuthenticationInfo(@Field("idcardnumber") String idcardnumber);

    /**
     * 扫码
     */
    @FormUrlEncoded
    @POST("/portal/zy/store/goodsdetailbybarcode.do")
    Flowable<Response<ScanEntity>> matchQRCode(@FieldMap Map<String, String> params);


    /**
     * 首次上架接口
     */
    @FormUrlEncoded
    @POST("/portal/goods/novicepackagegoodslist.do")
    Flowable<Response<FirstPutawayEntity>> noVicePackageGoodsList(@FieldMap Map<String, String> params);


    /**
     * 自营上下架
     */
    @FormUrlEncoded
    @POST("/portal/zy/store/pubgoods.do")
    Flowable<Response<JSONObject>> updateSelfGoodsState(@FieldMap Map<String, String> params);

    /**
     * 获取自营商品
     */
    @FormUrlEncoded
    @POST("/portal/zy/store/goodsdetail.do")
    Flowable<Response<SelfGoodsDetailEntity>> getSelfGoodsState(@FieldMap Map<String, String> params);


    /**
     * 首次上架提交
     */
    @FormUrlEncoded
    @POST("/newseller/43/goods/singlepackagegoodsedit.do")
    Flowable<Response<Object>> singlePackageGoodsEdit(@FieldMap Map<String, String> params);


    /**
     * Sends a POST with no body, since the method has no parameters and is not form-encoded. The
     * reply comes back as a JSONObject inside Response, so the caller must read each field by
     * name.
     */
    @POST("/portal/zy/ps/guidcfg.do")
    Flowable<Response<JSONObject>> guidCfg();

    @POST
    @Headers({"Content-Type:text/xml"})
    Flowable<Response<JSONObject>> pullHelper(@Url String url, @Body String body);

    /**
     * Posts the store id as the single form field storeid to the newportal/31 coupon endpoint and
     * maps the payload to CouponInfo. If storeid is null the field is omitted, and the request
     * still goes out form-encoded with an empty body.
     */
    @FormUrlEncoded
    @POST("/newportal/31/poscoupon/couponinfo.do")
    Flowable<Response<CouponInfo>> requestPosCashierInfo(@Field("storeid") String storeid);

}
