/*
 * Shows one tab of the paged order list and routes the actions on its orders. Paging state lives
 * in mCurrentPage and mTotalPage, which only bindData sets. Pull-to-refresh and refresh ask the
 * host OrderAllActivity for page 1 of the tab held by OrderListNewManger, and load-more asks it
 * for the next page. Taps on order items arrive through mIItemOrderFragmentHandler, which forwards
 * cancel, pay and reorder to the presenter and opens the detail or online-pay screens itself.
 */
package com.cyvirel.esunny.mbl.order.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.cyvirel.baseframework.common.ui.refreshview.listener.OnLoadListener;
import com.cyvirel.baseframework.common.ui.refreshview.listener.OnRefreshListener;
import com.cyvirel.baseframework.common.view.MyToast;
import com.cyvirel.baseframework.mvp.interfaces.RequiresPresenter;
import com.cyvirel.esunny.mbl.R;
import com.cyvirel.esunny.mbl.common.base.BaseCloudFragment;
import com.cyvirel.esunny.mbl.databinding.FragmentOrderListBinding;
import com.cyvirel.esunny.mbl.order.adapter.OrderListNewAdapter;
import com.cyvirel.esunny.mbl.order.entity.OrderAllListVM;
import com.cyvirel.esunny.mbl.order.interfaces.IItemOrderFragmentHandler;
import com.cyvirel.esunny.mbl.order.interfaces.IUIOrderLisAllFragmentView;
import com.cyvirel.esunny.mbl.order.presenter.OrderListAllFramgentPresenter;
import com.cyvirel.esunny.mbl.order.utils.OrderListNewManger;
import com.cyvirel.esunny.mbl.order.view.activity.NewOrderDetailActivity;
import com.cyvirel.esunny.mbl.order.view.activity.OrderAllActivity;
import com.cyvirel.esunny.mbl.ui.activity.order.OrderPayOnlineActivity;

import java.util.ArrayList;
import java.util.List;

@RequiresPresenter(OrderListAllFramgentPresenter.class)
public class OrderListAllFramgent extends BaseCloudFragment<OrderListAllFramgentPresenter> implements IUIOrderLisAllFragmentView, OnRefreshListener, OnLoadListener {
    private RecyclerView mRecyclerView;
    private FragmentOrderListBinding mBinding;
    private OrderListNewAdapter mAdapter;
    /**
     * Page last bound and total page count; both start at 0, so before the first bindData
     * onLoadMore treats the list as already on its last page.
     */
    private int mCurrentPage;
    private int mTotalPage;

    /**
     * Public no-argument constructor, which Android needs to recreate the fragment.
     */
    public OrderListAllFramgent() {

    }

    public void onAttach(Context activity) {
        super.onAttach(activity);
    }

    @Override
    public void onToolbarLeftClick() {

    }

    @Override
    public void onToolbarRightClick() {

    }

    @Override
    public void initView(ViewDataBinding dataBinding) {
        mBinding = (FragmentOrderListBinding) dataBinding;
        // The refresh view wraps the RecyclerView; its layout manager and adapter are set lazily
        // in bindData.
        mRecyclerView = mBinding.rvOrderList.getContentView();
        mBinding.rvOrderList.setOnRefreshListener(this);
        mBinding.rvOrderList.setOnLoadListener(this);
    }

    @Override
    public int getViewId() {
        return R.layout.fragment_order_list;
    }

    public void bindData(List<OrderAllListVM> data, int currentPage, int totalPage) {
        // Ends both the refresh and load-more indicators whatever the outcome, including on the
        // early return below.
        stopRefresh();
        // A further page that failed keeps the loaded orders and the page count, so the next
        // load-more asks for that page again.
        if ((null == data || data.isEmpty()) && currentPage > 1) {
            return;
        }
        mCurrentPage = currentPage;
        mTotalPage = totalPage;
        // The adapter and layout manager are created on the first bind only and reused afterwards.
        if (mAdapter == null) {
            mAdapter = new OrderListNewAdapter(getActivity(), mIItemOrderFragmentHandler);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            mRecyclerView.setAdapter(mAdapter);
        }
        if (null != data && data.size() > 0) {
            mBinding.llOrderListEmptyContainer.setVisibility(View.GONE);
            mBinding.rvOrderList.setVisibility(View.VISIBLE);
            // Page 1 replaces the list and later pages append, so a refresh drops any pages loaded
            // before it.
            if (currentPage == 1) {
                mAdapter.setData(data);
            } else {
                mAdapter.append(data);
            }
        } else {
            // Null or empty data for page 1 shows the empty container and clears the adapter.
            mBinding.rvOrderList.setVisibility(View.GONE);
            mBinding.llOrderListEmptyContainer.setVisibility(View.VISIBLE);
            mAdapter.setData(new ArrayList<>());
        }
    }

