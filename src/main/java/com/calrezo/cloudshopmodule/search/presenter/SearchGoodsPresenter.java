/*
 * Runs a paged goods search against the SEARCH endpoint and feeds the results to a
 * SearchGoodsView. setSearchParam must be called before the view attaches, because onAttachView
 * starts the first request at page 1 with page size 20 and otherwise exits the view. Sort buttons,
 * the category popup, pull-to-refresh and load-more all change the shared SearchParam and then
 * call requestData. onSuccess and onFailure clear the in-flight flag. The latest parsed response
 * is also the source of the category popup's entries.
 */
package com.calrezo.cloudshopmodule.search.presenter;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.cyvirel.baseframework.common.ui.refreshview.listener.OnLoadListener;
import com.cyvirel.baseframework.common.ui.refreshview.listener.OnRefreshListener;
import com.cyvirel.baseframework.common.utils.JsonUtils;
import com.cyvirel.baseframework.mvp.presenter.Presenter;
import com.cyvirel.baseframework.network.api.http.HttpConnection;
import com.cyvirel.baseframework.network.api.http.HttpRequestModel;
import com.cyvirel.baseframework.network.api.interfaces.HttpConnectionCallBack;
import com.cyvirel.baseframework.network.api.model.HeaderModel;
import com.cyvirel.baseframework.network.api.volley.VolleyError;
import com.cyvirel.baseframework.router.model.PageRouterRequest;
import com.cyvirel.baseframework.router.utils.RootComponentJumping;
import com.calrezo.cloudshopmodule.R;
import com.calrezo.cloudshopmodule.commodity.model.entity.CommodityListEntity;
import com.calrezo.cloudshopmodule.commodity.model.entity.GoodsInfoEntity;
import com.calrezo.cloudshopmodule.common.http.api.ApiEnum;
import com.calrezo.cloudshopmodule.goods.model.SearchParam;
import com.calrezo.cloudshopmodule.router.utils.PageRouterRqBuilder;
import com.calrezo.cloudshopmodule.search.adapter.TagAdapter;
import com.calrezo.cloudshopmodule.search.view.CategoryPopWindow;
import com.calrezo.cloudshopmodule.search.view.interfaces.SearchGoodsView;
import com.calrezo.cloudshopmodule.search.view.interfaces.TagItemClick;
import com.calrezo.cloudshopmodule.supplierHome.view.SupplierHomePageActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class SearchGoodsPresenter extends Presenter<SearchGoodsView> implements HttpConnectionCallBack, OnRefreshListener, OnLoadListener, TagItemClick<CommodityListEntity.FiltersBean.CategsBean> {

    private SearchGoodsView iView;
    private SearchParam searchParam;
    /**
     * True only when the latest successful response had isLast equal to "1"; onLoadMore then stops
     * instead of asking for another page.
     */
    private boolean isLastPage;
    /**
     * The most recent parsed response, kept so showCategory can read its filters; a parse that
     * yields null sets it back to null.
     */
    private CommodityListEntity commodityListEntity;
    private CategoryPopWindow categoryPopWindow;
    private TagAdapter tagAdapter;
    /**
     * True from requestData until either callback arrives; while true, onLoadMore will not start a
     * second request.
     */
    private boolean isRefresh = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onAttachView(SearchGoodsView view) {
        super.onAttachView(view);
        iView = view;
        // Both page fields are reset here, so a reused SearchParam always starts again from the
        // first page.
        if (searchParam != null) {
            iView.updateKeyWord(searchParam.getKeyword());
            searchParam.setPageNum(1);
            searchParam.setPageSize("20");
            requestData(searchParam);
        } else {
            iView.onExit("搜索参数有误");
        }
    }


    public void setSearchParam(SearchParam searchParam) {
        this.searchParam = searchParam;
    }


    public boolean isLastPage() {
        return isLastPage;
    }


    /**
     * Maps the tapped filter view and direction to an order code, e.g. sales with isUp true gives
     * "3" and false gives "4". Any other view id leaves the order unchanged, and no request is
     * sent here.
     */
    public void updateFilter(View ll_content, boolean isUp) {
        if (ll_content.getId() == R.id.ll_filter_time) {
            searchParam.setOrder(isUp ? "9" : "10");
        } else if (ll_content.getId() == R.id.ll_filter_sales) {
            searchParam.setOrder(isUp ? "3" : "4");
        } else if (ll_content.getId() == R.id.ll_filter_price) {
            searchParam.setOrder(isUp ? "7" : "8");
        }
    }


    public void requestData(SearchParam searchParam) {
        // Set before the request is built so a load-more arriving in the meantime is ignored.
        isRefresh = true;
        HttpRequestModel searchRequest = new HttpRequestModel(Integer.valueOf(3003));
        HttpConnection searchConnection = new HttpConnection(this, searchRequest);
        Map<String, String> params = new HashMap<>();
        params.put("supplierid", searchParam.getSupplierId());
        params.put("categoryids", searchParam.getCategoryIds());
        params.put("brandids", searchParam.getBrandIds());
        // The page number is an int in SearchParam and is sent as text, so page 2 becomes "2".
        params.put("pagenum", searchParam.getPageNum() + "");
        params.put("pagesize", searchParam.getPageSize());
        params.put("keyword", searchParam.getKeyword());
        params.put("order", searchParam.getOrder());
        params.put("type", searchParam.getType());
        // Each call creates a new HttpConnection with this presenter as callback, so every
        // response comes back through onSuccess or onFailure here.
        searchConnection.request(ApiEnum.SEARCH.getRequestCode(), 1, ApiEnum.SEARCH.getUrl(), params);
        Log.e(getClass().getSimpleName() + "|97", params.toString());
    }


    public void jumpSupplierHomePageActivity() {
        PageRouterRequest pageRouterRequest = PageRouterRqBuilder
                .INSTANCE
                .getBuilder()
                .alias(SupplierHomePageActivity.class.getName())
                .build();
        RootComponentJumping.INSTANCES.onJump(getContext(), pageRouterRequest);
    }


    @Override
    public void onSuccess(int requestCode, JSONObject obj, HeaderModel headerModel, HttpRequestModel httpRequestModel) {
        isRefresh = false;
        // A non-zero header state or a missing header is treated as a failed load, and the view
        // receives an empty list.
        if (headerModel != null && headerModel.getState() == 0) {
            commodityListEntity = JsonUtils.parseJson(obj.toString(), CommodityListEntity.class);
            // A null parse result counts as not the last page.
            isLastPage = commodityListEntity != null && TextUtils.equals("1", commodityListEntity.getIsLast());
            if (commodityListEntity != null && commodityListEntity.getGoodsList() != null) {
                List<GoodsInfoEntity> tempLists;
                // Page 1 replaces the shown list. Later pages are appended in place to the view's
                // own list, which is passed back: 20 shown plus 20 new gives 40.
                if (searchParam.getPageNum() == 1) {
                    tempLists = commodityListEntity.getGoodsList();
                } else {
                    iView.getCurrentList().addAll(commodityListEntity.getGoodsList());
                    tempLists = iView.getCurrentList();
                }
                iView.onSuccessLoadGoods(tempLists);
                iView.stopRefreshLayout();
            } else {
                // A response without a goods list still reports a failure, with an empty list.
                iView.onFailLoadGoods(new ArrayList<GoodsInfoEntity>());
            }
        } else {
            iView.stopRefreshLayout();
            iView.onFailLoadGoods(new ArrayList<GoodsInfoEntity>());
        }
    }


    @Override
    public void onFailure(VolleyError volleyError, HttpRequestModel httpRequestModel) {
        isRefresh = false;
        // A failed later page rolls the counter back, so the next load-more asks for the same page
        // again: a failure on page 3 leaves it at 2, and the retry requests 3.
        if (searchParam.getPageNum() > 1) {
            searchParam.setPageNum(searchParam.getPageNum() - 1);
        }
        iView.stopRefreshLayout();
    }

    @Override
    public boolean onLoadMore() {
        boolean loadSuccess = false;
        if (isLastPage) {
            iView.stopRefreshLayout();
        } else if (!isRefresh) {
            searchParam.setPageNum(searchParam.getPageNum() + 1);
            requestData(searchParam);
            loadSuccess = true;
        }
        return loadSuccess;
    }

    @Override
    public void onRefresh() {
        // Resets to the first page and requests without checking isRefresh, so a refresh can
        // overlap a pending load-more.
        searchParam.setPageNum(1);
        requestData(searchParam);
    }

    public void showCategory() {
        // Nothing is shown until a response with filters has arrived.
        if (commodityListEntity != null && commodityListEntity.getFilters() != null) {
            // The popup and its adapter are built once, from the filters of the response present
            // at that moment; later responses do not refill it.
            if (categoryPopWindow == null) {
                // Assumes the presenter's context is an Activity; any other context throws
                // ClassCastException here.
                categoryPopWindow = new CategoryPopWindow((Activity) getContext(), this);
                tagAdapter = categoryPopWindow.getTagAdapter();
                tagAdapter.setData(commodityListEntity.getFilters().getCategs());
            }
            iView.showCatePopWindow(categoryPopWindow);
        }
    }

    @Override
    public void onItemClick(View view, CommodityListEntity.FiltersBean.CategsBean model, int position) {
        // Redraws the rows so the adapter's stored selection, already updated before this
        // callback, is coloured blue.
        tagAdapter.notifyDataSetChanged();
        iView.onSelectedCate(model.getCategName());
        // A new category restarts paging at page 1 so the results replace the current list instead
        // of being appended.
        searchParam.setCategoryIds(model.getCategId());
        searchParam.setPageNum(1);
        requestData(searchParam);
        if (categoryPopWindow != null) {
            categoryPopWindow.dismiss();
        }
    }
}
