/*
 * Builds the form-field maps for the goods-management calls and sends each one through the
 * GoodsManagerApiInterface implementation that RetrofitSingleton supplies. Most optional text
 * arguments are added only when TextUtils.isEmpty is false, so null and "" both mean the field is
 * left out. Numbers become strings by concatenation. Most methods compose DefaultTransformer,
 * which yields Flowable<T> from the interface's Flowable<Response<T>>. batchGoods2,
 * batchGoodsClassify and batchGoodsRecommend instead use DefaultResponseTransformer and hand the
 * Response wrapper to the caller. The constructor is package-private, and GoodsManagerFactory
 * creates and caches one instance.
 */
package com.calrezo.sellermodule.goodsmanager.remoteModel;

import android.text.TextUtils;

import com.ea.net.transformer.DefaultTransformer;
import com.calrezo.commonframework.net.Response;
import com.calrezo.commonframework.net.RetrofitSingleton;
import com.calrezo.sellermodule.common.model.PageModel;
import com.calrezo.sellermodule.common.transform.DefaultResponseTransformer;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.AllOwGoodsEntity;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.IncreaseInfoEntity;
import com.calrezo.sellermodule.goodsmanager.goods.model.viewmodel.GoodsListViewModel;
import com.calrezo.sellermodule.goodsmanager.manager.model.entity.GoodsDetailEntity;
import com.calrezo.sellermodule.goodsmanager.manager.model.entity.SuccessResultEntity;
import com.calrezo.sellermodule.goodsmanager.manager.model.entity.UpdateGoodsPriceEnity;
import com.calrezo.sellermodule.search.model.entity.SearchGoodsListEntity;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.Map;

public class GoodsManagerModel {
    GoodsManagerModel() {
    }

    /**
     * Sends the same request as the seven-argument overload with isBatchShelves set to "". That
     * value never equals "1", so isbatchshelves is not sent.
     */
    public Flowable<AllOwGoodsEntity> getGoodsList(String goodstate, String tagid, String keyWord, int pageIndex, int pageSize, String order) {
        return getGoodsList(goodstate, tagid, keyWord, pageIndex, pageSize, order, "");
    }

    /**
     * salestatus, pagenum and pagesize are always sent. tagid, keyword and order are sent only
     * when non-empty, and isbatchshelves only when the flag is exactly "1". For example, ("0",
     * null, "shoe", 1, 20, "") sends salestatus=0, keyword=shoe, pagenum=1 and pagesize=20.
     */
    public Flowable<AllOwGoodsEntity> getGoodsList(String goodstate, String tagid, String keyWord, int pageIndex, int pageSize, String order, String isBatchShelves) {
        Map<String, String> params = new HashMap<>();
        // Concatenation turns a null goodstate into the text "null" rather than a null map value.
        params.put("salestatus", goodstate + "");// 商品状态 0：上架，1：下架，2：停产，3：售罄 ，传负数（如-1）表示全部
        if (!TextUtils.isEmpty(tagid)) {
            params.put("tagid", tagid);
        }

        if (!TextUtils.isEmpty(keyWord)) {
            params.put("keyword", keyWord);
        }

        if (!TextUtils.isEmpty(order)) {
            // 1 = 按照销量排序，
            // 2 = 按照销售额排序，
            // 3 =  按照上架时间排序  （默认）
            //  4 =  按照售价降序排序，
            // 5 = 按照售价升序排序，
            params.put("order", order);
        }

        // TextUtils.equals accepts null, so a null flag simply skips this field.
        if (TextUtils.equals("1", isBatchShelves)) {
            params.put("isbatchshelves", isBatchShelves);
        }

        // pageIndex and pageSize go out unchanged, so matching any zero- or one-based paging
        // convention is up to the caller.
        params.put("pagenum", "" + pageIndex);

        params.put("pagesize", "" + pageSize);
        return RetrofitSingleton.getInstance().getHttpApiService(GoodsManagerApiInterface.class)
                .MY_GOODS_LIST(params)
                .compose(new DefaultTransformer<AllOwGoodsEntity>());
    }

    /**
     * 搜索我的商品列表
     *
     * @param keyword
     * @param pageModel
     */
    public Flowable<GoodsListViewModel> getSearchGoodsResultList(String keyword, PageModel pageModel) {
        Map<String, String> params = new HashMap<>();
        // keyword is added even when it is empty, and a null keyword reaches Retrofit's field map
        // as a null value, which Retrofit rejects. When pageModel is null, no paging fields are
        // sent.
        params.put("keyword", keyword);
        if (pageModel != null) {
            params.put("pagenum", "" + pageModel.getPageNum()); //第几页
            params.put("pagesize", "" + pageModel.getPageSize()); //每页条数
        }
        return RetrofitSingleton.getInstance().getHttpApiService(GoodsManagerApiInterface.class)
                .SEARCH_MY_GOODS_LIST(params)
                .compose(new DefaultTransformer<GoodsListViewModel>());
    }