    private IItemOrderFragmentHandler mIItemOrderFragmentHandler = new IItemOrderFragmentHandler() {
        @Override
        public void onClickCancelOrder(String orderid) {
            getPresenter().cancelOrder(orderid);
        }

        @Override
        public void onClickPay(OrderAllListVM orderVM) {
            if (TextUtils.equals(orderVM.getPaytype(), "1")) {//网上支付
                jumpOrderPayOnlineActivity(orderVM);
            } else if (TextUtils.equals(orderVM.getPaytype(), "12")) {//微信支付
                getPresenter().WXPay(orderVM.getOrderid());
            } else if (TextUtils.equals(orderVM.getPaytype(), "5")) {//新联支付
                getPresenter().XLPay(orderVM.getOrderid());
            }
        }

        @Override
        public void onClickOrderAgain(String orderid) {
            getPresenter().orderAgain(orderid);
        }

        @Override
        public void jumpOrderDetail(OrderAllListVM orderAllListVM) {
            jumpNewOrderDetailActivity(orderAllListVM);
        }
    };

    private void jumpOrderPayOnlineActivity(OrderAllListVM allListVM) {
        if (getActivity() != null) {
            Intent intent = new Intent(getActivity(), OrderPayOnlineActivity.class);
            // The pay screen gets the order number, pay money and order id; the host activity is
            // then finished and leaves the back stack.
            intent.putExtra("ordercode", allListVM.getOrderNumber());
            intent.putExtra("finalMoney", allListVM.getOrderPayMoney());
            intent.putExtra("orderid",allListVM.getOrderid());
            getActivity().startActivity(intent);
            getActivity().finish();
        }
    }


    private void jumpNewOrderDetailActivity(OrderAllListVM orderAllListVM) {
        if (getActivity() != null) {
            Intent intent = new Intent(getActivity(), NewOrderDetailActivity.class);
            // Orders in state WPA open the detail page with is_Pay set; the page is keyed by the
            // smp order id, not the order id used by the other actions here.
            if (TextUtils.equals(orderAllListVM.getOrderStateValue(), "WPA")) {
                intent.putExtra("is_Pay", true);
            }
            intent.putExtra("order_id", orderAllListVM.getSmpOrderid());
            getActivity().startActivity(intent);
        }
    }

    public void stopRefresh() {
        mBinding.rvOrderList.refreshComplete();
        mBinding.rvOrderList.loadComplete();
    }

    @Override
    public void onRefresh() {
        // Refreshing always restarts at page 1; the cast assumes the host is an OrderAllActivity.
        if (getActivity() != null) {
            ((OrderAllActivity) getActivity()).reqData(OrderListNewManger.getInstance().getOrderTab(), 1);
        }
    }

    @Override
    public boolean onLoadMore() {
        try {
            // Equality marks the end: with page 2 of 3 bound this requests page 3, and once page 3
            // is bound the next pull shows a toast and stops the loader instead of requesting.
            boolean isLastPage = mCurrentPage == mTotalPage;
            if (isLastPage) {
                MyToast.show(getActivity(), "已经是最后一页了");
                stopRefresh();
                return false;
            } else {
                ((OrderAllActivity) getActivity()).reqData(OrderListNewManger.getInstance().getOrderTab(), mCurrentPage + 1);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void refresh() {
        if (getActivity() != null) {
            ((OrderAllActivity) getActivity()).reqData(OrderListNewManger.getInstance().getOrderTab(), 1);
        }
    }

    @Override
    public Activity getFragmentActivity() {
        // May be null while the fragment is not attached.
        return getActivity();
    }
}
