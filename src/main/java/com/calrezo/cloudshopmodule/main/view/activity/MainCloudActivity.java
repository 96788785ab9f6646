/*
 * Shows the home list in a pull-to-refresh RecyclerView and acts as the RefreshView for
 * MainCloudPresenter. The presenter requests data when it attaches, and again on each
 * pull-to-refresh through onRefresh. The outcome comes back to loadingModel or refreshError, and
 * both of them end the refresh indicator. Scrolling down reveals an upward button that scrolls
 * back to the top. The toolbar's left icon closes the screen and its right icon opens search
 * through the page router.
 */
package com.calrezo.cloudshopmodule.main.view.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.cyvirel.baseframework.common.ui.refreshview.listener.OnRefreshListener;
import com.cyvirel.baseframework.common.ui.widget.refreshView.RefreshRecyclerView;
import com.cyvirel.baseframework.mvp.interfaces.RequiresPresenter;
import com.cyvirel.baseframework.router.model.PageRouterRequest;
import com.cyvirel.baseframework.router.utils.RootComponentJumping;
import com.calrezo.cloudshopmodule.R;
import com.calrezo.cloudshopmodule.main.adapter.MainAdapter;
import com.calrezo.cloudshopmodule.main.model.MainModel;
import com.calrezo.cloudshopmodule.main.presenter.MainCloudPresenter;
import com.calrezo.cloudshopmodule.main.view.interfaces.RefreshView;
import com.calrezo.cloudshopmodule.router.utils.PageRouterRqBuilder;
import com.calrezo.cloudshopmodule.search.view.ui.SearchTransitionActivity;
import com.calrezo.cloudshopmodule.supplierHome.view.widget.SpaceItemDecoration;
import com.calrezo.commonframework.common.base.BaseCommonActivity;
import com.calrezo.commonframework.common.base.vm.ToolBarBaseViewModel;

/**
 * Declares MainCloudPresenter as the presenter this screen requires.
 */
@RequiresPresenter(MainCloudPresenter.class)
public class MainCloudActivity extends BaseCommonActivity<MainCloudPresenter> implements
        RefreshView, View.OnClickListener, OnRefreshListener {
    private RefreshRecyclerView mRefreshRecyclerView;
    private RecyclerView mRecyclerView;
    private MainAdapter mAdapter;
    /**
     * Minimum vertical scroll, in pixels per onScrolled callback, before the upward button changes
     * visibility.
     */
    private int mScrollThreshold = 20;
    private ImageView mUpWard;
    private ToolBarBaseViewModel mToolBarBaseViewModel;

    @Override
    protected void setTooBarVm(ToolBarBaseViewModel toolBarBaseViewModel) {
        toolBarBaseViewModel.getToolBarLeftViewModel().setDrawableID(R.drawable.common_nav_btn_back);
        toolBarBaseViewModel.getToolBarCenterViewModel().setTxtColorId(R.color.Seller_333333);
        toolBarBaseViewModel.getToolBarCenterViewModel().setContentResId(R.string.main_title);
        toolBarBaseViewModel.getToolBarRightViewModel().setDrawableID(R.drawable.common_btn_search_black);
        // Kept so that the toolbar click handlers act only after the toolbar has been configured.
        mToolBarBaseViewModel = toolBarBaseViewModel;
    }

    @Override
    protected void onLeftToolBarViewClick(View v) {
        if (mToolBarBaseViewModel != null) {
            finish();
        }
    }

    @Override
    protected void onRightToolBarViewClick(View v) {
        if (mToolBarBaseViewModel != null) {
            Bundle b = new Bundle();
            b.putString("search_type", "-1");
            PageRouterRequest pageRouterRequest = PageRouterRqBuilder.INSTANCE.getBuilder().alias(SearchTransitionActivity.class.getName()).paramBundle(b).build();
            RootComponentJumping.INSTANCES.onJump(this, pageRouterRequest);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main_cloud;
    }

    @Override
    public void initView() {
        mRefreshRecyclerView = (RefreshRecyclerView) findViewById(R.id.mainrecyclerview);
        mRefreshRecyclerView.setOnRefreshListener(this);
        // The layout manager, fixed size and spacing go on the inner RecyclerView held by the
        // refresh wrapper, not on the wrapper itself.
        mRecyclerView = mRefreshRecyclerView.getContentView();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setHasFixedSize(true);
        int spacingInPixels = getResources()
                .getDimensionPixelSize(R.dimen.Seller_size_12);
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(spacingInPixels));
        // The adapter is created here but is attached only in loadingModel, once data arrives.
        mAdapter = new MainAdapter(this);
        mUpWard = (ImageView) findViewById(R.id.main_upward);

    }

    @Override
    public void addEvents() {
        // This method needs initView to have run first, because it uses mRecyclerView and mUpWard.
        super.addEvents();
        mRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only moves larger than mScrollThreshold change the button: dy 35 shows it, dy
                // -25 hides it, and dy 15 leaves it as it was.
                boolean isSignificantDelta = Math.abs(dy) > mScrollThreshold;
                if (isSignificantDelta) {
                    // A positive dy means the list scrolled toward its later items.
                    if (dy > 0) {
                        mUpWard.setVisibility(View.VISIBLE);
                    } else {
                        mUpWard.setVisibility(View.GONE);
                    }
                }
            }
        });
        mUpWard.setOnClickListener(this);
    }

    @Override
    public void loadingModel(MainModel model) {
        // The indicator is stopped before the null check, so a null model still ends the refresh.
        mRefreshRecyclerView.refreshComplete();
        if (model != null) {
            mAdapter.setModelList(model);
            // The first successful load attaches the adapter; later loads set the same instance
            // again.
            mRecyclerView.setAdapter(mAdapter);
        }
    }

    @Override
    public void refreshError() {
        mRefreshRecyclerView.refreshComplete();
    }

    @Override
    public void onClick(View v) {
        // This listener is registered on mUpWard in addEvents and does not check the clicked view,
        // so any click it receives scrolls to the top.
        mRecyclerView.smoothScrollToPosition(0);
    }

    @Override
    public void onRefresh() {
        // Reuses the presenter's load, whose result arrives in loadingModel or refreshError.
        getPresenter().loadingData();
    }
}
