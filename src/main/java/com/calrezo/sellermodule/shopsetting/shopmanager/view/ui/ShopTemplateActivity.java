/*
 * Shows shop templates in a two-column grid and forwards template taps to the presenter. initView
 * builds the grid and the adapter, addEvents makes this activity the adapter's click callback, and
 * callBack receives the template list, keeps it in entity and only then attaches the adapter to
 * the RecyclerView. A SampleTemplateEventBus event later writes a new code onto that stored entity
 * and pushes it back into the adapter, so the event depends on callBack having stored an entity
 * first.
 */
package com.calrezo.sellermodule.shopsetting.shopmanager.view.ui;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.calrezo.commonframework.common.base.frame.SellerCommonActivity;
import com.calrezo.commonframework.common.base.frame.ToolBarModel;
import com.calrezo.commonframework.view.NetProgressBar;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.finance.financeutils.NetProgressUtil;
import com.calrezo.sellermodule.shopsetting.shopmanager.model.entity.ShopTemplateListEntity;
import com.calrezo.sellermodule.shopsetting.shopmanager.presenter.ShopTemplatePresenter;
import com.calrezo.sellermodule.shopsetting.shopmanager.view.adapter.ShopTemplateAdapter;
import com.calrezo.sellermodule.shopsetting.shopmanager.view.interfaces.IShopTemplateView;
import com.calrezo.sellermodule.shopsetting.shopmanager.view.viewobj.SampleTemplateEventBus;
import com.calrezo.sellermodule.shopsetting.shopmanager.view.viewobj.ShopTemplateObject;

import org.greenrobot.eventbus.Subscribe;

/**
 * 店铺模版设置界面
 */

public class ShopTemplateActivity extends SellerCommonActivity<ShopTemplatePresenter> implements IShopTemplateView, ShopTemplateAdapter.IShopTemplateClick {
    private RecyclerView recyclerView;
    private ShopTemplateAdapter adapter;
    /**
     * Last non-null list delivered to callBack; onEvent reuses it to refresh the adapter after the
     * code changes.
     */
    private ShopTemplateListEntity entity;
    private NetProgressBar netProgressBar;
    private GridLayoutManager gridLayoutManager;
    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_template2;
    }

    @Override
    protected void setToolbarTitle(ToolBarModel toolBarModel) {
        toolBarModel.centerText = getString(R.string.shop_template_label);
    }

    @Override
    public void initView() {
        netProgressBar = new NetProgressBar(this);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        gridLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        adapter = new ShopTemplateAdapter(this);
        // Header and bottom rows take the full span count and all other rows take one column: with
        // 2 spans, a header at position 0 fills the whole row while each template item takes half
        // of a row.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return (adapter.isHeaderView(position) || adapter.isBottomView(position)) ? gridLayoutManager.getSpanCount() : 1;
            }
        });
    }

    @Override
    public void addEvents() {
        adapter.setiShopTemplateClick(this);
    }

    @Override
    public void showLoading() {
        NetProgressUtil.show(netProgressBar);
    }

    @Override
    public void hideLoading() {
        NetProgressUtil.dismiss(netProgressBar);
    }

    @Override
    public void callBack(ShopTemplateListEntity e) {
        // A null result is ignored, so the previous data and adapter state stay as they were.
        if(null != e) {
            this.entity = e;
            adapter.setData(e);
            // The adapter is attached here rather than in initView, so the grid stays empty until
            // the first non-null result arrives.
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void onClick(ShopTemplateObject object,String code) {
        presenter.goToSampleTemplate(object,code);
    }

    @Subscribe
    public void onEvent(SampleTemplateEventBus exitEvent) {
        if (null != exitEvent) {
            entity.setCode(exitEvent.getCode());
            adapter.setData(entity);
        }
    }


}
