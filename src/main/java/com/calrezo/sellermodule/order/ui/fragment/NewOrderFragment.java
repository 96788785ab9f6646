/*
 * Shows the seller's new orders in a list that supports refresh and load-more. NewOrderPresenter
 * does all loading and order handling, and this fragment only renders. initView finds the widgets
 * and registers on the EventBus. addEvents then builds the adapter and makes the presenter the
 * handler for refresh, load-more, clicks on the empty layout, and the call, cancel and confirm
 * actions on each row. After that, the presenter drives the view through callBack, the visibility
 * switches and stopRefreshLayout. A posted INewOrderRefreshEventBus triggers the same refresh as a
 * pull-down.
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
import com.calrezo.sellermodule.order.adapter.NewOrderAdapter;
import com.calrezo.sellermodule.order.interfaces.INewOrderRefreshEventBus;
import com.calrezo.sellermodule.order.interfaces.INewOrderView;
import com.calrezo.sellermodule.order.presenter.NewOrderPresenter;
import com.calrezo.sellermodule.order.utils.EventUtil;
import com.calrezo.sellermodule.order.viewmodel.NeworderVM;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

@RequiresPresenter(NewOrderPresenter.class)
public class NewOrderFragment extends BaseCommonFragment<NewOrderPresenter> implements INewOrderView {
    private NetProgressBar netProgressBar; // 声明加载提示框
    private NewOrderPresenter presenter;
    private RefreshRecyclerView rl_neworder;
    private RecyclerView recyclerView;
    /**
     * Serves only as the adapter's first backing list; callBack passes new data to the adapter
     * without touching this field.
     */
    private List<NeworderVM> list = new ArrayList<>();
    private NewOrderAdapter adapter;
    private LinearLayout order_blank_layout;
    private TextView tv_blank_text;
    private TextView tv_refresh_text;

    @Override
    protected int getViewId() {
        return R.layout.fragment_order_neworder;
    }

    @Override
    public void initView(View view) {
        // 初始化根view
        EventUtil.register(this);
        getToolbar().setVisibility(View.GONE);
        presenter = getPresenter();
        netProgressBar = new NetProgressBar(getContext());
        order_blank_layout = (LinearLayout) view.findViewById(R.id.order_blank_layout);
        tv_blank_text = (TextView) view.findViewById(R.id.tv_blank_text);
        tv_refresh_text = (TextView) view.findViewById(R.id.tv_refresh_text);
        rl_neworder = (RefreshRecyclerView) view.findViewById(R.id.rl_neworder);
        // The adapter is created in addEvents rather than here, so callBack and any other use of
        // the adapter must wait until addEvents has run.
        recyclerView = (RecyclerView) rl_neworder.getContentView();
    }

    @Override
    public void addEvents() {
        // The same presenter listens for both gestures, which is why stopRefreshLayout ends both
        // states.
        rl_neworder.setOnLoadListener(presenter);
        rl_neworder.setOnRefreshListener(presenter);
        adapter = new NewOrderAdapter(getContext(), list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // The call, cancel and confirm actions on each row all reach the presenter through these
        // interfaces.
        adapter.setiCallPhone(presenter);
        adapter.setiNewOrderCancel(presenter);
        adapter.setiNewOrderDetermine(presenter);
        order_blank_layout.setOnClickListener(presenter);
    }
    @Subscribe
    public void onEvent(INewOrderRefreshEventBus newOrderRefreshEventBus) {
        showRefresh();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventUtil.unregister(this);
    }

    @Override
    public void callBack(List<NeworderVM> list) {
        adapter.setData(list);
    }

    @Override
    public void showRefresh() {
        // Passing true starts the refresh from code; the presenter receives it through the refresh
        // listener set in addEvents.
        rl_neworder.beginRefresh(true);
    }

    @Override
    public void visibilityRecyclerView() {
        rl_neworder.setVisibility(View.VISIBLE);
        order_blank_layout.setVisibility(View.GONE);
    }

    @Override
    public void visibilityBlank() {
        // Shows the empty layout instead of the list; tapping it reaches the presenter, which was
        // registered as its click listener in addEvents.
        order_blank_layout.setVisibility(View.VISIBLE);
        rl_neworder.setVisibility(View.GONE);
        tv_blank_text.setText("暂无您的新订单");
        tv_refresh_text.setText(R.string.order_click_refresh);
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
        // Ends both the refresh and the load-more state, because the same presenter drives both.
        rl_neworder.refreshComplete();
        rl_neworder.loadComplete();
    }

    @Override
    public void showToast() {
        MyToast.show(getContext(), R.string.order_toast_has_last_page);
    }
}
