/*
 * Builds form parameters for the seller's goods, templates, recommendations and delivery settings
 * and sends them through SelfEmployedApiInterface, fetched from RetrofitSingleton on every call.
 * Each method returns a Retrofit Flowable, so nothing goes out until something subscribes. Methods
 * composed with DefaultTransformer yield just the payload type, while those composed with
 * DefaultResponseTransformer keep the full Response, as their return types show. Optional string
 * arguments are added only when non-empty, and required ones are put as given.
 */
package com.calrezo.sellermodule.goodsmanager.remoteModel;

import android.text.TextUtils;

import com.ea.net.transformer.DefaultTransformer;
import com.calrezo.commonframework.net.Response;
import com.calrezo.commonframework.net.RetrofitSingleton;
import com.calrezo.sellermodule.common.transform.DefaultResponseTransformer;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.AllRecommendEntity;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.PublishResultEntity;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.SelfGoodsDetailEntity;
import com.calrezo.sellermodule.goodsmanager.manager.model.entity.BarCodeGoodsDetail;
import com.calrezo.sellermodule.goodsmanager.manager.model.entity.GuidConfigEntity;
import com.calrezo.sellermodule.goodsmanager.manager.model.entity.ShareInfoEntity;
import com.calrezo.sellermodule.goodsmanager.manager.model.entity.SuccessResultEntity;
import com.calrezo.sellermodule.goodsmanager.manager.model.entity.TagListEntity;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.Map;

/**
 * The class has no fields, so its methods share no state and can be called in any order.
 */
public class SelfEmployedModel {

    /**
     * Because the constructor is package-private, only classes in this package can create an
     * instance.
     */
    SelfEmployedModel() {
    }

    /**
     * Posts GUID_CFG with no fields, and DefaultTransformer turns the Flowable of
     * Response<GuidConfigEntity> into a Flowable of the entity alone.
     */
    public Flowable<GuidConfigEntity> getTimeList() {
        return RetrofitSingleton.getInstance().getHttpApiService(SelfEmployedApiInterface.class)
                .GUID_CFG()
                .compose(new DefaultTransformer<GuidConfigEntity>());
    }

    /**
     * The caller's map goes out unchanged as the form fields, so its keys must match what
     * SAVE_PS_INFO expects and it must hold no null values.
     */
    public Flowable<Object> saveDataToCloud(Map<String, String> params) {
        return RetrofitSingleton.getInstance().getHttpApiService(SelfEmployedApiInterface.class)
                .SAVE_PS_INFO(params)
                .compose(new DefaultTransformer<Object>());
    }

    /**
     * Like getTimeList, this sends no fields, but the payload stays an untyped Object.
     */
    public Flowable<Object> getDeliveryData() {
        return RetrofitSingleton.getInstance().getHttpApiService(SelfEmployedApiInterface.class)
                .MY_PS_INFO()
                .compose(new DefaultTransformer<Object>());
    }

    public Flowable<PublishResultEntity> publish(Map<String, String> params) {
        return RetrofitSingleton.getInstance().getHttpApiService(SelfEmployedApiInterface.class)
                .SUBMIT_GOODS(params)
                .compose(new DefaultTransformer<PublishResultEntity>());
    }


    /**
     * Either identifier may be null or empty, and barcodeid is sent under the key "goodsid". For
     * example, ("", "123") sends only barcode=123, and if both are empty the map stays empty and
     * the POST carries no fields.
     */
    public Flowable<BarCodeGoodsDetail> getBarCodeInfo(String barcodeid, String barcode) {

        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(barcodeid)) {
            params.put("goodsid", barcodeid);
        }
        if (!TextUtils.isEmpty(barcode)) {
            params.put("barcode", barcode);
        }

