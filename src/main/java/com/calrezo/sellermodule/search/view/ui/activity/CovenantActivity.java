/*
 * Search-result screen that hides the toolbar and switches one container between an on-sale goods
 * list and a historical goods list using two tab labels. initView finds the views and shows the
 * on-sale list. addEvents then wires every view to onClick, so it relies on initView having
 * assigned them first. CallBack stores the incoming keyword, passes it to the on-sale list and
 * displays it. The choice button sends the presenter a number pair that depends on which tab is
 * selected, together with that keyword.
 */
package com.calrezo.sellermodule.search.view.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvirel.baseframework.mvp.interfaces.RequiresPresenter;
import com.calrezo.commonframework.common.base.BaseCommonActivity;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.goods.view.ui.fragment.HistoricalGoodsListFragment;
import com.calrezo.sellermodule.goods.view.ui.fragment.OnSaleGoodsListFragment;
import com.calrezo.sellermodule.order.utils.EventUtil;
import com.calrezo.sellermodule.search.model.viewmodel.SearchCleanEventBus;
import com.calrezo.sellermodule.search.presenter.CovenantPresenter;
import com.calrezo.sellermodule.search.view.interfaces.ICovenantView;

@RequiresPresenter(CovenantPresenter.class)
public class CovenantActivity extends BaseCommonActivity<CovenantPresenter> implements ICovenantView ,View.OnClickListener{
    /**
     * Assigned in initView from getPresenter(); operation() uses it, so it is null until initView
     * has run.
     */
    private CovenantPresenter presenter;
    private ImageView goback_iv;
    private TextView tv_result, tv_clean, tv_choice, mOnSale, onSellOut;
    /**
     * Both list fragments are created once per activity instance and reused, so switching tabs
     * re-attaches the same instance rather than a new one.
     */
    private OnSaleGoodsListFragment mOnSaleGoodsListFragment = new OnSaleGoodsListFragment();
    private HistoricalGoodsListFragment mHistoricalGoodsListFragment = new HistoricalGoodsListFragment();
    private  int constant;
    /**
     * Stays null until CallBack runs, so getKeyword and goToChoice can receive null before then.
     */
    private String keyword;

    public  String getKeyword(){
        return keyword;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_covenant;
    }

    @Override
    public void initView() {
        getToolbar().setVisibility(View.GONE);
        presenter = getPresenter();
        goback_iv = (ImageView) findViewById(R.id.goback_iv);
        tv_result = (TextView) findViewById(R.id.tv_result);
        tv_clean = (TextView) findViewById(R.id.tv_clean);
        tv_choice = (TextView) findViewById(R.id.tv_choice);
        mOnSale = (TextView) findViewById(R.id.on_covenant_sale);
        onSellOut = (TextView) findViewById(R.id.sell_covenant_out);
        // Starts with the on-sale tab selected, which is the state operation() reads when the user
        // has not switched tabs.
        clickItemOperation(true, false, mOnSaleGoodsListFragment);
    }

    @Override
    public void addEvents() {
        goback_iv.setOnClickListener(this);
        tv_result.setOnClickListener(this);
        tv_clean.setOnClickListener(this);
        tv_choice.setOnClickListener(this);
        mOnSale.setOnClickListener(this);
        onSellOut.setOnClickListener(this);

    }
    @Override
    public void CallBack(String keywork) {
        keyword = keywork;
        // Only the on-sale fragment is given the keyword here.
        mOnSaleGoodsListFragment.setKeyWord(keyword);
        tv_result.setText(keywork);
    }

    @Override
    public void onClick(View v) {
        // The back icon and the keyword text both just close this screen.
        if(v.getId() == goback_iv.getId()||v.getId() == tv_result.getId()){
            finish();
        }else if(v.getId() == tv_clean.getId()){
            // The clean event is posted before finishing, so it goes out while this activity still
            // exists.
            EventUtil.sendEvent(new SearchCleanEventBus());
            finish();
        }else if(v.getId() == tv_choice.getId()){
            operation();
        }else if(v.getId() == mOnSale.getId()){
            clickItemOperation(true, false, mOnSaleGoodsListFragment);
        }else if(v.getId() == onSellOut.getId()){
            clickItemOperation(false, true, mHistoricalGoodsListFragment);
        }

    }

    /**
     * Callers pass opposite flags, so exactly one label looks selected; commitAllowingStateLoss
     * lets the swap go through even after state is saved, though such a change may not survive a
     * restore.
     */
    private void clickItemOperation(boolean isOnSale, boolean isOnSellOut,Fragment fragment) {
        mOnSale.setSelected(isOnSale);
        onSellOut.setSelected(isOnSellOut);

        getSupportFragmentManager().beginTransaction().replace(R.id.goods_list_covenant_container, fragment).commitAllowingStateLoss();
    }

    private void operation() {
        int batchType;
        // The on-sale label's selected state is the only tab state kept: selected gives constant 2
        // and batchType 4, otherwise constant 3 and batchType 3.
        if(mOnSale.isSelected()){
             constant = 2;
            batchType = 4;
        }else{
            constant = 3;
            batchType = 3;
        }
        presenter.goToChoice(constant, batchType, keyword);

    }
}
