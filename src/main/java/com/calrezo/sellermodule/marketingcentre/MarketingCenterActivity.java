/*
 * Shows the marketing centre screen and hands its button clicks to a MarketingCenterPresenter, the
 * class named by @RequiresPresenter. onCreate stores the toolbar and the presenter after the base
 * class has set up, so the click handlers need onCreate to have run first. The toolbar title is
 * set through the base class's toolbar view-model hook.
 */
package com.calrezo.sellermodule.marketingcentre;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.cyvirel.baseframework.mvp.interfaces.RequiresPresenter;
import com.calrezo.commonframework.common.base.BaseCommonActivity;
import com.calrezo.commonframework.common.base.vm.ToolBarBaseViewModel;
import com.calrezo.commonframework.common.base.vm.ToolBarViewModel;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.marketingcentre.presenter.MarketingCenterPresenter;
import com.calrezo.sellermodule.marketingcentre.view.IMarketingCenterView;

@RequiresPresenter(MarketingCenterPresenter.class)
public class MarketingCenterActivity extends BaseCommonActivity<MarketingCenterPresenter> implements IMarketingCenterView{
    private Toolbar mToolbar;
    private MarketingCenterPresenter marketingCenterPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mToolbar = getToolbar();
        // This read must follow super.onCreate, because the click handlers below call through this
        // stored presenter.
        marketingCenterPresenter = getPresenter();
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_marketing_center;
    }

    @Override
    public void initView() {

    }

    @Override
    public void addEvents() {

    }
    @Override
    protected void setTooBarVm(ToolBarBaseViewModel mToolBarBaseViewModel) {
        ToolBarViewModel toolBarCenterViewModel = mToolBarBaseViewModel.getToolBarCenterViewModel();
        // The centre toolbar slot shows the marketing centre string resource.
        toolBarCenterViewModel.setContentResId(R.string.marketing_center);
    }
    /**
     * The View parameter gives this the shape of a click-handler method, but the view is never
     * read. The call goes straight to the presenter.
     */
    public void onCashierDiscountClick(View view) {
        marketingCenterPresenter.onCashierDiscountClick();
    }

    public void onCouponClick(View view) {
        marketingCenterPresenter.onCouponClick();
    }
}
