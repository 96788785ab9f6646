/*
 * Reads the search parameters passed in the bundle when the view attaches and tells the view
 * whether to show goods or supplier search. The choice depends on the SearchParam type: "1"
 * selects goods, "2" selects suppliers, and any other value, including a missing parameter, exits
 * with a message. The parameter object and the separately passed search_type string stay available
 * through getters, and the presenter can route to the commodity details page.
 */
package com.calrezo.cloudshopmodule.search.presenter;

import android.text.TextUtils;

import com.cyvirel.baseframework.mvp.presenter.Presenter;
import com.cyvirel.baseframework.router.model.PageRouterRequest;
import com.cyvirel.baseframework.router.utils.RootComponentJumping;
import com.calrezo.cloudshopmodule.commodity.view.ui.CommodityDetailsActivity;
import com.calrezo.cloudshopmodule.goods.model.SearchParam;
import com.calrezo.cloudshopmodule.router.utils.PageRouterRqBuilder;
import com.calrezo.cloudshopmodule.search.view.interfaces.SearchResultView;

/**
 * 搜索结果Presenter
 */
public class SearchResultPresenter extends Presenter<SearchResultView> {
    private SearchParam searchParam;
    private SearchResultView searchResultView;
    private String searchType;

    @Override
    protected void onAttachView(SearchResultView view) {
        super.onAttachView(view);
        searchResultView = view;
        // A missing or non-SearchParam-compatible entry under this key yields null or a cast
        // failure; null leads to the exit branch below.
        searchParam = (SearchParam) getBundle().getSerializable("search_param");
        // Kept only for getSearchType; the goods/supplier choice below uses the SearchParam type
        // instead.
        searchType = getBundle().getString("search_type");
        if (searchParam != null) {
            // type "1": goods search, "2": supplier search
            if (TextUtils.equals("1", searchParam.getType())) {
                searchResultView.updateGoodsSearch();
            } else if (TextUtils.equals("2", searchParam.getType())) {
                searchResultView.updateSupplierSearch();
            } else {
                // Any other type, including null, closes the view with this message.
                searchResultView.onExit("仅支持商品和供应商搜索");
            }
        } else {
            searchResultView.onExit("缺失搜索参数");
        }
    }

    public String getSearchType() {
        return searchType;
    }

    public SearchParam getSearchParam() {
        return searchParam;
    }

    /**
     * The route carries only the target class name, so no commodity id is passed with it.
     */
    public void jumpCommodityDetailsActivity() {
        PageRouterRequest pageRouterRequest = PageRouterRqBuilder
                .INSTANCE
                .getBuilder()
                .alias(CommodityDetailsActivity.class.getName())
                .build();
        RootComponentJumping.INSTANCES.onJump(getContext(), pageRouterRequest);
    }


}