        return RetrofitSingleton
                .getInstance()
                .getHttpApiService(SelfEmployedApiInterface.class)
                .GOODS_DETAIL_BY_BARCODE(params)
                .compose(new DefaultTransformer<BarCodeGoodsDetail>());
    }

    public Flowable<SelfGoodsDetailEntity> getGoods(String goodsId) {

        Map<String, String> params = new HashMap<>();
        params.put("goodsid", goodsId);
        return RetrofitSingleton
                .getInstance()
                .getHttpApiService(SelfEmployedApiInterface.class)
                .GOODS_DETAIL(params)
                .compose(new DefaultTransformer<SelfGoodsDetailEntity>());
    }

    public Flowable<TagListEntity> tagList(String datatype, String goodstype) {
        Map<String, String> params = new HashMap<>();
        params.put("datatype", datatype);
        params.put("goodstype", goodstype);
        return RetrofitSingleton
                .getInstance()
                .getHttpApiService(SelfEmployedApiInterface.class)
                .TAG_LIST(params)
                .compose(new DefaultTransformer<TagListEntity>());
    }

    /**
     * optype becomes text by string concatenation, so 2 becomes "2". goodsids is passed as one
     * string, so any separator inside it is the caller's choice. The result keeps the Response
     * wrapper instead of unwrapping to the entity.
     */
    public Flowable<Response<SuccessResultEntity>> operateGoods(int optype, String goodsids) {
        Map<String, String> params = new HashMap<>();
        params.put("goodsids", goodsids);
        params.put("optype", optype + "");
        return RetrofitSingleton
                .getInstance()
                .getHttpApiService(SelfEmployedApiInterface.class)
                .PUB_GOODS(params)
                .compose(new DefaultResponseTransformer<Response<SuccessResultEntity>>());
    }


    /**
     * This has the same shape as operateGoods but posts to BATCH_EDIT_GOODS and adds defaultTagId
     * as "tagid". All three keys are always put, so none of the string arguments may be null.
     */
    public Flowable<Response<SuccessResultEntity>> batchGoods(String goodsids, int optype, String defaultTagId) {
        Map<String, String> params = new HashMap<>();
        params.put("goodsids", goodsids);
        params.put("tagid", defaultTagId);
        params.put("optype", optype + "");
        return RetrofitSingleton
                .getInstance()
                .getHttpApiService(SelfEmployedApiInterface.class)
                .BATCH_EDIT_GOODS(params)
                .compose(new DefaultResponseTransformer<Response<SuccessResultEntity>>());
    }

    /**
     * templateId is sent as "templateid", and the reply is unwrapped to SuccessResultEntity.
     */
    public Flowable<SuccessResultEntity> commitTemplate(String templateId) {
        Map<String, String> params = new HashMap<>();
        params.put("templateid", templateId);
        return RetrofitSingleton
                .getInstance()
                .getHttpApiService(SelfEmployedApiInterface.class)
                .SAVE_MY_TEMPLATE(params)
                .compose(new DefaultTransformer<SuccessResultEntity>());
    }

    /**
     * goodId goes under the key "goodsid", unchecked, as in getGoods.
     */
    public Flowable<ShareInfoEntity> getShareInfo(String goodId) {
        Map<String, String> params = new HashMap<>();
        params.put("goodsid", goodId);
        return RetrofitSingleton
                .getInstance()
                .getHttpApiService(SelfEmployedApiInterface.class)
                .SHARE_INFO(params)
                .compose(new DefaultTransformer<ShareInfoEntity>());
    }

    /**
     * This overload is for callers that build the whole query themselves, and nothing is added to
     * or filtered from their map.
     */
    public Flowable<AllRecommendEntity> getGooodsListOfRecommend(Map<String, String> params) {
        return RetrofitSingleton
                .getInstance()
                .getHttpApiService(SelfEmployedApiInterface.class)
                .SHOP_RECOMMEND_LIST(params)
                .compose(new DefaultTransformer<AllRecommendEntity>());
    }

    /**
     * recommendstatus, pagesize and pagenum are always sent, while keyword, order and tagid are
     * dropped when null or empty. For example, ("1", null, 20, 3, "", "7") sends
     * recommendstatus=1, pagesize=20, pagenum=3 and tagid=7.
     */
    public Flowable<AllRecommendEntity> getGooodsListOfRecommend(String recommendstatus,String keyword,int pagesize,int pagenum,String order,String tagid) {
        Map<String, String> params = new HashMap<>();
        params.put("recommendstatus", recommendstatus);
        if (!TextUtils.isEmpty(keyword))
            params.put("keyword", keyword);
        if (!TextUtils.isEmpty(order))
            params.put("order", order);
        if (!TextUtils.isEmpty(tagid))
            params.put("tagid", tagid);
        params.put("pagesize", pagesize + "");
        params.put("pagenum", pagenum + "");
        return RetrofitSingleton
                .getInstance()
                .getHttpApiService(SelfEmployedApiInterface.class)
                .SHOP_RECOMMEND_LIST(params)
                .compose(new DefaultTransformer<AllRecommendEntity>());
    }

    /**
     * This shortcut calls the three-argument overload with optype fixed to "1", while
     * recommendCancelGooods below passes "2".
     */
    public Flowable<Response<Object>> recommendGooods(String goodsid,String goodstype) {
        return this.recommendGooods(goodsid,"1",goodstype);
    }

    public Flowable<Response<Object>> recommendCancelGooods(String goodsid,String goodstype) {
        return this.recommendGooods(goodsid,"2",goodstype);
    }

    /**
     * goodsid and optype are always put, while goodstype is omitted when empty. The Response
     * wrapper is kept rather than unwrapped.
     */
    public Flowable<Response<Object>> recommendGooods(String goodsid,String optype, String goodstype) {
        Map<String, String> params = new HashMap<>();
        params.put("goodsid", goodsid);
        //1 设置推荐 2 取消推荐
        params.put("optype", optype);
        if (!TextUtils.isEmpty(goodstype))
            params.put("goodstype", goodstype);
        return RetrofitSingleton
                .getInstance()
                .getHttpApiService(SelfEmployedApiInterface.class)
                .SET_GOODS_RECOMMEND(params)
                .compose(new DefaultResponseTransformer<Response<Object>>());
    }

    /**
     * The three arguments map to goodstype, goodsid and tagid, and mTabData is passed through as
     * the tag value without parsing.
     */
    public Flowable<Response<SuccessResultEntity>> modifyGoodsToClassifys(String goodId ,String good_type, String mTabData) {
        Map<String, String> params = new HashMap<>();
        params.put("goodstype", good_type);
        params.put("goodsid", goodId);
        params.put("tagid", mTabData);
        return RetrofitSingleton
                .getInstance()
                .getHttpApiService(SelfEmployedApiInterface.class)
                .UPDATE_GOODS_TAG(params)
                .compose(new DefaultResponseTransformer<Response<SuccessResultEntity>>());
    }

    /**
     * packageid is fixed at "1", built from 1 + "", so every call sends the identical request.
     */
    public Flowable<SuccessResultEntity> oneKeyShelvesGoods(){
        Map<String, String> params = new HashMap<>();
        params.put("packageid", 1 + "");
        return RetrofitSingleton
                .getInstance()
                .getHttpApiService(SelfEmployedApiInterface.class)
                .BATCH_ADD_SELF_PACKAGE_GOODS(params)
                .compose(new DefaultTransformer<SuccessResultEntity>());
    }

    /**
     * Posts AUTO_SET_RECOMMEND with no fields and unwraps to a plain Object, since the interface
     * gives no entity type for it.
     */
    public Flowable<Object> automaticSetting() {
        return RetrofitSingleton
                .getInstance()
                .getHttpApiService(SelfEmployedApiInterface.class)
                .AUTO_SET_RECOMMEND()
                .compose(new DefaultTransformer<Object>());
    }

}