    // 商品置顶
    public Flowable<Object> gooodsTop(String shopId, String goodsId) {
        Map<String, String> params = new HashMap<>();
        // Both ids are put unconditionally, so each must be non-null for Retrofit to build the
        // request.
        params.put("shopid", shopId);
        params.put("goodsid", goodsId);
        return RetrofitSingleton.getInstance().getHttpApiService(GoodsManagerApiInterface.class)
                .GOODS_TOP(params)
                .compose(new DefaultTransformer<Object>());
    }

    /**
     * 获取商品详情数据
     */
    public Flowable<GoodsDetailEntity> getGoodsDetail(String productid, String goodsId) {
        Map<String, String> params = new HashMap<>();
        // Either id may be empty. If both are, the map stays empty and DETAIL is posted with no
        // fields.
        if (!TextUtils.isEmpty(productid)) {
            params.put("productid", productid);
        }
        if (!TextUtils.isEmpty(goodsId)) {
            params.put("goodsid", goodsId);
        }
        return RetrofitSingleton.getInstance().getHttpApiService(GoodsManagerApiInterface.class)
                .DETAIL(params)
                .compose(new DefaultTransformer<GoodsDetailEntity>());
    }

    /**
     * 搜索商品，优店助手使用
     *
     * @param goodsType       goodstype Int 商品类型，用于针对不同的独立APP，不填会显示全部商品         0-物理商
     * @param word            Sting 商品关键字，模糊查询
     * @param categoryid      Long 根据多级栏目查询，服务会自动获取多级ID
     * @param sort            Int 不填默认为0 商品排序规则（默认0，按时间排序）  1-销量降序              2-流量降序              3-利润降序
     * @param filter          Int 筛选规则：1-有库存按库存降序,0-包含无库存
     * @param provinceid      int 栏目筛选，按省份的栏目
     * @param cityid          Int 栏目筛选，按城市的栏目，
     * @param firstcategoryid Int 一级分类, 栏目查询使用
     * @param pageModel       要第几页数据
     */
    public Flowable<SearchGoodsListEntity> getGoodsHelper(String goodsType, String word, String categoryid, String sort, String filter,
                                                          String provinceid, String cityid, String firstcategoryid, PageModel pageModel) {
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(word)) {
            params.put("word", word);
        }
        if (!TextUtils.isEmpty(categoryid)) {
            params.put("categoryid", categoryid);
        }
        // Unlike the other filters, sort is put unconditionally. An empty sort is sent as an empty
        // field, and a null one is rejected by Retrofit's field map.
        params.put("sort", sort);
        if (!TextUtils.isEmpty(filter)) {
            params.put("filter", filter);
        }
        if (!TextUtils.isEmpty(provinceid)) {
            params.put("provinceid", provinceid);
        }
        if (!TextUtils.isEmpty(cityid)) {
            params.put("cityid", cityid);
        }
        // When pageModel is null, both paging fields are skipped.
        if (pageModel != null) {
            params.put("pagesize", "" + pageModel.getPageSize());
            params.put("pagenum", "" + pageModel.getPageNum());
        }
        if (!TextUtils.isEmpty(goodsType)) {
            params.put("goodstype", goodsType);
        }
        if (!TextUtils.isEmpty(firstcategoryid)) {
            params.put("firstcategoryid", firstcategoryid);
        }
        return RetrofitSingleton.getInstance().getHttpApiService(GoodsManagerApiInterface.class)
                .SEARCH_MY_GOODS(params)
                .compose(new DefaultTransformer<SearchGoodsListEntity>());
    }

    /**
     * 一键全部
     *
     * @param tagid 哪个tag
     */
    public Flowable<SuccessResultEntity> getOneKeyAllGoods(String tagid, String firstcategoryid, String categoryid, String filter, String provinceid, String cityid) {
        Map<String, String> params = new HashMap<>();
        // type and goodstype are fixed for this call. tagid is always sent, the other five
        // arguments are optional, and no paging fields are sent.
        params.put("type", "2");
        //String	否	商品类型（0=实物商品,1=影视商品,2=服务商品,3=电子商品）
        params.put("goodstype", "0");
        params.put("tagid", tagid);
        if (!TextUtils.isEmpty(firstcategoryid)) {
            params.put("firstcategoryid", firstcategoryid); // String	否	一级商品分类ID
        }
        if (!TextUtils.isEmpty(categoryid)) {
            params.put("categoryid", categoryid); // String	否	商品分类（二级或三级分类均可）
        }
        if (!TextUtils.isEmpty(filter)) {
            params.put("filter", filter); // String	否	库存筛选（1=有库存，0=全部）
        }
        if (!TextUtils.isEmpty(provinceid)) {
            params.put("provinceid", provinceid); // String	否	搜索栏目ID（省级分组）
        }
        if (!TextUtils.isEmpty(cityid)) {
            params.put("cityid", cityid); // String	否	搜索栏目ID（城市级分组）
        }

        return RetrofitSingleton.getInstance().getHttpApiService(GoodsManagerApiInterface.class)
                .ONE_KEY_ALL_GOODS(params)
                .compose(new DefaultTransformer<SuccessResultEntity>());
    }

    /**
     * 商品分类排序
     *
     * @param tagsort List<{tagid:"dffdghh34gg4h5556645xd",sort:1// 排序}> (分组id  排序 )
     */
    public Flowable<SuccessResultEntity> sortGoodsClassify(String tagsort) {
        Map<String, String> params = new HashMap<>();
        // tagsort is passed as one string that is already serialized. Building that list text is
        // the caller's job, and this method does no validation.
        params.put("tagsort", tagsort);
        return RetrofitSingleton.getInstance().getHttpApiService(GoodsManagerApiInterface.class)
                .TAG_SORT(params)
                .compose(new DefaultTransformer<SuccessResultEntity>());
    }

    /**
     * 商品分类
     */
    public Flowable<Response<SuccessResultEntity>> batchGoods2(String goodsids, int type, String tagId) {
        // Posts to BATCH_EDIT_GOODS with goodsids, isadd and tagid. goodsids is a single string,
        // so joining several ids is left to the caller.
        Map<String, String> params = new HashMap<>();
        params.put("goodsids", goodsids);// 商品ID

        //  1为新增，2为移除。
        params.put("isadd", "" + type);
        params.put("tagid", tagId);

        // DefaultResponseTransformer keeps the Response wrapper, so the caller receives
        // Response<SuccessResultEntity> instead of the bare entity.
        return RetrofitSingleton.getInstance().getHttpApiService(GoodsManagerApiInterface.class)
                .BATCH_EDIT_GOODS(params)
                .compose(new DefaultResponseTransformer<Response<SuccessResultEntity>>());
    }

    /**
     * 修改店内价格
     */
    public Flowable<UpdateGoodsPriceEnity> updateGoodsPrice(String productId, String increaserate) {
        Map<String, String> params = new HashMap<>();
        params.put("productid", productId);// 商品id
        // increaserate is forwarded as text without parsing or range checks.
        params.put("increaserate", increaserate);// 增价
        return RetrofitSingleton.getInstance().getHttpApiService(GoodsManagerApiInterface.class)
                .UPDATE_GOODS_PRICE(params)
                .compose(new DefaultTransformer<UpdateGoodsPriceEnity>());
    }


    /**
     * 批量加价/减价 前调用此接口获取 数据, 减价 increaseRate传负值
     *
     * @param productId
     */
    public Flowable<IncreaseInfoEntity> getIncreaseInfo(String productId) {
        Map<String, String> params = new HashMap<>();
        params.put("productid", productId);// 商品id
        return RetrofitSingleton.getInstance().getHttpApiService(GoodsManagerApiInterface.class)
                .SELECT_PRODUCT_INCREASE_INFO(params)
                .compose(new DefaultTransformer<IncreaseInfoEntity>());
    }

    /**
     * 商品分类 新接口
     *
     * @param goodsids
     * @param operationpage
     * @param tagId
     */
    public Flowable<Response<Object>> batchGoodsClassify(String goodsids /* 商品id String*/,
                                                         final int operationpage,
                                                         String tagId) {
        Map<String, String> params = new HashMap<>();
        params.put("goodsids", goodsids);// 商品ID
        // operationpage is an int turned into text by concatenation, so 2 becomes "2". The final
        // modifier has no effect on the request.
        params.put("operationpage", operationpage + "");

        params.put("tagid", tagId);

        // Goes to BATCH_UPDATE_TAG, not BATCH_EDIT_GOODS as batchGoods2 does, and likewise returns
        // the Response wrapper rather than unwrapping it.
        return RetrofitSingleton.getInstance().getHttpApiService(GoodsManagerApiInterface.class)
                .BATCH_UPDATE_TAG(params)
                .compose(new DefaultResponseTransformer<Response<Object>>());
    }

    /**
     * 商品操作
     *
     * @param goodsids
     * @param operationpage
     * @param optype
     */
    public Flowable<Response<Object>> batchGoodsRecommend(String goodsids /* 商品id String*/,
                                                          final int operationpage,
                                                          String optype) {
        Map<String, String> params = new HashMap<>();
        params.put("goodsids", goodsids);// 商品ID
        params.put("operationpage", operationpage + "");
        // optype is the only field that differs from batchGoodsClassify's map, and it is put
        // unconditionally.
        params.put("optype", optype);

        // Returns the Response wrapper, as the other two batch methods do.
        return RetrofitSingleton.getInstance().getHttpApiService(GoodsManagerApiInterface.class)
                .BATCH_RECOMMEND(params)
                .compose(new DefaultResponseTransformer<Response<Object>>());
    }
}
