/*
 * Wraps the store's remote endpoints: each public method builds a string-to-string parameter map
 * where one is needed, gets the StoreApiInterface service from RetrofitSingleton, calls one
 * endpoint method and returns that Flowable with a transformer composed onto it. No state is kept
 * between calls, and no method subscribes, so the caller decides when the request runs and where
 * its results go. Most methods compose DefaultTransformer and expose the bare entity or Object.
 * The tag-editing, tag-clearing and publishing calls compose DefaultResponseTransformer and keep
 * the whole Response wrapper in their result type. The four classify methods all funnel into two
 * private helpers, and the add, update and delete variants differ only in the optype code and
 * tagid they pass.
 */
package com.calrezo.sellermodule.goodsmanager.remoteModel;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.ea.net.transformer.DefaultTransformer;
import com.calrezo.commonframework.net.Response;
import com.calrezo.commonframework.net.RetrofitSingleton;
import com.calrezo.sellermodule.common.transform.DefaultResponseTransformer;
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

import java.util.HashMap;
import java.util.Map;

public class StoreModel {

    /**
     * Package-private, so only code in the remoteModel package can create an instance; there are
     * no fields to set up.
     */
    StoreModel() {
    }

    /**
     * getHttpApiService is called again on every request here and in every method below, rather
     * than being held in a field.
     */
    public Flowable<TabShopEntity> getIndex() {
        return RetrofitSingleton.getInstance()
                .getHttpApiService(StoreApiInterface.class)
                .INDEX_INFO()
                .compose(new DefaultTransformer<TabShopEntity>());
    }

    public Flowable<ShopInfoDataEntity> getShopInfo() {
        Map<String, String> params = new HashMap<>();
        // The registration type is fixed at "1" on every call; callers have no way to ask for
        // another value.
        params.put("registrationtype", "1");
        return RetrofitSingleton.getInstance()
                .getHttpApiService(StoreApiInterface.class)
                .FIND_SHOP(params)
                .compose(new DefaultTransformer<ShopInfoDataEntity>());
    }

    public Flowable<StoreInfoEntity> storeInfo() {
        return (RetrofitSingleton.getInstance()
                        .getHttpApiService(StoreApiInterface.class)
                        .STORE_INFO())
                .compose(new DefaultTransformer<StoreInfoEntity>());
    }

    /**
     * The caller's map is forwarded unchanged, so its keys must already match what the endpoint
     * expects; nothing is checked or added here.
     */
    public Flowable<Object> modifyCfg(Map<String, String> params) {
        return (RetrofitSingleton.getInstance()
                        .getHttpApiService(StoreApiInterface.class)
                        .MODIFY_CFG(params))
                .compose(new DefaultTransformer<Object>());
    }

    /**
     * Same pass-through as modifyCfg; saving the first licence and saving a changed licence differ
     * only in the endpoint method called.
     */
    public Flowable<Object> saveShopLegalizeInfo(Map<String, String> params) {
        return (RetrofitSingleton.getInstance()
                        .getHttpApiService(StoreApiInterface.class)
                        .SAVE_STORE_LICENSE(params))
                .compose(new DefaultTransformer<Object>());
    }

    public Flowable<Object> saveChangeLegalizeInfo(Map<String, String> params) {
        return (RetrofitSingleton.getInstance()
                        .getHttpApiService(StoreApiInterface.class)
                        .SAVE_ALTERATION_STORE_LICENSE(params))
                .compose(new DefaultTransformer<Object>());
    }

    /**
     * The result is typed as Object, so the caller must cast or parse whatever the transformer
     * emits.
     */
    public Flowable<Object> getShopLegalizeInfo() {
        return (RetrofitSingleton.getInstance()
                        .getHttpApiService(StoreApiInterface.class)
                        .STORE_LICENSE_DETAIL())
                .compose(new DefaultTransformer<Object>());
    }

    /**
     * 修改消息已读状态
     */
    public Flowable<Object> requestMessage(String msgid) {
        Map<String, String> params = new HashMap<>();
        // msgid is stored as given, even when null, because HashMap accepts null values; the
        // status value is the constant "1".
        params.put("msgid", msgid);
        params.put("msgstatus", "1");
        return (RetrofitSingleton.getInstance()
                .getHttpApiService(StoreApiInterface.class)
                .UPDATE_SITE_MSG_STATUS(params))
                .compose(new DefaultTransformer<Object>());
    }

    /**
     * 保存自提信息
     */
    public Flowable<Object> saveFetchInfo(Map<String, String> params) {
        return (RetrofitSingleton.getInstance()
                .getHttpApiService(StoreApiInterface.class)
                .SAVE_SELF_GET(params))
                .compose(new DefaultTransformer<Object>());
    }

