/*
 * Builds and queues the app's product-related HTTP calls. These cover catalogue, category and
 * brand listings, product and promotion details, home-page banners and tabs, order detail pages,
 * and the add, list and delete calls on the recommendation endpoint. Every request method follows
 * one pattern: a GsonRequest aimed at getECUrl(endpoint), a success listener that hands the parsed
 * entity to onCallback, and an error listener that hands onCallback null instead. It also has a
 * getParams override returning the form fields built from the captured arguments, a TypeToken
 * naming the entity to parse into, and finally mNetManager.addToRequestQueue under the shared TAG.
 * The methods only queue work and report back through the SimpleCallback, while ProductType is a
 * standalone static helper mapping type and tag codes to display text and drawables.
 */
package com.cyvirel.esunny.mbl.controller;

import android.text.TextUtils;

import com.cyvirel.esunny.mbl.R;
import com.cyvirel.esunny.mbl.core.callback.SimpleCallback;
import com.cyvirel.esunny.mbl.core.lib.gson.reflect.TypeToken;
import com.cyvirel.esunny.mbl.core.lib.volley.AuthFailureError;
import com.cyvirel.esunny.mbl.core.lib.volley.Response;
import com.cyvirel.esunny.mbl.core.lib.volley.VolleyError;
import com.cyvirel.esunny.mbl.core.net.GsonRequest;
import com.cyvirel.esunny.mbl.entity.BaseResEntity;
import com.cyvirel.esunny.mbl.entity.DiscountSearchDetailEntity;
import com.cyvirel.esunny.mbl.entity.MainBannerEntity;
import com.cyvirel.esunny.mbl.entity.RecommendBrandEntity;
import com.cyvirel.esunny.mbl.entity.RecommendTabContainerEntity;
import com.cyvirel.esunny.mbl.entity.ReqAddProductItem;
import com.cyvirel.esunny.mbl.entity.ResEventProductEntity;
import com.cyvirel.esunny.mbl.entity.ResEventPromotionEntity;
import com.cyvirel.esunny.mbl.entity.ResProductDetailEntity;
import com.cyvirel.esunny.mbl.entity.ResProductEntity;
import com.cyvirel.esunny.mbl.entity.ResSimilarBrandEntity;
import com.cyvirel.esunny.mbl.entity.RetListEntity;
import com.cyvirel.esunny.mbl.entity.ret.HotCategoryEntity;
import com.cyvirel.esunny.mbl.entity.ret.RetCommitProductToWaitEntity;
import com.cyvirel.esunny.mbl.entity.ret.RetWaitOrderEntity;
import com.cyvirel.esunny.mbl.util.JsonUtils;
import com.cyvirel.esunny.mbl.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 产品接口
 */
public class ProductController extends BaseController {
    /**
     * Passed as the tag to every addToRequestQueue call below, so all requests from this
     * controller carry the same tag value.
     */
    private static final String TAG = "ProductController";

    /**
     * Holds the product-type codes as strings so they can be switched on directly against incoming
     * values. The three lookups below each cover a different subset of codes, and DEFULT is
     * matched by none of them, so adding a type means checking each lookup.
     */
    public static final class ProductType {

        /**
         * 默认
         */
        public final static String DEFULT = "0";
        /**
         * 新品上市
         */
        public final static String TYPE_NEW = "1";

        /**
         * 为您推荐
         */
        public final static String TYPE_RECOMMEND = "2";

        /**
         * 畅销热卖
         */
        public final static String TYPE_SALE = "3";

        /**
         * 进口商品
         */
        public final static String TYPE_IMPORT = "4";


        /**
         * 特价
         */
        public final static String SPECIAL_PRICE = "5";

        /**
         * 销售促销
         */
        public final static String SALES_PROMOTION = "6";

