/*
 * Lists the user's bank cards so one can be picked for a withdrawal. callBack replaces the
 * adapter's rows with the list in an ExtractMoneyListVM. A tap on a row reports the card's url,
 * id, bank name and number, which go to presenter.goBackExtractMoney. finishActivity lets the
 * presenter close the screen.
 */
package com.calrezo.sellermodule.finance.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.calrezo.commonframework.common.base.frame.SellerCommonActivity;
import com.calrezo.commonframework.common.base.frame.ToolBarModel;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.finance.adapter.ChooseBankCardAdapter;
import com.calrezo.sellermodule.finance.interfaces.IChooseBankCard;
import com.calrezo.sellermodule.finance.interfaces.IChooseBankCardView;
import com.calrezo.sellermodule.finance.presenter.ChooseBankCardPresenter;
import com.calrezo.sellermodule.finance.viewmodel.ExtractMoneyListVM;
import com.calrezo.sellermodule.finance.viewmodel.MyBankCardVM;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择银行卡
 */

public class ChooseBankCardActivity extends SellerCommonActivity<ChooseBankCardPresenter> implements IChooseBankCardView{

    private RecyclerView recyclerView;
    /**
     * Starts empty and is handed to the adapter in initView, so the list shows no rows until
     * callBack supplies data.
     */
    private List<MyBankCardVM> list = new ArrayList<>();
    private ChooseBankCardAdapter adapter;
    @Override
    protected void setToolbarTitle(ToolBarModel toolBarModel) {
        toolBarModel.centerText = getString(R.string.finance_choose_bank_card);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_finance_choose_bank_card;
    }

    @Override
    public void initView() {
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView_choose_bank);
        adapter = new ChooseBankCardAdapter(this,list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void addEvents() {
        // Relies on initView having created adapter already; if it runs first, adapter is still
        // null.
        adapter.setiChooseBankCard(new IChooseBankCard() {
            @Override
            public void iChooseBankCard(String url, String cardId, String bankName, String cardNum) {
                presenter.goBackExtractMoney(url,cardId,bankName,cardNum);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void callBack(ExtractMoneyListVM list) {
        // A null result is ignored and the current rows stay.
        if (list != null){
            adapter.setData(list.getList());
        }
    }

    @Override
    public void finishActivity() {
        finish();
    }
}
