/*
 * Shows orders that are waiting to be processed, in a list that supports refresh and load-more.
 * WaitPresenter loads the data and handles every action, and this fragment only renders what the
 * presenter sends. initView registers on the EventBus, binds the widgets and attaches the adapter.
 * addEvents then makes the presenter the handler for both gestures, for clicks on the empty
 * layout, and for the call, delivery, confirm and cancel actions on each row. A posted
 * IWaitOrderRefreshEventBus starts a refresh from code, and onDestroy removes the bus
 * registration.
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
import com.calrezo.sellermodule.order.adapter.WaitAdapter;
import com.calrezo.sellermodule.order.interfaces.IWaitOrderRefreshEventBus;
import com.calrezo.sellermodule.order.interfaces.IWaitView;
import com.calrezo.sellermodule.order.presenter.WaitPresenter;
import com.calrezo.sellermodule.order.utils.EventUtil;
import com.calrezo.sellermodule.order.viewmodel.WaitVM;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

@RequiresPresenter(WaitPresenter.class)
public class WaitFragment extends BaseCommonFragment<WaitPresenter> implements IWaitView {
    private WaitPresenter presenter;
    private RecyclerView recyclerView;
    private RefreshRecyclerView rl_wait;
    /**
     * Serves only as the adapter's first backing list; callBack passes later lists to the adapter
     * without updating this field.
     */
    private List<WaitVM> list = new ArrayList<>();
    private WaitAdapter adapter; // 声明Adapter
    private NetProgressBar netProgressBar; // 声明加载提示框
    private TextView tv_blank_text;
    private TextView tv_refresh_text;
    private LinearLayout order_blank_layout;

    @Override
    protected int getViewId() {
        return R.layout.fragment_order_wait;
    }

    @Override
    public void initView(View view) {
        // init eventBus
        EventUtil.register(this);
        getToolbar().setVisibility(View.GONE);
        presenter = getPresenter();
        rl_wait = (RefreshRecyclerView) view.findViewById(R.id.rl_wait);
        order_blank_layout = (LinearLayout) view.findViewById(R.id.order_blank_layout);
        tv_blank_text = (TextView) view.findViewById(R.id.tv_blank_text);
        tv_refresh_text = (TextView) view.findViewById(R.id.tv_refresh_text);
        // The refresh widget wraps the actual RecyclerView, so the layout manager and adapter are
        // set on its content view.
        recyclerView = (RecyclerView) rl_wait.getContentView();
        netProgressBar = new NetProgressBar(getContext());
        adapter = new WaitAdapter(getContext(), list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void addEvents() {
        // The presenter handles both gestures, so stopRefreshLayout ends both states.
        rl_wait.setOnLoadListener(presenter);
        rl_wait.setOnRefreshListener(presenter);
        // All four row actions reach the same presenter, which carries out the call, delivery,
        // confirm and cancel handling.
        adapter.setiCallPhone(presenter);
        adapter.setiWaitOrderDelivery(presenter);
        adapter.setiNewOrderDetermine(presenter);

        adapter.setiNewOrderCancel(presenter);
        order_blank_layout.setOnClickListener(presenter);
    }
    @Subscribe
    public void onEvent(IWaitOrderRefreshEventBus waitOrderRefreshEventBus) {
        showRefresh();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventUtil.unregister(this);
    }

    @Override
    public void showRefresh() {
        // Starts a refresh from code; the presenter receives it through the refresh listener set
        // in addEvents.
        rl_wait.beginRefresh(true);
    }

    @Override
    public void callBack(List<WaitVM> list) {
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
        // Both states are ended because either gesture may have started the request, since one
        // presenter serves them both.
        rl_wait.loadComplete();
        rl_wait.refreshComplete();
    }

    @Override
    public void showToast() {
        MyToast.show(getContext(), R.string.order_toast_has_last_page);
    }

    @Override
    public void visibilityRecyclerView() {
        rl_wait.setVisibility(View.VISIBLE);
        order_blank_layout.setVisibility(View.GONE);
    }

    @Override
    public void visibilityBlank() {
        // Shows the empty layout in place of the list; a tap on it reaches the presenter
        // registered in addEvents.
        order_blank_layout.setVisibility(View.VISIBLE);
        rl_wait.setVisibility(View.GONE);
        tv_blank_text.setText("暂无待处理订单");
        tv_refresh_text.setText(R.string.order_click_refresh);
    }
}