        /**
         * Null or empty input yields null, not a label. Any other value outside the four listed
         * codes, including DEFULT, SPECIAL_PRICE and SALES_PROMOTION, falls through to the
         * catch-all label. For example, "5" returns "全部推荐", while "" returns null.
         */
        public static String getTypeName(String type) {
            // TextUtils.isEmpty treats both null and "" as empty, and this guard is also what
            // stops the string switch from throwing NullPointerException on null.
            if (!TextUtils.isEmpty(type)) {
                switch (type) {
                    case TYPE_NEW:
                        return "新品上市";
                    case TYPE_RECOMMEND:
                        return "为您推荐";
                    case TYPE_SALE:
                        return "畅销热卖";
                    case TYPE_IMPORT:
                        return "进口商品";
                }
                return "全部推荐";
            }
            return null;
        }

        /**
         * 获取类型图标
         */
        public static int getTypeRes(String type) {
            // Zero is the result for anything unmatched, so DEFULT, unknown codes and null all
            // give 0; for example, getTypeRes("0") returns 0. Since 0 is never a valid Android
            // resource id, callers can test for it before setting a drawable.
            int iconRes = 0;
            // Only null needs guarding before a string switch; an empty string simply matches no
            // case and leaves iconRes at 0.
            if (type != null) {
                switch (type) {
                    case TYPE_NEW:
                        iconRes = R.drawable.icon_label_new;
                        break;
                    case TYPE_RECOMMEND:
                        iconRes = R.drawable.icon_label_recommend;
                        break;
                    case TYPE_SALE:
                        iconRes = R.drawable.icon_label_sales;
                        break;
                    case TYPE_IMPORT:
                        iconRes = R.drawable.icon_label_import;
                        break;
                    // The two promotion codes get icons here even though getTypeName gives them
                    // only the catch-all label.
                    case SPECIAL_PRICE:
                        iconRes = R.drawable.common_tag_promotion;
                        break;
                    case SALES_PROMOTION:
                        iconRes = R.drawable.common_tag_sale;
                        break;
                }
            }
            return iconRes;
        }

        /**
         * Maps the six four-character codes listed below to their short labels. Any other code,
         * null or "" returns the empty string rather than null, so the result can be displayed
         * without a null check.
         */
        public static String getTypeTag(String tagNom) {
            if (!TextUtils.isEmpty(tagNom)) {
                switch (tagNom) {
                    case "0101":
                        return "特价";
                    case "0102":
                        return "买赠";
                    case "0108":
                        return "组合赠";
                    case "0203":
                        return "满折";
                    case "0205":
                        return "满减";
                    case "0208":
                        return "满赠";
                }
            }
            return "";
        }
    }


