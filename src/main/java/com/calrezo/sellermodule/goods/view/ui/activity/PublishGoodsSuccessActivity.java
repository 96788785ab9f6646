/*
 * Success screen shown after a goods item is published, offering three next steps. onCreate caches
 * the presenter and has it handle the incoming bundle. All three text buttons go through one
 * onClick, which compares the clicked view by identity and calls the matching presenter action.
 * Clicks do nothing when no presenter was obtained.
 */
package com.calrezo.sellermodule.goods.view.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cyvirel.baseframework.mvp.interfaces.RequiresPresenter;
import com.calrezo.commonframework.common.base.BaseCommonActivity;
import com.calrezo.commonframework.common.base.vm.ToolBarBaseViewModel;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.goods.presenter.PublishGoodsSuccessPresenter;

/**
 * 功能说明：
 * 发布商品成功页面
 */
@RequiresPresenter(PublishGoodsSuccessPresenter.class)
public class PublishGoodsSuccessActivity extends BaseCommonActivity<PublishGoodsSuccessPresenter>
        implements View.OnClickListener{

    private TextView tvPublishNewGoods;
    private TextView tvSpreadGoods;
    private TextView tvBackGoodsManager;

    /**
     * Cached once after super.onCreate and may be null, so both onCreate and onClick check it.
     */
    private PublishGoodsSuccessPresenter presenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = getPresenter();
        if (presenter != null) {
            presenter.handleBundle();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_publish_goods_success;
    }

    @Override
    protected void setTooBarVm(ToolBarBaseViewModel mToolBarBaseViewModel) {
        mToolBarBaseViewModel.getToolBarCenterViewModel().setContentResId(R.string.goods_publish_success);
    }

    @Override
    public void initView() {
        tvPublishNewGoods = (TextView) findViewById(R.id.tv_publish_new_goods);
        tvSpreadGoods = (TextView) findViewById(R.id.tv_spread_goods);
        tvBackGoodsManager = (TextView) findViewById(R.id.tv_back_goods_manager);
    }

    @Override
    public void addEvents() {
        tvPublishNewGoods.setOnClickListener(this);
        tvSpreadGoods.setOnClickListener(this);
        tvBackGoodsManager.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (presenter != null) {
            // Comparing by identity works because addEvents attaches this listener only to these
            // three views.
            if (v == tvPublishNewGoods) {
                presenter.clickContinuePublish();
            } else if (v == tvSpreadGoods) {
                presenter.clickSpreadGoods();
            } else if (v == tvBackGoodsManager) {
                presenter.clickBackGoodsManager();
            }
        }
    }
}
