/*
 * Shows completed orders in a list that supports pull-to-refresh and load-more.
 * HasCompletePresenter does all loading and handling, and this fragment only renders what it is
 * given. initView binds the widgets and an adapter over the shared list; addEvents then routes
 * refresh, load-more, clicks on the empty layout and row taps to the presenter. The presenter
 * calls back into the view methods to deliver rows, switch between the list and the empty layout,
 * and stop the spinners. A posted IHasOrderRefreshEventBus starts the same refresh as a pull-down,
 * and registration in initView is paired with unregistration in onDestroy.
 */
package com.calrezo.sellermodule.order.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvirel.baseframework.common.ui.widget.refreshView.RefreshRecyclerView;
import com.cyvirel.baseframework.common.view.MyToast;
import com.cyvirel.baseframework.mvp.interfaces.RequiresPresenter;
import com.calrezo.commonframework.common.base.BaseCommonFragment;
import com.calrezo.commonframework.view.NetProgressBar;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.finance.financeutils.NetProgressUtil;
import com.calrezo.sellermodule.order.adapter.HasCompleteAdapter;
import com.calrezo.sellermodule.order.interfaces.IGoOrderDetail;
import com.calrezo.sellermodule.order.interfaces.IHasCompleteView;
import com.calrezo.sellermodule.order.interfaces.IHasOrderRefreshEventBus;
import com.calrezo.sellermodule.order.presenter.HasCompletePresenter;
import com.calrezo.sellermodule.order.utils.EventUtil;
import com.calrezo.sellermodule.order.viewmodel.HasCompleteVM;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

@RequiresPresenter(HasCompletePresenter.class)
public class HasCompleteFragment extends BaseCommonFragment<HasCompletePresenter> implements IHasCompleteView{
    private HasCompletePresenter presenter;
    private RefreshRecyclerView rl_hascomplete;
    private RecyclerView recyclerView;
    /**
     * Starts empty so the adapter can be built before any data arrives; callBack replaces this
     * reference with each list the presenter delivers.
     */
    private List<HasCompleteVM> list = new ArrayList<>();
    private HasCompleteAdapter adapter; // 声明Adapter
    private NetProgressBar netProgressBar; // 声明加载提示框
    private LinearLayout order_blank_layout;
    private TextView tv_blank_text;
    private TextView tv_refresh_text;

    @Override
    protected int getViewId() {
        return R.layout.fragment_order_hascomplete;
    }

    @Override
    public void initView(View view) {
        // 初始化根view
        EventUtil.register(this);
        getToolbar().setVisibility(View.GONE);
        // Cached because addEvents registers it as the listener for several widgets and for the
        // row-tap callback.
        presenter = getPresenter();
        netProgressBar = new NetProgressBar(getContext());
        order_blank_layout = (LinearLayout) view.findViewById(R.id.order_blank_layout);
        tv_blank_text = (TextView) view.findViewById(R.id.tv_blank_text);
        tv_refresh_text = (TextView) view.findViewById(R.id.tv_refresh_text);
        rl_hascomplete = (RefreshRecyclerView) view.findViewById(R.id.rl_hascomplete);
        // The refresh widget wraps the real RecyclerView, so the layout manager and adapter must
        // go on its content view.
        recyclerView = (RecyclerView) rl_hascomplete.getContentView();
        adapter = new HasCompleteAdapter(getContext(), list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

    }

    @Override
    public void addEvents() {
        // One presenter listens for both gestures, so it receives refresh and load-more alike and
        // must tell them apart itself.
        rl_hascomplete.setOnLoadListener(presenter);
        rl_hascomplete.setOnRefreshListener(presenter);
        order_blank_layout.setOnClickListener(presenter);
        // A row tap passes only the order number on; the presenter decides how the detail screen
        // is opened.
        adapter.setiGoOrderDetail(new IGoOrderDetail() {
            @Override
            public void goToOrderDetails(String orderSN) {
                presenter.goToOrderDetail(orderSN);
            }
        });
    }

    @Subscribe
    public void onEvent(IHasOrderRefreshEventBus hasOrderRefreshEventBus) {
        showRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventUtil.unregister(this);
    }

    @Override
    public void showRefresh() {
        // Starts a refresh from code; the widget reaches the presenter through the refresh
        // listener set in addEvents.
        rl_hascomplete.beginRefresh(true);
    }

    @Override
    public void callBack(List<HasCompleteVM> list) {
        this.list = list;
        adapter.setData(list);
    }

    @Override
    public void showProgressBar() {
        NetProgressUtil.show(netProgressBar);
    }

    @Override
    public void dismissProgressBar() {
        NetProgressUtil.dismiss(netProgressBar);
    }

    @Override
    public void stopRefreshLayout() {
        // Ends both states because the same presenter serves refresh and load-more, and either may
        // have started the request that just finished.
        rl_hascomplete.refreshComplete();
        rl_hascomplete.loadComplete();
    }

    @Override
    public void visibilityRecyclerView() {
        rl_hascomplete.setVisibility(View.VISIBLE);
        order_blank_layout.setVisibility(View.GONE);
    }

    @Override
    public void visibilityBlank() {
        // The list and the empty layout are shown one at a time; tapping the empty layout reaches
        // the presenter, which gives the user a way to reload.
        order_blank_layout.setVisibility(View.VISIBLE);
        rl_hascomplete.setVisibility(View.GONE);
        tv_blank_text.setText("暂无已完成订单");
        tv_refresh_text.setText(R.string.order_click_refresh);
    }

    @Override
    public void showToast() {
        // Shows the order_toast_has_last_page message; the presenter decides when to call it.
        MyToast.show(getContext(), R.string.order_toast_has_last_page);
    }
}
