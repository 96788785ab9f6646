/*
 * Shows goods search results for a keyword in two tabs of SearchEAShareGoodsFragment, built with
 * status "0" for on sale and "1" for sold out. The presenter delivers the keyword through
 * CallBack, which builds both fragments, selects the on-sale tab and adds only that fragment. Tab
 * clicks then use switchContent to hide the visible fragment and add or show the other one, and
 * mFragment always holds the visible fragment. The choice button passes the selected tab and the
 * keyword to the presenter.
 */
package com.calrezo.sellermodule.search.view.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.goodsmanager.manager.view.fragment.SearchEAShareGoodsFragment;
import com.calrezo.sellermodule.order.utils.EventUtil;
import com.calrezo.sellermodule.search.model.viewmodel.SearchCleanEventBus;
import com.calrezo.sellermodule.search.presenter.CovenantPresenter;
import com.calrezo.sellermodule.search.view.interfaces.ICovenantView;

public class SearchEAActivity extends AbstractSearchActivity<CovenantPresenter> implements ICovenantView, View.OnClickListener {

    private TextView mOnSale, onSellOut;
    public Fragment mFragment;
    private ImageView goback_iv;
    private TextView tv_result;
    private TextView tv_clean;
    private TextView tv_choice;
    private FragmentManager fragmentManager;
    private SearchEAShareGoodsFragment mOnSaleGoodsListFragment;
    private SearchEAShareGoodsFragment mHistoricalGoodsListFragment;
    /**
     * Null until CallBack runs. getKeyword and operation read it.
     */
    private String keyword;

    public String getKeyword() {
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
        super.initView();
        hideToolbar();
        goback_iv = (ImageView) findViewById(R.id.goback_iv);
        tv_result = (TextView) findViewById(R.id.tv_result);
        tv_clean = (TextView) findViewById(R.id.tv_clean);
        tv_choice = (TextView) findViewById(R.id.tv_choice);
        mOnSale = (TextView) findViewById(R.id.on_covenant_sale);
        onSellOut = (TextView) findViewById(R.id.sell_covenant_out);

        fragmentManager = getSupportFragmentManager();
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

    /**
     * The tab fragments exist only after this runs, so the tab clicks depend on it having been
     * called.
     */
    @Override
    public void CallBack(String keywork) {
        this.keyword = keywork;
        tv_result.setText(keywork);

        mOnSaleGoodsListFragment = SearchEAShareGoodsFragment.newInstance("0", keywork);
        mHistoricalGoodsListFragment = SearchEAShareGoodsFragment.newInstance("1", keywork);

        mOnSale.setSelected(true);
        onSellOut.setSelected(false);
        mFragment = mOnSaleGoodsListFragment;
        // Only the on-sale fragment is added here. The sold-out one is added on its first switch.
        fragmentManager.beginTransaction().add(R.id.goods_list_covenant_container, mOnSaleGoodsListFragment).commit();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == goback_iv.getId() || v.getId() == tv_result.getId()) {
            finish();
        } else if (v.getId() == tv_clean.getId()) {
            EventUtil.sendEvent(new SearchCleanEventBus());
            finish();
        } else if (v.getId() == tv_choice.getId()) {
            operation();
        } else if (v.getId() == mOnSale.getId()) {
            // 上架中
            clickItemOperation(true, false, mFragment, mOnSaleGoodsListFragment);
        } else if (v.getId() == onSellOut.getId()) {
            // 已售罄
            clickItemOperation(false, true, mFragment, mHistoricalGoodsListFragment);

        }
    }

    @Override
    public Fragment getCurrentFragment() {
        return mFragment;
    }

    private void clickItemOperation(boolean isOnSale, boolean isSellOut, Fragment from, Fragment to) {
        mOnSale.setSelected(isOnSale);
        onSellOut.setSelected(isSellOut);
        switchContent(from, to);
    }


    private void switchContent(Fragment from, Fragment to) {
        // Tapping the visible tab only updates the selection state.
        if (mFragment != to) {
            mFragment = to;
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // Adding happens only the first time; after that the fragment is shown, so each
            // fragment is added once and keeps its state while hidden.
            if (!to.isAdded()) {    // 先判断是否被add过
                transaction.hide(from).add(R.id.goods_list_covenant_container, to).commit(); // 隐藏当前的fragment，add下一个到Activity中
            } else {
                transaction.hide(from).show(to).commit(); // 隐藏当前的fragment，显示下一个
            }

        }

    }

    /**
     * Description 上架再添加商品
     */
    private void operation() {
        // The selected state of the on-sale tab tells the presenter which list the choice applies
        // to.
        presenter.goToChoice(mOnSale.isSelected(), keyword);
    }


}