    /**
     * 热门分类列表
     *
     * @param pageSize
     */
    public void reqHotCategory(String pageSize, final SimpleCallback callback) {
        // Asks for hot categories with only the page size chosen by the caller; the request is
        // built and queued here, and the result arrives later through the callback.
        GsonRequest<HotCategoryEntity> hotCategoryReq = new GsonRequest<HotCategoryEntity>(
                getECUrl("classifyView.do?")
                , new Response.Listener<HotCategoryEntity>() {
            @Override
            public void onResponse(HotCategoryEntity response) {
                // The parsed entity goes to onCallback unchanged; this controller does no checking
                // of its contents.
                onCallback(callback, response);
            }
        }
                , new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Failures are not forwarded as the VolleyError; the callback learns of them only
                // through a null response, the same convention every method in this class follows.
                onCallback(callback, null);
            }
        }) {
            // getParams is called when Volley builds the request body rather than at construction,
            // so the captured arguments are read at send time. pageSize lacks the final keyword
            // but is captured by the anonymous class, so it must stay effectively final.
            @Override
            public Map<String, String> getParams() throws AuthFailureError {
                HashMap<String, String> params = new HashMap<>();
                // pageNo is fixed at "1", so this call always asks for the first page. The paging
                // key here is pageNo, while reqProductList and the event lists use currentPage;
                // each endpoint has its own key names.
                params.put("pageNo", "1");
                params.put("pageSize", pageSize);
                return params;
            }
        };

        // The anonymous TypeToken subclass records the full target type at runtime, which is how
        // the request is told to parse the response into HotCategoryEntity. The same idiom repeats
        // for every request below.
        hotCategoryReq.setTypeOfT(new TypeToken<HotCategoryEntity>() {
        }.getType());
        // Queuing is the last step, so the listeners, parameters and parse type are all in place
        // before the request can be dispatched.
        mNetManager.addToRequestQueue(hotCategoryReq, TAG);
    }

    /**
     * 产品详情接口
     *
     * @param dpid
     * @param callback
     */
    public void reqProductDetail(final String dpid, final SimpleCallback callback) {
        // Fetches one product by dpid. The id is put into the map as given, without the
        // emptyIfNull normalisation used by the list queries, so a null dpid stays null in the
        // map.
        GsonRequest<ResProductDetailEntity> productDetailReq = new GsonRequest<ResProductDetailEntity>(
                getECUrl("mobileProductDetail.do")
                , new Response.Listener<ResProductDetailEntity>() {
            @Override
            public void onResponse(ResProductDetailEntity response) {
                onCallback(callback, response);
            }
        }
                , new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                onCallback(callback, null);
            }
        }) {
            @Override
            public Map<String, String> getParams() throws AuthFailureError {
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("dpid", dpid);
                return params;
            }
        };

        productDetailReq.setTypeOfT(new TypeToken<ResProductDetailEntity>() {
        }.getType());
        mNetManager.addToRequestQueue(productDetailReq, TAG);
    }

    /**
     * 促销组合商品详情接口
     *
     * @param promotionNo
     * @param promotionCode
     * @param callback
     */
    public void reqMobileGoodsGroup(final String promotionNo, final String promotionCode, final SimpleCallback callback) {
        // Looks up a promotion's grouped goods by both promotionNo and promotionCode. Both are
        // sent raw, so a null argument becomes a null map value.
        GsonRequest<DiscountSearchDetailEntity> goodsGroupReq = new GsonRequest<DiscountSearchDetailEntity>(
                getECUrl("moblileDiscountSearch.do")
                , new Response.Listener<DiscountSearchDetailEntity>() {
            @Override
            public void onResponse(DiscountSearchDetailEntity response) {
                onCallback(callback, response);
            }
        }
                , new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                onCallback(callback, null);
            }
        }) {
            @Override
            public Map<String, String> getParams() throws AuthFailureError {
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("promotionNo", promotionNo);
                params.put("promotionCode", promotionCode);
                return params;
            }
        };

        goodsGroupReq.setTypeOfT(new TypeToken<DiscountSearchDetailEntity>() {
        }.getType());
        mNetManager.addToRequestQueue(goodsGroupReq, TAG);
    }

    /**
     * 首页分类下，查询产品的接口（三级分类查询）
     */
    public void reqHotCategoryProductList(String isHot, String first, String searchCategoryId, String searchBrandId,
            String pageSize, String pageNum, String deptno, String categoryid, String levelNum, final SimpleCallback callback) {

        // Category-tree product query: the caller supplies paging, the position in the tree
        // (deptNo, categoryId, levelNum), brand and subcategory ids, and the isHot and first
        // values.
        GsonRequest<ResProductEntity> productListReq = new GsonRequest<ResProductEntity>(
                getECUrl("categoryProductList.do")
                , new Response.Listener<ResProductEntity>() {
            @Override
            public void onResponse(ResProductEntity response) {
                onCallback(callback, response);
            }
        }
                , new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                onCallback(callback, null);
            }
        }) {
            @Override
            public Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                // Only pageSize is passed through emptyIfNull. Every other argument is put in
                // unchanged, so null arguments stay null in the map.
                params.put("pageSize", StringUtil.emptyIfNull(pageSize));
                params.put("pageNo", pageNum);

                params.put("deptNo", deptno);
                params.put("categoryId", categoryid);
                params.put("searchBrandId", searchBrandId);
                params.put("searchCategoryId", searchCategoryId);
                params.put("levelNum", levelNum);
                params.put("isHot", isHot);
                // The wire key here is "frist", while the String overload of reqProductList sends
                // "first". Each key has to match what its endpoint reads, so keep each spelling
                // exactly as written.
                params.put("frist", first);
                return params;
            }
        };
        productListReq.setTypeOfT(new TypeToken<ResProductEntity>() {
        }.getType());

        mNetManager.addToRequestQueue(productListReq, TAG);
    }

    /**
     * 首页一级分类下-专柜品牌
     *
     * @param pageSize
     * @param pageNum
     * @param returnData
     */
    public void reqNationProductList(String pageSize, String pageNum, String deptno, String categoryid,
            String levelNum, final SimpleCallback returnData) {

        // Uses the same paging and category fields as reqHotCategoryProductList, without the
        // brand, subcategory, isHot and first values, and sends them to a different endpoint.
        GsonRequest<ResProductEntity> nationProductListReq = new GsonRequest<ResProductEntity>(
                getECUrl("mobileNationProducts.do")
                , new Response.Listener<ResProductEntity>() {
            @Override
            public void onResponse(ResProductEntity response) {
                onCallback(returnData, response);
            }
        }
                , new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                onCallback(returnData, null);
            }
        }) {
            @Override
            public Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                // As in the category query, only pageSize is normalised; pageNum travels under the
                // key "pageNo", and the other arguments go in unchanged.
                params.put("pageSize", StringUtil.emptyIfNull(pageSize));
                params.put("pageNo", pageNum);

                params.put("deptNo", deptno);
                params.put("categoryId", categoryid);
                params.put("levelNum", levelNum);
                return params;
            }
        };

        nationProductListReq.setTypeOfT(new TypeToken<ResProductEntity>() {
        }.getType());
        mNetManager.addToRequestQueue(nationProductListReq, TAG);
    }

    /**
     * 分页获取产品列表
     *
     * @param querystring
     * @param categoryid
     * @param brandid
     * @param npartno
     * @param currentPage
     * @param orderby
     * @param orderbytype
     * @param callback
     */
    public void reqProductList(final String querystring, final String categoryid, final String brandid,
            final String npartno, final int currentPage, final String orderby, final String orderbytype, final SimpleCallback callback) {
        // Page size is not a parameter here; the inherited PAGE_SIZE constant fixes it, and only
        // currentPage changes between calls. The brand id travels under the key "markid".
        GsonRequest<ResProductEntity> productListReq = new GsonRequest<ResProductEntity>(
                getECUrl("mobileProduct.do")
                , new Response.Listener<ResProductEntity>() {
            @Override
            public void onResponse(ResProductEntity response) {
                onCallback(callback, response);
            }
        }
                , new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                onCallback(callback, null);
            }
        }) {
            @Override
            public Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("querystring", StringUtil.emptyIfNull(querystring));
                // String.valueOf turns the int page into text, so currentPage 3 is sent as "3".
                params.put("currentPage", String.valueOf(currentPage));
                params.put("pageSize", String.valueOf(PAGE_SIZE));
                params.put("categoryid", StringUtil.emptyIfNull(categoryid));
                params.put("markid", StringUtil.emptyIfNull(brandid));
                params.put("npartno", StringUtil.emptyIfNull(npartno));
                // orderBy and orderByType skip emptyIfNull, unlike the filter fields above them,
                // so null sort arguments go into the map as null.
                params.put("orderBy", orderby);
                params.put("orderByType", orderbytype);
                return params;
            }
        };
        productListReq.setTypeOfT(new TypeToken<ResProductEntity>() {
        }.getType());

        mNetManager.addToRequestQueue(productListReq, TAG);
    }


    /**
     * 分页获取订单明细列表
     *
     * @param currentPage
     * @param pname
     * @param orderCode
     * @param orderStatus
     * @param callback
     */
    public void reqRetProductList(final int currentPage, final String pname, final String orderCode,
            final String orderStatus, final SimpleCallback callback) {
        // Pages through order detail rows. The page number and the inherited PAGE_SIZE are always
        // sent, while the three filters are sent only when set.
        GsonRequest<RetWaitOrderEntity> reqRetProductReq = new GsonRequest<RetWaitOrderEntity>(getECUrl("mobileOrderDetailList.do"),
                new Response.Listener<RetWaitOrderEntity>() {
                    @Override
                    public void onResponse(RetWaitOrderEntity response) {
                        onCallback(callback, response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                onCallback(callback, null);
            }
        }) {
            @Override
            public Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("currentPage", String.valueOf(currentPage));
                params.put("pageSize", String.valueOf(PAGE_SIZE));
                // A filter key is added only for a non-empty value, so "" and null both leave the
                // key out instead of sending a blank filter. For example, orderCode "" with
                // orderStatus "2" and pname null sends just currentPage, pageSize and orderStatus.
                if (!TextUtils.isEmpty(orderCode)) {
                    params.put("orderCode", StringUtil.emptyIfNull(orderCode));
                }
                if (!TextUtils.isEmpty(orderStatus)) {
                    params.put("orderStatus", StringUtil.emptyIfNull(orderStatus));
                }
                if (!TextUtils.isEmpty(pname)) {
                    params.put("pname", StringUtil.emptyIfNull(pname));
                }
                return params;
            }
        };
        reqRetProductReq.setTypeOfT(new TypeToken<RetWaitOrderEntity>() {
        }.getType());

        mNetManager.addToRequestQueue(reqRetProductReq, TAG);
    }


    /**
     * 提交预售待上产品接口
     *
     * @param data
     * @param callback
     */
    public void reqRetAddProductToWaitList(final ArrayList<RetCommitProductToWaitEntity> data,
            final SimpleCallback callback) {
        // Sends the whole list in one request. JsonUtils.toJson turns it into a single JSON string
        // under the "data" form field, rather than one field per item.
        GsonRequest<BaseResEntity> retAddProductToWaitReq = new GsonRequest<BaseResEntity>(
                getECUrl("mobileRetSalesRptYSSave.do")
                , new Response.Listener<BaseResEntity>() {
            @Override
            public void onResponse(BaseResEntity response) {
                onCallback(callback, response);
            }
        }
                , new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                onCallback(callback, null);
            }
        }) {
            @Override
            public Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("data", JsonUtils.toJson(data));
                return params;
            }
        };
        retAddProductToWaitReq.setTypeOfT(new TypeToken<BaseResEntity>() {
        }.getType());
        mNetManager.addToRequestQueue(retAddProductToWaitReq, TAG);
    }

    /**
     * 删除查询到的历史产品
     *
     * @param refIds
     * @param callback
     */
    public void reqRetWaitProductDel(final String refIds, final SimpleCallback callback) {
        // refIds is forwarded as one untouched string field, so this method adds no separator or
        // encoding of its own when several ids are involved.
        GsonRequest<BaseResEntity> retWaitProductDelReq = new GsonRequest<BaseResEntity>(
                getECUrl("mobileRetSalesRptYSDel.do")
                , new Response.Listener<BaseResEntity>() {
            @Override
            public void onResponse(BaseResEntity response) {
                onCallback(callback, response);
            }
        }
                , new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                onCallback(callback, null);
            }
        }) {
            @Override
            public Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("refIds", refIds);
                return params;
            }
        };
        retWaitProductDelReq.setTypeOfT(new TypeToken<BaseResEntity>() {
        }.getType());
        mNetManager.addToRequestQueue(retWaitProductDelReq, TAG);
    }


    /**
     * 获取销售活动接口
     *
     * @param currentPage
     * @param returnData
     */
    public void reqEventProductList(final int currentPage, final SimpleCallback returnData) {
        // Only the page number is sent. Unlike reqProductList, no pageSize field goes with it.
        GsonRequest<ResEventProductEntity> eventProductReq = new GsonRequest<ResEventProductEntity>(
                getECUrl("mobileSalesProduct.do")
                , new Response.Listener<ResEventProductEntity>() {
            @Override
            public void onResponse(ResEventProductEntity response) {
                onCallback(returnData, response);
            }
        }
                , new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                onCallback(returnData, null);
            }
        }) {
            @Override
            public Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("currentPage", String.valueOf(currentPage));
                return params;
            }
        };
        eventProductReq.setTypeOfT(new TypeToken<ResEventProductEntity>() {
        }.getType());
        mNetManager.addToRequestQueue(eventProductReq, TAG);
    }

    /**
     * 获取促销活动接口
     *
     * @param currentPage
     * @param returnData
     */
    public void reqEventPromotionList(final int currentPage, final SimpleCallback returnData) {
        // Uses the same single-parameter paging as reqEventProductList against a different
        // endpoint, and parses the result into ResEventPromotionEntity.
        GsonRequest<ResEventPromotionEntity> eventPromotionReq = new GsonRequest<ResEventPromotionEntity>(
                getECUrl("moblileDiscountList.do")
                , new Response.Listener<ResEventPromotionEntity>() {
            @Override
            public void onResponse(ResEventPromotionEntity response) {
                onCallback(returnData, response);
            }
        }
                , new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                onCallback(returnData, null);
            }
        }) {
            @Override
            public Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("currentPage", String.valueOf(currentPage));
                return params;
            }
        };
        eventPromotionReq.setTypeOfT(new TypeToken<ResEventPromotionEntity>() {
        }.getType());
        mNetManager.addToRequestQueue(eventPromotionReq, TAG);
    }

    /**
     * 获取促销列表
     *
     * @param returnData
     */
    public void reqSalesProduct(final SimpleCallback returnData) {
        // Takes no arguments besides the callback. getParams returns a fresh empty map, so the
        // request carries no form fields; the brand, banner and tab calls below do the same.
        GsonRequest<ResProductEntity> salesReq = new GsonRequest<ResProductEntity>(
                getECUrl("mobileSalesPromotionProduct.do")
                , new Response.Listener<ResProductEntity>() {
            @Override
            public void onResponse(ResProductEntity response) {
                onCallback(returnData, response);
            }
        }
                , new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                onCallback(returnData, null);
            }
        }) {
            @Override
            public Map<String, String> getParams() throws AuthFailureError {
                return new HashMap<String, String>();
            }
        };
        salesReq.setTypeOfT(new TypeToken<ResProductEntity>() {
        }.getType());
        mNetManager.addToRequestQueue(salesReq, TAG);
    }

    /**
     * 获取首页品牌推荐接口
     *
     * @param returnData
     */
    public void reqRecommednBrand(final SimpleCallback returnData) {
        // The response is a generic RetListEntity, so the TypeToken has to spell out
        // RecommendBrandEntity as its element type. A plain class literal would lose that element
        // type to erasure.
        GsonRequest<RetListEntity<RecommendBrandEntity>> brandReq = new GsonRequest<RetListEntity<RecommendBrandEntity>>(
                getECUrl("mobileRecBrand.do")
                , new Response.Listener<RetListEntity<RecommendBrandEntity>>() {
            @Override
            public void onResponse(RetListEntity<RecommendBrandEntity> response) {
                onCallback(returnData, response);
            }
        }
                , new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                onCallback(returnData, null);
            }
        }) {
            @Override
            public Map<String, String> getParams() throws AuthFailureError {
                return new HashMap<String, String>();
            }
        };
        brandReq.setTypeOfT(new TypeToken<RetListEntity<RecommendBrandEntity>>() {
        }.getType());
        mNetManager.addToRequestQueue(brandReq, TAG);
    }


    /**
     * 获取Banner数据接口
     *
     * @param returnData
     */
    public void reqBannerList(final SimpleCallback returnData) {
        // Has the same empty-parameter, generic-list shape as reqRecommednBrand, with
        // MainBannerEntity as the element type carried by the TypeToken.
        GsonRequest<RetListEntity<MainBannerEntity>> bannerListReq = new GsonRequest<RetListEntity<MainBannerEntity>>(
                getECUrl("mobileBannerList.do")
                , new Response.Listener<RetListEntity<MainBannerEntity>>() {
            @Override
            public void onResponse(RetListEntity<MainBannerEntity> response) {
                onCallback(returnData, response);
            }
        }
                , new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                onCallback(returnData, null);
            }
        }) {
            @Override
            public Map<String, String> getParams() throws AuthFailureError {
                return new HashMap<String, String>();
            }
        };

        bannerListReq.setTypeOfT(new TypeToken<RetListEntity<MainBannerEntity>>() {
        }.getType());
        mNetManager.addToRequestQueue(bannerListReq, TAG);
    }

    /**
     * 为您推荐标签栏  接口
     *
     * @param returnData
     */
    public void reqRecommendTabList(final SimpleCallback returnData) {
        // Fetches the tab configuration with no parameters. Unlike the brand and banner calls, the
        // result is parsed as a single container entity rather than a RetListEntity.
        GsonRequest<RecommendTabContainerEntity> recommendTabReq = new GsonRequest<RecommendTabContainerEntity>(
                getECUrl("mobilePtypeConfigList.do")
                , new Response.Listener<RecommendTabContainerEntity>() {
            @Override
            public void onResponse(RecommendTabContainerEntity response) {
                onCallback(returnData, response);
            }
        }
                , new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                onCallback(returnData, null);
            }
        }) {
            @Override
            public Map<String, String> getParams() throws AuthFailureError {
                return new HashMap<String, String>();
            }
        };

        recommendTabReq.setTypeOfT(new TypeToken<RecommendTabContainerEntity>() {
        }.getType());
        mNetManager.addToRequestQueue(recommendTabReq, TAG);
    }


    /**
     * 相似品牌检索
     *
     * @param brandid
     */
    public void reqSimilarBrand(String brandid, final SimpleCallback returnData) {
        // Sends the brand under "brandId", a different key from the "markid" used for brands in
        // the product list queries. The value is passed without emptyIfNull.
        GsonRequest<ResSimilarBrandEntity> similarReq = new GsonRequest<ResSimilarBrandEntity>(
                getECUrl("mobileProductRandom.do")
                , new Response.Listener<ResSimilarBrandEntity>() {
            @Override
            public void onResponse(ResSimilarBrandEntity response) {
                onCallback(returnData, response);
            }
        }
                , new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                onCallback(returnData, null);
            }
        }) {
            @Override
            public Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("brandId", brandid);
                return params;
            }
        };

        similarReq.setTypeOfT(new TypeToken<ResSimilarBrandEntity>() {
        }.getType());
        mNetManager.addToRequestQueue(similarReq, TAG);
    }


    /**
     * 添加我推荐的商品到专柜
     *
     * @param data
     */
    public void reqAddMyProduct(final ArrayList<ReqAddProductItem> data, final SimpleCallback callback) {
        // First of three calls that share the mobileBP.do endpoint. The "type" field selects the
        // action: "add" here, "get" in reqMyProductList and "del" in reqDeleteProduct. The three
        // must keep distinct type values.
        GsonRequest<BaseResEntity> reqAddMyProductReq = new GsonRequest<BaseResEntity>(
                getECUrl("mobileBP.do")
                , new Response.Listener<BaseResEntity>() {
            @Override
            public void onResponse(BaseResEntity response) {
                onCallback(callback, response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                onCallback(callback, null);
            }
        }) {
            @Override
            public Map<String, String> getParams() throws AuthFailureError {
                HashMap<String, String> params = new HashMap<>();
                params.put("type", "add");
                // The item list goes over as one JSON string under "data", as in
                // reqRetAddProductToWaitList.
                params.put("data", JsonUtils.toJson(data));
                return params;
            }
        };

        reqAddMyProductReq.setTypeOfT(new TypeToken<BaseResEntity>() {
        }.getType());
        mNetManager.addToRequestQueue(reqAddMyProductReq, TAG);
    }

    /**
     * 查询我的对商品的推荐
     * 我推荐的 type 为 get
     *
     * @param currentPage
     * @param callback
     */
    public void reqMyProductList(final int currentPage, final SimpleCallback callback) {
        // Reuses mobileBP.do with type "get" and parses the answer as ResProductEntity, the same
        // entity the catalogue lists use, so the result can be handled like a product page.
        GsonRequest<ResProductEntity> reqMyProductReq = new GsonRequest<ResProductEntity>(
                getECUrl("mobileBP.do")
                , new Response.Listener<ResProductEntity>() {
            @Override
            public void onResponse(ResProductEntity response) {
                onCallback(callback, response);
            }
        }
                , new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                onCallback(callback, null);
            }
        }) {
            @Override
            public Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("type", "get");
                // The filter keys mirror reqProductList's but are fixed to empty strings, not
                // nulls, so every key is present with a blank value; only currentPage and
                // PAGE_SIZE vary.
                params.put("querystring", "");
                params.put("categoryid", "");
                params.put("currentPage", String.valueOf(currentPage));
                params.put("markid", "");
                params.put("npartno", "");
                params.put("pageSize", String.valueOf(PAGE_SIZE));
                return params;
            }
        };

        reqMyProductReq.setTypeOfT(new TypeToken<ResProductEntity>() {
        }.getType());
        mNetManager.addToRequestQueue(reqMyProductReq, TAG);
    }

    /**
     * 删除我的对商品的推荐
     *
     * @param bpid
     * @param callback
     */
    public void reqDeleteProduct(final String bpid, final SimpleCallback callback) {
        GsonRequest<BaseResEntity> reqDelMyProductReq = new GsonRequest<BaseResEntity>(
                getECUrl("mobileBP.do")
                , new Response.Listener<BaseResEntity>() {
            @Override
            public void onResponse(BaseResEntity response) {
                onCallback(callback, response);
            }
        }
                , new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                onCallback(callback, null);
            }
        }) {
            @Override
            public Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("type", "del");
                // bpid is sent as given alongside type "del", with no emptyIfNull applied.
                params.put("bpid", bpid);
                return params;
            }
        };

        reqDelMyProductReq.setTypeOfT(new TypeToken<BaseResEntity>() {
        }.getType());
        mNetManager.addToRequestQueue(reqDelMyProductReq, TAG);
    }


    /**
     * 按条件分页获取产品列表
     *
     * @param first
     * @param PAGE_SIZE
     * @param flag
     * @param querystring
     * @param categoryid
     * @param brandid
     * @param npartno
     * @param ptype
     * @param currentPage
     * @param callback
     */
    public void reqProductList(final String first, final String PAGE_SIZE, final String flag, final String querystring,
            final String categoryid, final String brandid, final String npartno, final String ptype,
            final String currentPage, final SimpleCallback callback) {
        // This overload takes every paging value as a String and adds ptype, flag and first to the
        // fields of the int-based reqProductList. Its parameter PAGE_SIZE shadows the inherited
        // constant, so the page size sent is the caller's string, not the class default.
        GsonRequest<ResProductEntity> productListReq = new GsonRequest<ResProductEntity>(
                getECUrl("mobileProduct.do")
                , new Response.Listener<ResProductEntity>() {
            @Override
            public void onResponse(ResProductEntity response) {
                onCallback(callback, response);
            }
        }
                , new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                onCallback(callback, null);
            }
        }) {
            @Override
            public Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("querystring", StringUtil.emptyIfNull(querystring));
                // String.valueOf on a String argument resolves to valueOf(Object). A null
                // currentPage or PAGE_SIZE is therefore sent as the text "null" rather than an
                // empty string; emptyIfNull is applied only to the filter fields.
                params.put("currentPage", String.valueOf(currentPage));
                params.put("pageSize", String.valueOf(PAGE_SIZE));
                params.put("categoryid", StringUtil.emptyIfNull(categoryid));
                params.put("markid", StringUtil.emptyIfNull(brandid));
                params.put("npartno", StringUtil.emptyIfNull(npartno));
                params.put("ptype", StringUtil.emptyIfNull(ptype));
                params.put("flag", StringUtil.emptyIfNull(flag));
                params.put("first", StringUtil.emptyIfNull(first));
                return params;
            }
        };
        productListReq.setTypeOfT(new TypeToken<ResProductEntity>() {
        }.getType());

        mNetManager.addToRequestQueue(productListReq, TAG);
    }

}
