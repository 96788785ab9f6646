/*
 * Shows the picked-goods list screen: it sets the layout and toolbar title, finds the
 * RefreshRecyclerView and its inner RecyclerView, and passes the presenter as both its load and
 * refresh listener. Each entity the presenter delivers goes through filledData, which either shows
 * the list or swaps to an empty-state text. stopRefresh ends both the refresh and the load
 * indicators of the widget.
 */
package com.calrezo.cloudshopmodule.pickgoods.view;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cyvirel.baseframework.common.ui.widget.refreshView.RefreshRecyclerView;
import com.cyvirel.baseframework.mvp.interfaces.RequiresPresenter;
import com.calrezo.cloudshopmodule.R;
import com.calrezo.cloudshopmodule.pickgoods.adapters.HasPickGoodsAdapter;
import com.calrezo.cloudshopmodule.pickgoods.model.entitys.HasPickGoodsEntity;
import com.calrezo.cloudshopmodule.pickgoods.presenter.HasPickGoodsPresenter;
import com.calrezo.cloudshopmodule.pickgoods.view.interfaces.HasPickGoodsView;
import com.calrezo.commonframework.common.base.BaseCommonActivity;
import com.calrezo.commonframework.common.base.vm.ToolBarBaseViewModel;

import java.util.ArrayList;
import java.util.List;

@RequiresPresenter(HasPickGoodsPresenter.class)
public class HasPickGoodsActivity extends BaseCommonActivity<HasPickGoodsPresenter> implements HasPickGoodsView {
    private RefreshRecyclerView mRefreshRecyclerview;
    private RecyclerView mRecycleView;
    private TextView mEmptyTv;

    private HasPickGoodsAdapter hasPickGoodsAdapter;
    private HasPickGoodsEntity hasPickGoodsEntity;
    /**
     * Replaced by the delivered entity's list on each filledData call.
     */
    private List<HasPickGoodsEntity.ListBean> list = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_has_pick_goods;
    }

    @Override
    protected void setTooBarVm(ToolBarBaseViewModel mToolBarBaseViewModel) {
        mToolBarBaseViewModel.getToolBarCenterViewModel().setContent("商品管理");
    }

    @Override
    public void initView() {
        super.initView();
        mRefreshRecyclerview = (RefreshRecyclerView) findViewById(R.id.has_pick_goods_recyclerview);
        mEmptyTv = (TextView) findViewById(R.id.has_pick_goods_empty_tv);

        // The adapter is set on this inner RecyclerView; visibility is switched on the outer
        // widget.
        mRecycleView = mRefreshRecyclerview.getContentView();

        mRecycleView.setLayoutManager(new LinearLayoutManager(this));

        // The list starts visible and the empty text hidden. filledData shows the empty text when
        // the entity has no list, and the list again when it has one.
        mEmptyTv.setVisibility(View.GONE);
        // The list starts visible and the empty text hidden until filledData decides.
        mRefreshRecyclerview.setVisibility(View.VISIBLE);
    }

    @Override
    public void addEvents() {
        super.addEvents();
        // The presenter handles both pull-to-refresh and load-more from this widget.
        mRefreshRecyclerview.setOnLoadListener(getPresenter());
        mRefreshRecyclerview.setOnRefreshListener(getPresenter());
    }

    @Override
    public void filledData(HasPickGoodsEntity hasPickGoodsEntity) {
        this.hasPickGoodsEntity = hasPickGoodsEntity;
        // Each call replaces the list and creates a new adapter, so after a load-more the screen
        // shows only the page just delivered.
        list = hasPickGoodsEntity.getList();
        if (list != null) {
            hasPickGoodsAdapter = new HasPickGoodsAdapter(this, list, getPresenter());
            mRecycleView.setAdapter(hasPickGoodsAdapter);
            mEmptyTv.setVisibility(View.GONE);
            mRefreshRecyclerview.setVisibility(View.VISIBLE);
        } else {
            // A null list hides the whole refresh widget and shows the empty text instead.
            mRefreshRecyclerview.setVisibility(View.GONE);
            mEmptyTv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void stopRefresh() {
        // Both indicators are ended, since the presenter calls this after refresh as well as when
        // load-more finds no more data.
        mRefreshRecyclerview.refreshComplete();
        mRefreshRecyclerview.loadComplete();
    }
}
