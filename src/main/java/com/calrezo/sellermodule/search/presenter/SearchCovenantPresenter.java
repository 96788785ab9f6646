/*
 * Presenter for a search screen that lists either packages or goods, pages through goods, applies
 * sort and screen filters, changes shelf state and opens web or detail pages. initView picks the
 * mode and the first request. A target parameter model forces the goods mode with its category ids
 * and keyword; otherwise the view's bundle supplies type and keyword. Sort, filter, province and
 * city are kept in fields, so refresh, load-more, one-key actions and the H5 goods page all reuse
 * the latest choice. Public callbacks such as covenantGoodsCallBack pass results and loading state
 * on to the view.
 */
package com.calrezo.sellermodule.search.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.cyvirel.baseframework.common.ui.refreshview.listener.OnLoadListener;
import com.cyvirel.baseframework.common.ui.refreshview.listener.OnRefreshListener;
import com.cyvirel.baseframework.common.utils.ActivityManager;
import com.calrezo.commonframework.common.base.WebActivity;
import com.calrezo.commonframework.common.base.frame.SellerCommonPresenter;
import com.calrezo.sellermodule.finance.model.FinancePagerModel;
import com.calrezo.sellermodule.finance.network.FinanceNetWork;
import com.calrezo.sellermodule.goodsmanager.distributiongoods.model.entity.DistributionGoodsEntity;
import com.calrezo.sellermodule.goodsmanager.distributiongoods.ui.DistributionGoodsActivity;
import com.calrezo.sellermodule.order.utils.EventUtil;
import com.calrezo.sellermodule.search.model.repository.SearchCovenantModel;
import com.calrezo.sellermodule.search.model.viewmodel.Address;
import com.calrezo.sellermodule.search.model.viewmodel.SearchCovenantVM;
import com.calrezo.sellermodule.search.model.viewmodel.SearchGoodsTargetParamModel;
import com.calrezo.sellermodule.search.model.viewmodel.SearchGoodsVM;
import com.calrezo.sellermodule.search.view.constants.ConstantGoodsResult;
import com.calrezo.sellermodule.search.view.interfaces.ISearchCovenantView;
import com.calrezo.sellermodule.search.view.network.SearchNetWork;
import com.calrezo.sellermodule.search.view.ui.activity.SelectAddressActivity;
import com.calrezo.sellermodule.search.view.utils.ScreenDialog;
import com.calrezo.sellermodule.search.view.utils.SearchUtils;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.List;

public class SearchCovenantPresenter extends SellerCommonPresenter<ISearchCovenantView> implements OnRefreshListener, OnLoadListener, ScreenDialog.ISearchScree {
    private SearchCovenantModel searchCovenantModel;
    private Bundle bundle;
    private Context context;
    private String keyword;
    private String type;
    private SearchGoodsTargetParamModel targetParamModel;
    private String categoryid;
    private String firstcategoryid;
    private HashMap<String, String> params;
    private HashMap<String, String> encodeParamMaps;
    /**
     * Static, so the value is shared by every instance; both goods request methods set it true,
     * and onLoadMore skips paging while it is true.
     */
    public static boolean isRefresh = false;
    /**
     * Set false before page requests and true before a goods shelf change.
     */
    public static boolean isCleanList = false;
    /**
     * Holds the page number sent with each goods request.
     */
    public FinancePagerModel pagerModel = new FinancePagerModel();
    /**
     * Last flag from covenantGoodsCallBack; onLoadMore stops paging when it equals 1.
     */
    private int isLast;
    /**
     * Default sort, replaced whenever sortnetworkRequest runs.
     */
    private String sort = "2";
    private String filterStr;
    private String provinceid;
    private String cityid;

    @Override
    public void onAttach() {
        context = ActivityManager.INSTANCE.getCurrentActivity();
        searchCovenantModel = new SearchCovenantModel(this, view);
        initView();
    }

    private void initView() {
        bundle = view.getBundle();
        // The target model takes priority over the bundle, and when it is present the type is
        // fixed to "2".
        targetParamModel = getParamEntityJsonString(SearchGoodsTargetParamModel.class);
        if (targetParamModel != null) {
            firstcategoryid = targetParamModel.getFirstcategoryid();
            categoryid = targetParamModel.getCategoryid();
            keyword = targetParamModel.getKeyword();
            type = "2";
            view.showAllGoods(true);
        } else if (bundle != null) {
            type = bundle.getString("search_covenant_type_key");

            keyword = bundle.getString("search_covenant_keywork");
            view.showAllGoods(false);
        }
        networkRequest(type);
    }

