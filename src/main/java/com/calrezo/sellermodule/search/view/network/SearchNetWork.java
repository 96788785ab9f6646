/*
 * Builds request parameter maps for search-helper lists and shelving actions, and sends each one
 * through FinanceApiInterface from RetrofitSingleton as an RxJava Flowable. Each method fills a
 * fresh HashMap and passes it to the matching interface call. Most optional arguments are added
 * only when TextUtils.isEmpty is false, so null or "" leaves the key out instead of sending a
 * blank value. getGoodsShelves composes DefaultResponseTransformer and keeps the Response wrapper
 * in its result, while the other calls compose DefaultTransformer. Path holds relative web page
 * paths for callers to complete.
 */
package com.calrezo.sellermodule.search.view.network;

import android.text.TextUtils;

import com.ea.net.transformer.DefaultTransformer;
import com.calrezo.commonframework.net.Response;
import com.calrezo.commonframework.net.RetrofitSingleton;
import com.calrezo.sellermodule.common.transform.DefaultResponseTransformer;
import com.calrezo.sellermodule.finance.request.FinanceApiInterface;
import com.calrezo.sellermodule.search.model.entity.SearchCovenantListEntity;
import com.calrezo.sellermodule.search.model.entity.SearchGoodsListEntity;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class SearchNetWork {
    /**
     * Fixed page size, sent as "pagesize" with each goods helper request.
     */
    private static String PAGESIZE = "20";
    /**
     * Sent as "goodstype" with each goods helper request.
     */
    private static String GOODSTYPE = "0";
    private static volatile SearchNetWork instance;

    /**
     * Double-checked locking: the second null check inside the lock stops two threads that both
     * saw null from creating two instances, and volatile makes the finished instance visible to
     * other threads.
     */
    public static SearchNetWork getInstance() {
        if (null == instance) {
            synchronized (SearchNetWork.class) {
                if (null == instance) {
                    instance = new SearchNetWork();
                }
            }
        }
        return instance;
    }

    /**
     * 优惠放辅助搜索列表
     */
    public static Flowable<SearchCovenantListEntity> getCovenantHelper(String keyword) {
        Map<String, String> params = new HashMap<>();
        // keyword is put without an emptiness check, so a null or empty keyword still adds the
        // key.
        params.put("keyword", keyword);
        return RetrofitSingleton.getInstance().getHttpApiService(FinanceApiInterface.class)
                .getCovenantHelper(params)
                .compose(new DefaultTransformer<>());
    }

    /**
     * 商品辅助搜索列表
     */
    public static Flowable<SearchGoodsListEntity> getGoodsHelper(String pagenum, String word, String categoryid, String sort, String filter, String provinceid, String cityid, String firstcategoryid) {
        Map<String, String> params = new HashMap<>();
        // For example, pagenum "2" with word "" and cityid null sends pagenum but neither word nor
        // cityid.
        if (!TextUtils.isEmpty(pagenum)) {
            params.put("pagenum", pagenum);
        }

        if (!TextUtils.isEmpty(word)) {
            params.put("word", word);
        }

        if (!TextUtils.isEmpty(categoryid)) {
            params.put("categoryid", categoryid);
        }
        // Unlike the other arguments, sort is put even when it is null or empty.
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
        // The class constants pass through the same emptiness check as the caller's arguments.
        if (!TextUtils.isEmpty(PAGESIZE)) {
            params.put("pagesize", PAGESIZE);
        }
        if (!TextUtils.isEmpty(firstcategoryid)) {
            params.put("firstcategoryid", firstcategoryid);
        }
        if (!TextUtils.isEmpty(GOODSTYPE)){
            params.put("goodstype", GOODSTYPE);
        }

        return RetrofitSingleton.getInstance().getHttpApiService(FinanceApiInterface.class)
                .getGoodsHelper(params)
                .compose(new DefaultTransformer<>());
    }


    /**
     * 优惠券上架
     */
    public static Flowable<Object> getCovenantShelves(String packageid, String optype, String tagid) {
        Map<String, String> params = new HashMap<>();
        // packageid and optype are always included; tagid is added only when non-empty.
        params.put("packageid", packageid);
        params.put("optype", optype);
        if (!TextUtils.isEmpty(tagid)) {
            params.put("tagid", tagid);
        }
        return RetrofitSingleton.getInstance().getHttpApiService(FinanceApiInterface.class)
                .getCovenantShelves(params)
                .compose(new DefaultTransformer<>());
    }

    /**
     * 商品上架
     */
    public static Flowable<Response<Object>> getGoodsShelves(String productlist, String optype) {
        Map<String, String> params = new HashMap<>();
        // Both values are put as given, with no emptiness check.
        params.put("productlist", productlist);
        params.put("optype", optype);
        return RetrofitSingleton.getInstance().getHttpApiService(FinanceApiInterface.class)
                .getGoodsShelves(params)
                .compose(new DefaultResponseTransformer<>());
    }


    /**
     * 一键全量上架商品
     */
    public static Flowable<JSONObject> getOneKeyAllGoods(String tagid, String firstcategoryid, String categoryid, String filter,String provinceid,String cityid) {
        Map<String, String> params = new HashMap<>();
        // type and goodstype are fixed literals, and goodstype matches GOODSTYPE's value; tagid is
        // put unconditionally, and the remaining filters are optional as in getGoodsHelper.
        params.put("type", "2");
        params.put("goodstype", "0");
        params.put("tagid", tagid);

        if (!TextUtils.isEmpty(firstcategoryid)) {
            params.put("firstcategoryid", firstcategoryid);
        }
        if (!TextUtils.isEmpty(categoryid)) {
            params.put("categoryid", categoryid);
        }
        if (!TextUtils.isEmpty(filter)) {
            params.put("filter", filter);
        }
        if (!TextUtils.isEmpty(provinceid)) {
            params.put("provinceid", provinceid);
        }
        if (!TextUtils.isEmpty(cityid)) {
            params.put("cityid", cityid);
        }
        return RetrofitSingleton.getInstance().getHttpApiService(FinanceApiInterface.class)
                .getOneKeyAllGoods(params)
                .compose(new DefaultTransformer<>());
    }

    /**
     * PATH_WEB_COVENANT_ITEM ends in "?" and PATH_WEB_GOODS_CHOICE ends in "from=", so callers
     * append a query or a from value to them.
     */
    public static final class Path {
        //优惠放搜索-前往优惠券搜索列表
        public static String PATH_WEB_COVENANT_ITEM = "/m-store/assets/pages/addItems/list.html?";
        //优惠放搜索-前往商品选取列表
        public static String PATH_WEB_GOODS_CHOICE = "/m-store/assets/pages/addItems/select.html?from=";
    }
}
