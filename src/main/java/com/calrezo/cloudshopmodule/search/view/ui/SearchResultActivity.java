/*
 * Hosts search results in a single container. When told to, it replaces that container's content
 * with either a goods list fragment or a supplier list fragment, and gives both the presenter's
 * search parameter under the same key. Later callbacks use the presenter and handler that initView
 * sets, so they depend on initView having run. Tapping search reopens the transition screen with
 * the current search type, and errors show a toast and then close the screen after a delay.
 */
package com.calrezo.cloudshopmodule.search.view.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.cyvirel.baseframework.common.view.MyToast;
import com.cyvirel.baseframework.mvp.interfaces.RequiresPresenter;
import com.cyvirel.baseframework.router.model.PageRouterRequest;
import com.cyvirel.baseframework.router.utils.RootComponentJumping;
import com.calrezo.cloudshopmodule.R;
import com.calrezo.cloudshopmodule.commodity.view.fragment.CommodityListFragment;
import com.calrezo.cloudshopmodule.router.utils.PageRouterRqBuilder;
import com.calrezo.cloudshopmodule.search.presenter.SearchResultPresenter;
import com.calrezo.cloudshopmodule.search.view.fragments.SearchSupplierListFragment;
import com.calrezo.cloudshopmodule.search.view.interfaces.SearchResultView;
import com.calrezo.cloudshopmodule.utils.FragmentHelper;
import com.calrezo.commonframework.common.base.BaseCommonActivity;

@RequiresPresenter(SearchResultPresenter.class)
public class SearchResultActivity extends BaseCommonActivity<SearchResultPresenter> implements SearchResultView {

    /**
     * Created in initView on the UI thread, so the delayed finish in onExit runs on that thread.
     */
    private Handler handler;
    private SearchResultPresenter searchResultPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.cloud_activity_search_result;
    }

    @Override
    public void initView() {
        super.initView();
        getToolbar().setVisibility(View.GONE);

        handler = new Handler();
        searchResultPresenter = getPresenter();
    }

    @Override
    public void onExit(String errorMsg) {
        MyToast.show(this,errorMsg);
        // The toast shows at once, but finish waits 5000 ms so the message stays on screen while
        // the activity is still open.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 5000);
    }

    @Override
    public void updateGoodsSearch() {
        Bundle b = new Bundle();
        // putSerializable needs the presenter's search parameter to be Serializable, and the
        // supplier branch uses the same "search_param" key.
        b.putSerializable("search_param",searchResultPresenter.getSearchParam());
        FragmentHelper.replaceFragment(this,getSupportFragmentManager(),R.id.fl_search_content, CommodityListFragment.class,b, CommodityListFragment.class.getSimpleName());

    }

    @Override
    public void updateSupplierSearch() {
        Bundle b = new Bundle();
        b.putSerializable("search_param",searchResultPresenter.getSearchParam());
        FragmentHelper.replaceFragment(this,getSupportFragmentManager(),R.id.fl_search_content, SearchSupplierListFragment.class,b, SearchSupplierListFragment.class.getSimpleName());
    }

    /**
     * 用户事件
     */
    public void onGoSearch(View v){
        Bundle b = new Bundle();
        // Only the current search type reaches the transition screen, and the keyword is not
        // passed along.
        b.putString("search_type",searchResultPresenter.getSearchType());
        // The router finds the target by using the transition activity's full class name as its
        // alias.
        PageRouterRequest pageRouterRequest = PageRouterRqBuilder.INSTANCE.getBuilder().alias(SearchTransitionActivity.class.getName()).paramBundle(b).build();
        RootComponentJumping.INSTANCES.onJump(this,pageRouterRequest);
    }

    public void onBack(View v){
        finish();
    }
}
