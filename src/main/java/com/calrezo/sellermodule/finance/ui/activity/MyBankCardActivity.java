/*
 * Shows the user's bank cards in a vertical RecyclerView and reloads or closes itself when
 * EventBus events arrive. The adapter starts on an empty list, and the presenter delivers cards
 * through callBack. The presenter is also set as the adapter's handler for adding and unbinding
 * cards, so row actions go straight back to it. NetProgressUtil drives the loading indicator.
 */
package com.calrezo.sellermodule.finance.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.calrezo.commonframework.common.base.frame.SellerCommonActivity;
import com.calrezo.commonframework.common.base.frame.ToolBarModel;
import com.calrezo.commonframework.view.NetProgressBar;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.finance.adapter.MyBankCardAdapter2;
import com.calrezo.sellermodule.finance.financeutils.NetProgressUtil;
import com.calrezo.sellermodule.finance.interfaces.IMyBankCardAView;
import com.calrezo.sellermodule.finance.model.FinishAddBankCardEventBus;
import com.calrezo.sellermodule.finance.model.FinishEventBus;
import com.calrezo.sellermodule.finance.presenter.MyBankCardPresenter;
import com.calrezo.sellermodule.finance.viewmodel.MyBankCardTypeVM;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class MyBankCardActivity extends SellerCommonActivity<MyBankCardPresenter>
        implements IMyBankCardAView {
    private RecyclerView rl_myBankCard;
    private MyBankCardAdapter2 adapter;
    /**
     * Empty list handed to the adapter at creation; later data comes in through callBack and does
     * not fill this list.
     */
    private List<MyBankCardTypeVM> list = new ArrayList<>();
    private NetProgressBar netProgressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_finance_my_bank_card;
    }

    @Override
    protected void setToolbarTitle(ToolBarModel toolBarModel) {
        toolBarModel.centerText = getString(R.string.finance_my_bankcard);
    }

    @Override
    public void initView() {
        netProgressBar = new NetProgressBar(this);
        rl_myBankCard = (RecyclerView) findViewById(R.id.rl_myBankCard);
        adapter = new MyBankCardAdapter2(this,list);
        rl_myBankCard.setLayoutManager(new LinearLayoutManager(this));
        rl_myBankCard.setAdapter(adapter);

    }

    @Override
    public void addEvents() {
        adapter.setiGotoAddBankCard(presenter);
        adapter.setiUnBind(presenter);
    }

    @Override
    public void callBack(List<MyBankCardTypeVM> list) {
        // Replaces the adapter's data, then redraws every row.
        adapter.setDate(list);
        adapter.notifyDataSetChanged();
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onEvent(FinishEventBus finish){
        // A FinishEventBus post refreshes the screen by asking the presenter to fetch the cards
        // again; the new data comes back through callBack.
        presenter.networkRequest();
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onEvent(FinishAddBankCardEventBus finish){
        // A FinishAddBankCardEventBus post closes this screen instead of refreshing it.
        this.finish();
    }

    @Override
    public void showLoading() {
        NetProgressUtil.show(netProgressBar);
    }

    @Override
    public void hideLoading() {
        NetProgressUtil.dismiss(netProgressBar);
    }
}