    /**
     * 获取自提信息
     */
    public Flowable<Object> getFetchInfo() {
        return (RetrofitSingleton.getInstance()
                .getHttpApiService(StoreApiInterface.class)
                .SELF_GET_INFO())
                .compose(new DefaultTransformer<Object>());
    }

    /**
     * 更改配送状态
     */
    public Flowable<Object> setSendTypeStatus(String serviceType, String operationType) {
        Map<String, String> params = new HashMap<>();
        // This check runs before any Flowable exists, so a null or empty argument reaches the
        // caller as a thrown exception rather than an onError signal; TextUtils.isEmpty counts
        // null as empty.
        if (TextUtils.isEmpty(serviceType) || TextUtils.isEmpty(operationType)) {
            throw new IllegalArgumentException("缺少请求参数");
        }
        params.put("servicetype", serviceType);
        params.put("operationtype", operationType);
        return (RetrofitSingleton.getInstance()
                .getHttpApiService(StoreApiInterface.class)
                .SWITCH_DELIVERY_SERVICE(params))
                .compose(new DefaultTransformer<Object>());
    }

    /**
     * 获取店铺故事
     */
    public Flowable<Object> requestMyStory() {
        return (RetrofitSingleton.getInstance()
                .getHttpApiService(StoreApiInterface.class)
                .MY_STORY_INFO())
                .compose(new DefaultTransformer<Object>());
    }

    /**
     * 店铺故事保存
     */
    public Flowable<Object> uploadMyStory(String myStory, String sImgLists) {
        Map<String, String> params = new HashMap<>();
        // Both values are sent even when null or empty, unlike updateAdState, which drops blanks;
        // the image list goes out as one string under picurl.
        params.put("content", myStory);
        params.put("picurl", sImgLists);
        return (RetrofitSingleton.getInstance()
                .getHttpApiService(StoreApiInterface.class)
                .SAVE_MY_STORY(params))
                .compose(new DefaultTransformer<Object>());
    }

    /**
     * 广告信息请求
     */
    public Flowable<Object> getAdState() {
        return (RetrofitSingleton.getInstance()
                .getHttpApiService(StoreApiInterface.class)
                .AD_MANAGEMENT_LIST())
                .compose(new DefaultTransformer<Object>());
    }

    public Flowable<ShopAdListItemReqEntity> updateAdState(String adtype, String operationtype) {
        Map<String, String> params = new HashMap<>();
        // Blank arguments are left out rather than sent empty, so a call with both arguments blank
        // sends an empty map.
        if (!TextUtils.isEmpty(adtype)) {
            params.put("adtype", adtype);
        }
        if (!TextUtils.isEmpty(operationtype)) {
            params.put("operationtype", operationtype);
        }
        return (RetrofitSingleton.getInstance()
                .getHttpApiService(StoreApiInterface.class)
                .AD_SWITCH_MANAGEMENT(params))
                .compose(new DefaultTransformer<ShopAdListItemReqEntity>());
    }

    public Flowable<PayModelReqEntity> getPayState() {
        return (RetrofitSingleton.getInstance()
                .getHttpApiService(StoreApiInterface.class)
                .GET_PAYMENT_METHOD())
                .compose(new DefaultTransformer<PayModelReqEntity>());
    }

    /**
     * 修改支付方式
     */
    public Flowable<Object> updatePayState(String paytype, String operationtype) {
        Map<String, String> params = new HashMap<>();
        // Same omission rule as updateAdState: a null or empty paytype or operationtype is simply
        // not sent.
        if (!TextUtils.isEmpty(paytype)) {
            params.put("paytype", paytype);
        }
        if (!TextUtils.isEmpty(operationtype)) {
            params.put("operationtype", operationtype);
        }
        return (RetrofitSingleton.getInstance()
                .getHttpApiService(StoreApiInterface.class)
                .SWITCH_PAYMENT_METHOD(params))
                .compose(new DefaultTransformer<Object>());
    }


