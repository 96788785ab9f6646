/*
 * Holds the toggle state of the search result screen's classify panel and its price sort icon. On
 * attach it passes the entity returned by getParamEntityJsonString to the view's initFragment.
 */
package com.cyvirel.esunny.mbl.product.presenter;

import com.cyvirel.esunny.mbl.common.base.BaseCloudCommonPresenter;
import com.cyvirel.esunny.mbl.model.ProductModel;
import com.cyvirel.esunny.mbl.newentity.SearchResultForH5Entity;
import com.cyvirel.esunny.mbl.product.interfaces.SearchResultView;

public class SearchResultPresenter extends BaseCloudCommonPresenter<SearchResultView> {
    /**
     * Starts true, so the first priceOnClick sends false to changePriceIcon and the second sends
     * true again.
     */
    private boolean isDefultPrice = true;
    private ProductModel searchResultModel;
    private boolean showClassifyContan = false;

    @Override
    protected void onAttachView(SearchResultView view) {
        super.onAttachView(view);
        mView = view;
        searchResultModel = new ProductModel();
        SearchResultForH5Entity entity = getParamEntityJsonString(SearchResultForH5Entity.class);
        mView.initFragment(entity);
    }


    public void classifyOnClick() {
        showClassifyContan = !showClassifyContan;
        mView.showClassifyContant(showClassifyContan);
    }

    public void priceOnClick() {
        isDefultPrice = !isDefultPrice;
        mView.changePriceIcon(isDefultPrice);
    }

    public void getProductList(boolean isShow) {
    }

    /**
     * Flips the same flag as classifyOnClick but does not pass it on, so the view learns the new
     * state only through classifyOnClick.
     */
    public void classifyLayoutOnClick() {
        showClassifyContan = !showClassifyContan;
        mView.classifyLayoutOnClick();
    }

    public void chooseOnClick() {
        mView.showChooseDialog();
    }
}
