/*
 * Presenter for the search entry screen. On attach it sets the layout from the bundle's
 * "search_type_key". Its jump methods pass the edit text under keys that the result presenters
 * read: goToCovenant sends keyword and type to the package search screen, and goToGoods picks the
 * goods screen by type.
 */
package com.calrezo.sellermodule.search.presenter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.cyvirel.baseframework.common.utils.ActivityManager;
import com.calrezo.commonframework.common.base.frame.SellerCommonPresenter;
import com.calrezo.sellermodule.search.view.interfaces.ISearchView;
import com.calrezo.sellermodule.search.view.ui.activity.SearchCovenantActivity;
import com.calrezo.sellermodule.search.view.ui.activity.SearchEAActivity;
import com.calrezo.sellermodule.search.view.ui.activity.SearchOwnShopActivity;
import com.calrezo.sellermodule.search.view.ui.activity.SearchRecommendActivity;
import com.calrezo.sellermodule.search.view.utils.SearchUtils;

public class SearchPresenter extends SellerCommonPresenter<ISearchView> {

    private ISearchView mView;
    private Context context;
    private Bundle bundle;

    @Override
    public void onAttach() {
        mView = view;
        context = ActivityManager.INSTANCE.getCurrentActivity();
        initView();
    }

    private void initView() {
        bundle = mView.getBundle();
        if (bundle != null) {
            // A missing bundle leaves the layout untouched.
            mView.layoutVisibility(bundle.getString("search_type_key"));
        }
    }

    public void goToCovenant(String type) {
        bundle = new Bundle();
        // Keys match those SearchCovenantPresenter reads in initView.
        bundle.putString("search_covenant_keywork", mView.edittextString());
        bundle.putString("search_covenant_type_key", type);
        SearchUtils.jump(context, SearchCovenantActivity.class.getName(), bundle);
    }

    public void goToGoods(String type) {
        bundle = new Bundle();
        // This key is the one the keyword screens read back in their initView.
        bundle.putString("search_keywork", mView.edittextString());

        // Types other than "1", "2" and "3" build the bundle but open nothing.
        if(TextUtils.equals(type,"1")){
            //推荐商品
            SearchUtils.jump(context, SearchRecommendActivity.class.getName(), bundle);
        }else if(TextUtils.equals(type,"2")){
            //精挑商品
            SearchUtils.jump(context, SearchEAActivity.class.getName(), bundle);
        }else if(TextUtils.equals(type,"3")){
            //我的店铺
            SearchUtils.jump(context, SearchOwnShopActivity.class.getName(), bundle);
        }
    }
}