    /**
     * 商品列表
     */
    public Flowable<AllStarLeagueEntity> getGooodsListOfStarLeague(String goodstate,
                                                                   String keyWord,
                                                                   String tagId,
                                                                   int pageSize,
                                                                   int pageIndex, String order, String isbatchrecommend) {

        Map<String, String> params = new HashMap<>();
        // Concatenating with "" means a null goodstate is sent as the four-letter text "null"
        // rather than being omitted.
        params.put("goodstate", goodstate + "");
        // keyword, tagid and isbatchrecommend are only added when non-empty, so a plain listing
        // call carries just goodstate, paging and order.
        if (!TextUtils.isEmpty(keyWord)) {
            params.put("keyword", keyWord);
        }
        if (!TextUtils.isEmpty(tagId)) {
            params.put("tagid", tagId);
        }
        // Paging values go out as decimal strings, e.g. pageSize 20 and pageIndex 1 become "20"
        // and "1".
        params.put("pagesize", pageSize + "");
        params.put("pagenum", pageIndex + "");
        if (!TextUtils.isEmpty(isbatchrecommend)) {
            params.put("isbatchrecommend", isbatchrecommend);
        }
        // order is added unconditionally, so a null order is stored as a null value instead of
        // being skipped like the optional filters.
        params.put("order", order);

        return (RetrofitSingleton.getInstance()
                .getHttpApiService(StoreApiInterface.class)
                .LIST_MY_GOODS(params))
                .compose(new DefaultTransformer<AllStarLeagueEntity>());

    }

    /**
     * 分类编辑
     *
     * @param tagid:标签ID
     * @param optype:编辑类型:1：新增； 2：修改； 3：删除
     * @param tagname:分类名称
     */
    private Flowable<Response<TagEditEntity>> tagEdit(String tagid, @NonNull String optype, @NonNull String tagname) {
        Map<String, String> params = new HashMap<>();
        // Leaving tagid out when it is blank is what lets addGoodsClassify create a tag: it passes
        // "", so the request carries only optype and tagname.
        if (!TextUtils.isEmpty(tagid)) {
            params.put("tagid", tagid);
        }
        params.put("optype", optype);
        params.put("tagname", tagname);
        // Unlike the DefaultTransformer methods above, this composes DefaultResponseTransformer
        // and keeps the Response envelope in the emitted type.
        return (RetrofitSingleton.getInstance()
                .getHttpApiService(StoreApiInterface.class)
                .TAG_EDIT(params))
                .compose(new DefaultResponseTransformer<Response<TagEditEntity>>());
    }

    /**
     * 分类内全部删除接口
     */
    private Flowable<Response<PubGoodsEntity>> tagGoodsDelete(@NonNull String tagid) {
        Map<String, String> params = new HashMap<>();
        // tagid is the only parameter sent for clearing every goods item under a tag.
        params.put("tagid", tagid);
        return (RetrofitSingleton.getInstance()
                .getHttpApiService(StoreApiInterface.class)
                .TAG_GOODS_DELETE(params))
                .compose(new DefaultResponseTransformer<Response<PubGoodsEntity>>());
    }

    public Flowable<Response<TagEditEntity>> addGoodsClassify(@NonNull String tagname) {
        // optype "1" with an empty tagid, so no tagid key reaches the request.
        return tagEdit("", "1", tagname);
    }

    public Flowable<Response<TagEditEntity>> updateGoodsClassify(@NonNull String tagid, @NonNull String tagname) {
        return tagEdit(tagid, "2", tagname);
    }

    public Flowable<Response<TagEditEntity>> deleteGoodsClassify(@NonNull String tagid, @NonNull String tagname) {
        // Deletion still sends tagname, because tagEdit puts it into the map for every optype.
        return tagEdit(tagid, "3", tagname);
    }

    public Flowable<Response<PubGoodsEntity>> deleteAllGoodsClassify(@NonNull String tagid) {
        return tagGoodsDelete(tagid);
    }

    public Flowable<Response<PubGoodsEntity>> pubGoods(@NonNull String productlist, @NonNull int optype) {
        Map<String, String> params = new HashMap<>();
        params.put("productlist", productlist);
        // optype is turned into its decimal string, e.g. 2 becomes "2"; productlist is forwarded
        // as one string.
        params.put("optype", optype + "");
        return (RetrofitSingleton.getInstance()
                .getHttpApiService(StoreApiInterface.class)
                .PUB_GOODS(params))
                .compose(new DefaultResponseTransformer<Response<PubGoodsEntity>>());
    }

    public Flowable<ShareInfoEntity> getShareInfoGoods2(@NonNull String goodsid) {
        Map<String, String> params = new HashMap<>();
        // goodsid is the only parameter; the result is unwrapped to ShareInfoEntity by
        // DefaultTransformer.
        params.put("goodsid", goodsid);
        return (RetrofitSingleton.getInstance()
                .getHttpApiService(StoreApiInterface.class)
                .SHARE_INFO(params))
                .compose(new DefaultTransformer<ShareInfoEntity>());

    }
}