    /**
     * Only "1" runs the package search. Any other value, including null, requests the current
     * goods page with the stored filter, province and city (empty when none is stored).
     */
    public void networkRequest(String type) {
        if (TextUtils.equals(type, "1")) {
            searchCovenantModel.covenantNetWork(keyword);
        } else {
            isRefresh = true;
            isCleanList = false;
            // The page number goes out as a string, so page 3 is sent as "3".
            searchCovenantModel.covenantGoodsNetWork(pagerModel.getPageNum() + "", keyword, categoryid, sort,
                    filterStr == null ? "" : filterStr, provinceid == null ? "" : provinceid, cityid == null ? "" : cityid, firstcategoryid);
        }
    }

    /**
     * Resets paging to 1 and sends the arguments as given, without the null-to-empty replacement
     * networkRequest applies.
     */
    public void sortnetworkRequest(String filter, String provinceid, String cityid, String sort) {
        isRefresh = true;
        isCleanList = false;
        // Stored so refreshes and later pages keep this order.
        this.sort = sort;
        // Stored, so later pages and refreshes ask with the filter of page 1.
        this.filterStr = filter;
        this.provinceid = provinceid;
        this.cityid = cityid;
        pagerModel.setPageNum(1);
        searchCovenantModel.covenantGoodsNetWork(pagerModel.getPageNum() + "", keyword, categoryid, sort, filter, provinceid, cityid, firstcategoryid);
    }

    /**
     * Maps optype "0" to "2" and "1" to "1"; any other optype sends no request.
     */
    public void theShelvesNetWork(String packageid, String optype, String tagid) {
        if (TextUtils.equals(optype, "0")) {
            searchCovenantModel.theShelvesNetWork(packageid, "2", tagid);
        } else if (TextUtils.equals(optype, "1")) {
            searchCovenantModel.theShelvesNetWork(packageid, "1", tagid);
        }
    }

    /**
     * isCleanList is set before the check, so it becomes true even for an optype that sends
     * nothing.
     */
    public void theGoodsShelvesNetWork(String productlist, String optype) {
        isCleanList = true;
        if (TextUtils.equals(optype, "0")) {
            searchCovenantModel.theGoodsShelvesNetWork(productlist, "2");
        } else if (TextUtils.equals(optype, "1") || TextUtils.equals(optype, "2")) {
            searchCovenantModel.theGoodsShelvesNetWork(productlist, "1");
        }
    }

    public void oneKeyAllGoodsNetWork(String tagId) {
        // Passes the stored screen values as they are, so they may be null if no screen or sort
        // has run.
        searchCovenantModel.oneKeyAllGoodsNetWork(tagId, firstcategoryid, categoryid, filterStr, provinceid, cityid);
    }

    public void covenantCallBack(List<SearchCovenantVM> covenantVMList) {
        view.covenantCallBack(covenantVMList, keyword);
    }

    public void covenantGoodsCallBack(List<SearchGoodsVM> goodsVMList, int isLast) {
        // Kept for onLoadMore, which needs it on the next scroll to the end.
        this.isLast = isLast;
        view.goosdCallBack(goodsVMList, keyword);
    }

    public void visibilityRecyclerView(String type) {
        view.visibilityRecyclerView(type);
    }

    public void visibilityBlank() {
        view.visibilityBlank();
    }

    public void goToH5ChoiceCovenant(String packageId) {
        bundle = new Bundle();
        params = new HashMap<>();
        // The web page receives the package id through the plain "paramMap", and its URL is the
        // choice path plus "searchpackage".
        params.put("packageid", packageId);
        bundle.putSerializable("paramMap", params);
        bundle.putString("url", FinanceNetWork.webUrl(SearchNetWork.Path.PATH_WEB_GOODS_CHOICE + "searchpackage"));
        SearchUtils.jump(context, WebActivity.class.getName(), bundle);
    }

    public void goToH5ChoiceGoods() {
        bundle = new Bundle();
        params = new HashMap<>();
        encodeParamMaps = new HashMap<>();
        // goodstype "0" is fixed for this page. filterStr, provinceid and cityid stay null until
        // screeConfirm or a sort runs.
        h5ChoiceGoodsJudge(params, encodeParamMaps, keyword, sort, filterStr, provinceid, cityid, firstcategoryid, categoryid, "0");

        // The keyword can only travel in the encoded map; params carries an empty word whenever
        // category ids are set.
        bundle.putSerializable("encode_param_map", encodeParamMaps);
        bundle.putSerializable("paramMap", params);
        bundle.putString("url", FinanceNetWork.webUrl(SearchNetWork.Path.PATH_WEB_GOODS_CHOICE + "searchgoods"));
        SearchUtils.jump(context, WebActivity.class.getName(), bundle);
    }

