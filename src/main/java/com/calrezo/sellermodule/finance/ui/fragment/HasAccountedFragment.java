/*
 * Lists the entries already credited to the account as a pull-to-refresh list with load-more, and
 * shows a blank message when the list is empty. The presenter is wired in as the refresh,
 * load-more and blank-area click listener. It calls back to fill the adapter, toggle between the
 * list and the blank view, end the refresh animation and show a last-page toast. iStateJump sends
 * an entry's DepositDetailSchemaVM to presenter.goToDetails.
 */
package com.calrezo.sellermodule.finance.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvirel.baseframework.common.ui.widget.refreshView.RefreshRecyclerView;
import com.cyvirel.baseframework.common.view.MyToast;
import com.calrezo.commonframework.common.base.frame.SellerCommonFragment;
import com.calrezo.commonframework.view.NetProgressBar;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.finance.adapter.HasAccountedAdapter;
import com.calrezo.sellermodule.finance.interfaces.IHasAccountedView;
import com.calrezo.sellermodule.finance.interfaces.IStateJump;
import com.calrezo.sellermodule.finance.presenter.HasAccountedPresenter;
import com.calrezo.sellermodule.finance.viewmodel.DepositDetailSchemaVM;
import com.calrezo.sellermodule.finance.viewmodel.HasAccountedVM;

import java.util.ArrayList;
import java.util.List;

//已入账明细

public class HasAccountedFragment extends SellerCommonFragment<HasAccountedPresenter> implements IHasAccountedView {
    private RefreshRecyclerView rl_hasAccounted;
    private NetProgressBar netProgressBar;
    private LinearLayout order_blank_layout;
    private TextView tv_blank_text;
    /**
     * Starts empty and only seeds the adapter; the presenter's data replaces it through callBack.
     */
    private List<HasAccountedVM> list = new ArrayList<>();
    private HasAccountedAdapter adapter;
    private RecyclerView recyclerView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_finance_has_accounted;
    }

    @Override
    protected boolean initContentBinding(LayoutInflater layoutInflater) {
        return false;
    }

    @Override
    public void initView(View view) {
        setToolbarVisible(false);
        netProgressBar = new NetProgressBar(getContext());
        order_blank_layout = (LinearLayout) view.findViewById(R.id.order_blank_layout);
        tv_blank_text = (TextView) view.findViewById(R.id.tv_blank_text);
        rl_hasAccounted = (RefreshRecyclerView) view.findViewById(R.id.rl_hasAccounted);
        // getContentView returns the RecyclerView inside the refresh widget so it can be
        // configured in addEvents.
        recyclerView = rl_hasAccounted.getContentView();

    }

    @Override
    public void addEvents() {
        // This relies on initView having assigned the widgets first. The presenter handles both
        // pull-down refresh and load-more itself.
        rl_hasAccounted.setOnLoadListener(presenter);
        rl_hasAccounted.setOnRefreshListener(presenter);

        adapter = new HasAccountedAdapter(getContext(),list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.setiStateJump(iStateJump);
        // A tap on the blank layout is also passed to the presenter.
        order_blank_layout.setOnClickListener(presenter);
    }
    /**
     * A field initializer, so it is ready before addEvents passes it to the adapter. presenter is
     * looked up only when an entry is tapped.
     */
    IStateJump iStateJump = new IStateJump() {
        @Override
        public void jump(DepositDetailSchemaVM depositDetailSchemaVM) {
            presenter.goToDetails(depositDetailSchemaVM);
        }
    };
    @Override
    public void callBack(List<HasAccountedVM> list) {
        // After the new data is set, the adapter is told explicitly that the whole data set
        // changed, so every row is rebound.
        adapter.setData(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showProgressBar() {
        // The refresh header doubles as the loading indicator, so dismissProgressBar is left empty
        // and stopRefreshLayout ends loading instead.
        rl_hasAccounted.beginRefresh(true);
    }

    @Override
    public void dismissProgressBar() {
    }

    @Override
    public void stopRefreshLayout() {
        // Both indicators are closed because either a refresh or a load-more may have started the
        // request.
        rl_hasAccounted.refreshComplete();
        rl_hasAccounted.loadComplete();
    }

    @Override
    public void visibilityRecyclerView() {
        rl_hasAccounted.setVisibility(View.VISIBLE);
        order_blank_layout.setVisibility(View.GONE);
    }

    @Override
    public void visibilityBlank() {
        // The blank layout and the list are toggled as a pair, and the message is set each time
        // the blank view is shown.
        order_blank_layout.setVisibility(View.VISIBLE);
        rl_hasAccounted.setVisibility(View.GONE);
        tv_blank_text.setText("暂无已入账明细");
    }

    @Override
    public void showToast() {
        MyToast.show(getContext(), R.string.order_toast_has_last_page);
    }
}
