/*
 * Runs a paged supplier search against the SEARCH endpoint and feeds the resulting supplier list
 * to a SearchSupplierView. setSearchParam must be called before the view attaches; onAttachView
 * then resets the param to page 1 with page size 20 and sends the first request, and does nothing
 * if the param is null. Sort filters, the supplier-category popup, refresh and load-more all
 * mutate the shared SearchParam and call requestData. The in-flight flag and page rollback follow
 * the same pattern as the goods search.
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
import com.calrezo.cloudshopmodule.commodity.model.entity.SupplierBasicSchemaEntity;
import com.calrezo.cloudshopmodule.common.http.api.ApiEnum;
import com.calrezo.cloudshopmodule.goods.model.SearchParam;
import com.calrezo.cloudshopmodule.router.utils.PageRouterRqBuilder;
import com.calrezo.cloudshopmodule.search.adapter.SupplierCarteAdapter;
import com.calrezo.cloudshopmodule.search.view.SupplierCategoryPopWindow;
import com.calrezo.cloudshopmodule.search.view.interfaces.SearchSupplierView;
import com.calrezo.cloudshopmodule.search.view.interfaces.TagItemClick;
import com.calrezo.cloudshopmodule.supplierHome.view.SupplierHomePageActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class SearchSupplierPresenter extends Presenter<SearchSupplierView> implements HttpConnectionCallBack, OnRefreshListener, OnLoadListener, TagItemClick<CommodityListEntity.FiltersBean.SupplierCategsBean> {

    /**
     * The same key string that SearchResultPresenter reads its SearchParam from.
     */
    public static final String SEARCH_PARAM = "search_param";
    private SearchSupplierView iView;
    private SearchParam searchParam;
    /**
     * Updated only when a successful response parses to a non-null entity.
     */
    private boolean isLastPage;
    private CommodityListEntity commodityListEntity;
    private SupplierCategoryPopWindow categoryPopWindow;
    private SupplierCarteAdapter tagAdapter;
    /**
     * True while a request is pending; onLoadMore will not start another until a callback clears
     * it.
     */
    private boolean isRefresh = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    public boolean isLastPage() {
        return isLastPage;
    }


    @Override
    protected void onAttachView(SearchSupplierView view) {
        super.onAttachView(view);
        iView = view;
        // With no param, nothing is requested and the view is not told.
        if (searchParam != null) {
            iView.updateKeyWord(searchParam.getKeyword());
            searchParam.setPageNum(1);
            searchParam.setPageSize("20");
            requestData(searchParam);
        }
    }


    /**
     * Maps the tapped filter and direction to an order code: comprehensive gives "1" or "2", sales
     * "3" or "4", popular "5" or "6". Other view ids leave the order as it was, and nothing is
     * requested here.
     */
    public void updateFilter(View ll_content, boolean isUp) {
        if (ll_content.getId() == R.id.ll_filter_comprehensive) {
            searchParam.setOrder(isUp ? "1" : "2");
        } else if (ll_content.getId() == R.id.ll_filter_sales) {
            searchParam.setOrder(isUp ? "3" : "4");
        } else if (ll_content.getId() == R.id.ll_filter_popular) {
            searchParam.setOrder(isUp ? "5" : "6");
        }
    }


    public void setSearchParam(SearchParam searchParam) {
        this.searchParam = searchParam;
    }


    public void requestData(SearchParam searchParam) {
        // Set before dispatch so overlapping load-more calls are skipped until a callback arrives.
        isRefresh = true;
        HttpRequestModel searchRequest = new HttpRequestModel(Integer.valueOf(3003));
        HttpConnection searchConnection = new HttpConnection(this, searchRequest);
        Map<String, String> params = new HashMap<>();
        // The value sent as suppliercateids is the category id stored by onItemClick.
        params.put("suppliercateids", searchParam.getSupplierCateName());
        params.put("brandids", searchParam.getBrandIds());
        // The int page number goes out as text, e.g. 3 becomes "3".
        params.put("pagenum", searchParam.getPageNum() + "");
        params.put("pagesize", searchParam.getPageSize());
        params.put("keyword", searchParam.getKeyword());
        params.put("order", searchParam.getOrder());
        params.put("type", searchParam.getType());
        // Each call builds its own HttpConnection with this presenter as callback, so every result
        // returns through onSuccess or onFailure.
        searchConnection.request(ApiEnum.SEARCH.getRequestCode(), 1, ApiEnum.SEARCH.getUrl(), params);
        Log.e(getClass().getSimpleName() + "|100", params.toString());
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
        // The refresh indicator stops on every success callback, before the header is checked.
        iView.stopRefreshLayout();
        // A missing header or a non-zero state produces no view callback beyond stopping the
        // refresh indicator.
        if (headerModel != null && headerModel.getState() == 0) {
            commodityListEntity = JsonUtils.parseJson(obj.toString(), CommodityListEntity.class);
            // When parsing yields null, isLastPage keeps its previous value and the view gets no
            // load callback.
            if (commodityListEntity != null) {
                isLastPage = TextUtils.equals("1", commodityListEntity.getIsLast());
                if (commodityListEntity != null && commodityListEntity.getSupplierList() != null) {
                    List<SupplierBasicSchemaEntity> tempLists;
                    // Page 1 replaces the list. Later pages append in place to the view's current
                    // list, which is handed back: 20 shown plus 20 new gives 40.
                    if (searchParam.getPageNum() == 1) {
                        tempLists = commodityListEntity.getSupplierList();
                    } else {
                        iView.getCurrentList().addAll(commodityListEntity.getSupplierList());
                        tempLists = iView.getCurrentList();
                    }
                    iView.onSuccessLoadGoods(tempLists);
                } else {
                    // A parsed response without a supplier list is reported as a failure, with an
                    // empty list.
                    iView.onFailLoadGoods(new ArrayList<SupplierBasicSchemaEntity>());
                }
            }
        }
    }


    @Override
    public void onFailure(VolleyError volleyError, HttpRequestModel httpRequestModel) {
        isRefresh = false;
        // A failed later page is rolled back so the next load-more retries it: a failure on page 2
        // returns the counter to 1.
        if (searchParam.getPageNum() > 1) {
            searchParam.setPageNum(searchParam.getPageNum() - 1);
        }
        // Unlike the goods search, a network failure also hands the view an empty list.
        iView.onFailLoadGoods(new ArrayList<SupplierBasicSchemaEntity>());
        iView.stopRefreshLayout();
    }

    @Override
    public boolean onLoadMore() {
        // Returns true only when a new page request was sent.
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
        // Goes back to page 1 without checking isRefresh, so it can run alongside a pending
        // load-more.
        searchParam.setPageNum(1);
        requestData(searchParam);
    }

    public void showCategory() {
        if (commodityListEntity != null && commodityListEntity.getFilters() != null) {
            // Built once, from the supplier categories of the response current at that time; later
            // responses do not refill the adapter.
            if (categoryPopWindow == null) {
                // Requires the presenter's context to be an Activity, otherwise the cast throws.
                categoryPopWindow = new SupplierCategoryPopWindow((Activity) getContext(), this);
                tagAdapter = categoryPopWindow.getTagAdapter();
                tagAdapter.setData(commodityListEntity.getFilters().getSupplierCategs());
            }
            iView.showCatePopWindow(categoryPopWindow);
        }
    }

    @Override
    public void onItemClick(View view, CommodityListEntity.FiltersBean.SupplierCategsBean model, int position) {
        // Redraws the adapter rows so they reflect the newly clicked category.
        tagAdapter.notifyDataSetChanged();
        iView.onSelectedCate(model.getCategName());
        // The category id goes into the field sent as suppliercateids, and paging restarts so the
        // new results replace the list.
        searchParam.setSupplierCateName(model.getCategId());
        searchParam.setPageNum(1);
        requestData(searchParam);
        if (categoryPopWindow != null) {
            categoryPopWindow.dismiss();
        }
    }
}