    /**
     * This page gets its values only through "encode_param_map"; no "paramMap" is put in the
     * bundle.
     */
    public void goToH5PackageList(String packageId, String packageName, String defaultTagName) {
        bundle = new Bundle();
        bundle.putString("url", FinanceNetWork.webUrl(SearchNetWork.Path.PATH_WEB_COVENANT_ITEM));
        encodeParamMaps = new HashMap<>();
        encodeParamMaps.put("packageid", packageId);
        encodeParamMaps.put("packagename", packageName);
        encodeParamMaps.put("defaulttagname", defaultTagName);

        bundle.putSerializable("encode_param_map", encodeParamMaps);
        SearchUtils.jump(context, WebActivity.class.getName(), bundle);
    }

    public void goToGoodsDetails(String productid) {
        DistributionGoodsEntity goodsEntity = new DistributionGoodsEntity(productid);
        bundle = new Bundle();
        bundle.putParcelable("dis_goods", goodsEntity);
        SearchUtils.jump(context, DistributionGoodsActivity.class.getName(), bundle);
    }

    @Override
    public void showLoading() {
        view.showLoading();
    }

    public void hideLoading() {
        view.hideLoading();
    }

    public void stopRefresh() {
        view.stopRefreshLayout();
    }

    public void showSuccessDialog() {
        view.showSuccessDialog();
    }

    @Override
    public void onRefresh() {
        // Always requests goods page 1, whatever type started the screen.
        pagerModel.setPageNum(1);
        networkRequest("2");
    }

    @Override
    public boolean onLoadMore() {
        boolean isLoad = true;
        // Example: isLast 1 stops the refresh layout, shows a toast and returns false without a
        // request.
        if (isLast == 1) {
            view.stopRefreshLayout();
            view.showToast();
            isLoad = false;
        } else if (isRefresh) {
            isLoad = false;
        } else {
            // Example: on page 2 this moves to page 3 and requests it.
            pagerModel.setPageNum(pagerModel.getPageNum() + 1);
            networkRequest("2");
        }
        return isLoad;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // REQUEST_CODE_CHOOSE_ADDRESS is the request code screeArea uses for the address picker.
        if(requestCode == ConstantGoodsResult.REQUEST_CODE_CHOOSE_ADDRESS && data != null) {
            // Local variable that shadows the bundle field, so the field keeps its last value.
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                Address address = (Address) bundle.getSerializable("return_data");
                // Posts a new Address built from the returned one as an event, instead of handing
                // the result straight to the view.
                EventUtil.sendEvent(new Address(address));
            }
        }
    }

    /**
     * H5商品挑选页面 公共参数赋值
     */
    private void h5ChoiceGoodsJudge(HashMap<String, String> params, HashMap<String, String> encodeParamMaps, String word, String sort, String filter, String provinceid, String cityid, String firstcategoryid, String categoryid, String goodstype) {
        // sort, filter, province, city and goodstype go into params even when null.
        params.put("sort", sort);
        params.put("filter", filter);
        params.put("provinceid", provinceid);
        params.put("cityid", cityid);
        params.put("goodstype", goodstype);

        // Example: firstcategoryid "12" with categoryid null takes the else branch, so params gets
        // an empty word and the encoded map gets none.
        if (TextUtils.isEmpty(firstcategoryid) && TextUtils.isEmpty(categoryid)) {
            encodeParamMaps.put("word", word);
        } else {
            params.put("word", "");
        }
        params.put("firstcategoryid", firstcategoryid);
        params.put("categoryid", categoryid);
    }

    @Override
    public void screeConfirm(String filterStr, String provinceid, String cityid) {
        Logger.e("screeConfirm" + filterStr + "\n" + provinceid + "\n" + cityid);
        // The three values are stored even when all are empty, so later pages use the cleared
        // screen.
        this.filterStr = filterStr;
        this.provinceid = provinceid;
        this.cityid = cityid;

        // A page-1 reload runs only when at least one value is non-empty; clearing all three
        // changes no list until the next refresh.
        if (!TextUtils.isEmpty(filterStr) || !TextUtils.isEmpty(provinceid) || !TextUtils.isEmpty(cityid)) {
            sortnetworkRequest(filterStr, provinceid, cityid, sort);
        }
    }

    @Override
    public void screeArea() {
        // Started for a result, so the chosen address comes back through onActivityResult with
        // this request code.
        SearchUtils.jump(context, ConstantGoodsResult.REQUEST_CODE_CHOOSE_ADDRESS, SelectAddressActivity.class.getName(), null);
    }
}
