/*
 * Backs the search entry screen. On attach it creates a ProductModel and fetches the hot search
 * terms, then hands the list of strings to the view. It also opens SearchResultActivity with
 * search arguments supplied by the caller.
 */
package com.cyvirel.esunny.mbl.product.presenter;

import android.content.Intent;
import android.os.Bundle;

import com.cyvirel.esunny.mbl.common.base.BaseCloudCommonPresenter;
import com.cyvirel.esunny.mbl.http.rx.CloudCommonTransformer;
import com.cyvirel.esunny.mbl.http.rx.CloudDefaultSubscriber;
import com.cyvirel.esunny.mbl.model.ProductModel;
import com.cyvirel.esunny.mbl.product.interfaces.SearchFacadeView;
import com.cyvirel.esunny.mbl.product.view.activity.SearchResultActivity;

import java.util.List;

public class SearchFacadePresenter extends BaseCloudCommonPresenter<SearchFacadeView> {

    private ProductModel model;

    @Override
    protected void onAttachView(SearchFacadeView view) {
        super.onAttachView(view);
        mView = view;
        // The model has to exist before getHotSearchTip runs, because that method dereferences it
        // straight away.
        model = new ProductModel();
        getHotSearchTip();
    }

    private void getHotSearchTip() {
        loading(true);
        model.mobileHotSearch().compose(new CloudCommonTransformer<List<String>>(mView))
                .safeSubscribe(new CloudDefaultSubscriber<List<String>>(mView) {
                    @Override
                    public void onNext(List<String> value) {
                        super.onNext(value);
                        // On success the spinner is cleared after the base onNext has run, while
                        // on error it is cleared before the base handling.
                        loading(false);
                        mView.setHortSearchTip(value);
                    }

                    @Override
                    public void onError(int code, String message) {
                        loading(false);
                        super.onError(code, message);
                    }
                });
    }

    /**
     * Copies every extra of the given bundle into the intent, so the caller decides which search
     * arguments SearchResultActivity receives.
     */
    public void startProductListActivity(Bundle bundle) {
        Intent intent = new Intent(getContext(), SearchResultActivity.class);
        intent.putExtras(bundle);
        getContext().startActivity(intent);
    }
}
