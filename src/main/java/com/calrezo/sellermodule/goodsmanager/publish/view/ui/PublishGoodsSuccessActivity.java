/*
 * Screen shown after a successful publish, offering three follow-up actions. initView looks up the
 * three text views and addEvents makes this activity their click listener. onClick then sends each
 * tap to the matching method of the presenter, whose type is fixed by the SellerCommonActivity
 * generic.
 */
package com.calrezo.sellermodule.goodsmanager.publish.view.ui;

import android.view.View;
import android.widget.TextView;

import com.calrezo.commonframework.common.base.frame.SellerCommonActivity;
import com.calrezo.commonframework.common.base.frame.ToolBarModel;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.goodsmanager.publish.presenter.PublishGoodsSuccessPresenter;

/**
 * @class describe   发布成功页面
 */

public class PublishGoodsSuccessActivity extends SellerCommonActivity<PublishGoodsSuccessPresenter> implements View.OnClickListener {

    @Override
    public int getLayoutId() {
        return R.layout.activity_publish_goods_success;
    }

    @Override
    protected void setToolbarTitle(ToolBarModel toolBarModel) {
        toolBarModel.centerText = getString(R.string.goods_publish_success);
    }

    /**
     * Assigned in initView; addEvents dereferences all three, so initView must run first.
     */
    private TextView tvPublishNewGoods;
    private TextView tvSpreadGoods;
    private TextView tvBackGoodsManager;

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
        // Taps are ignored while no presenter is attached, and the action is chosen by comparing
        // the view object itself rather than its id.
        if (presenter != null) {
            if (v == tvPublishNewGoods) {//继续发布新商品
                presenter.clickContinuePublish();
            } else if (v == tvSpreadGoods) {//推广商品
                presenter.clickSpreadGoods();
            } else if (v == tvBackGoodsManager) {//回到商品管理
                presenter.clickBackGoodsManager();
            }
        }
    }
}
