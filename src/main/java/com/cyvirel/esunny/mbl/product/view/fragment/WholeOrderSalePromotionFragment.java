/*
 * Shows whole-order promotions in a pull-to-refresh list with no paging. onRefresh asks the
 * presenter for data, and the presenter answers through loadDataSuccess or loadDataError.
 * mdatalist is shared by reference with the adapter, so a successful load refills that same list
 * in place and then notifies the adapter.
 */
package com.cyvirel.esunny.mbl.product.view.fragment;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cyvirel.baseframework.common.Platform;
import com.cyvirel.baseframework.common.ui.refreshview.listener.OnRefreshListener;
import com.cyvirel.baseframework.common.ui.widget.refreshView.XRecyclerView;
import com.cyvirel.baseframework.mvp.interfaces.RequiresPresenter;
import com.cyvirel.esunny.mbl.R;
import com.cyvirel.esunny.mbl.common.base.BaseCloudFragment;
import com.cyvirel.esunny.mbl.databinding.FragmentWholeordersalepromotionBinding;
import com.cyvirel.esunny.mbl.product.adapter.WholeOrderSalePromotionAdapter;
import com.cyvirel.esunny.mbl.product.interfaces.IWholeOrderSalePromotionFragmentView;
import com.cyvirel.esunny.mbl.product.model.WholeOrderSalePromotionModel;
import com.cyvirel.esunny.mbl.product.presenter.WholeOrderSalePromotionFragmentPresent;

import java.util.ArrayList;
import java.util.List;

@RequiresPresenter(WholeOrderSalePromotionFragmentPresent.class)
public class WholeOrderSalePromotionFragment extends BaseCloudFragment<WholeOrderSalePromotionFragmentPresent>
        implements IWholeOrderSalePromotionFragmentView, OnRefreshListener {
    private FragmentWholeordersalepromotionBinding mDataBinding;
    /**
     * The adapter holds this instance, so it must be changed in place and never reassigned, or the
     * adapter would keep showing the old list.
     */
    private List<WholeOrderSalePromotionModel> mdatalist = new ArrayList<>();
    private WholeOrderSalePromotionAdapter mAdapter;
    private XRecyclerView mRecyclerView;

    @Override
    public void initView(ViewDataBinding dataBinding) {
        mDataBinding = (FragmentWholeordersalepromotionBinding) dataBinding;
        mRecyclerView = mDataBinding.refreshrvWholeordersalepromotion.getContentView();
        // The adapter is given mdatalist itself, which loadDataSuccess later clears and refills.
        mAdapter = new WholeOrderSalePromotionAdapter(getContext(), mdatalist);
        mDataBinding.refreshrvWholeordersalepromotion.setOnRefreshListener(this);
        mRecyclerView.setIsEnabled(false);
        mRecyclerView.addItemDecoration(new MyItemDecoration(0, Platform.dip2px(getContext(), 14.4f), 0, 0));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);
        showNormalView();
    }

    @Override
    public int getViewId() {
        return R.layout.fragment_wholeordersalepromotion;
    }


    @Override
    public void loadDataSuccess(List<WholeOrderSalePromotionModel> data) {
        loading(false);
        mDataBinding.refreshrvWholeordersalepromotion.refreshComplete();
        // Clearing first makes each load replace the rows; null data leaves the list empty.
        mdatalist.clear();
        if (data != null) {
            mdatalist.addAll(data);
        }

        if (data == null || data.size() == 0) {
            mDataBinding.tvEmptypage.setVisibility(View.VISIBLE);
        } else {
            mDataBinding.tvEmptypage.setVisibility(View.GONE);
        }

        // RecyclerView throws IllegalStateException if notified while it computes a layout. When
        // the check fails, the notify is posted to run after the current scroll or layout step.
        if (mRecyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE &&
                !mRecyclerView.isComputingLayout()) {
            mAdapter.notifyDataSetChanged();
        } else {
            mRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    mAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public void loadDataError() {
        loading(false);
        mDataBinding.refreshrvWholeordersalepromotion.refreshComplete();
        // On failure the empty text is shown while mdatalist keeps the previous rows.
        mDataBinding.tvEmptypage.setVisibility(View.VISIBLE);
    }

    @Override
    public void beginRefresh() {
        mDataBinding.refreshrvWholeordersalepromotion.beginRefresh(true);
    }

    @Override
    public void onRefresh() {
        // Every pull reloads the whole promotion list through the presenter.
        getPresenter().getwholeOrderSalePromotion();
    }


}
