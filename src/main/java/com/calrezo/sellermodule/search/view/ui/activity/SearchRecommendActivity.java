/*
 * Shows recommended-goods search results for a keyword as two lists that share one container and
 * are switched by two toggle buttons. CallBack creates both SearchRecommendGoodsFragment instances
 * but adds only the on-sale one. The sold-out list is added the first time its button is tapped;
 * after that, switching only hides and shows. mFragment tracks the visible list and is returned by
 * getCurrentFragment. mOnSale's selected state is the flag the choice action passes to the
 * presenter.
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
import com.calrezo.sellermodule.goodsmanager.manager.view.fragment.SearchRecommendGoodsFragment;
import com.calrezo.sellermodule.order.utils.EventUtil;
import com.calrezo.sellermodule.search.model.viewmodel.SearchCleanEventBus;
import com.calrezo.sellermodule.search.presenter.RecommendPresenter;
import com.calrezo.sellermodule.search.view.interfaces.IRecommendView;

public class SearchRecommendActivity extends AbstractSearchActivity<RecommendPresenter> implements IRecommendView, View.OnClickListener {
    private ImageView goback_iv;
    private TextView tv_result;
    private TextView tv_clean;
    private TextView tv_choice;
    private TextView onSellOut;
    private TextView mOnSale;
    private SearchRecommendGoodsFragment mOnSaleGoodsListFragment;
    private SearchRecommendGoodsFragment mSellOutGoodsListFragment;
    /**
     * The list now on screen; it is null until CallBack runs, and switchContent uses it as the
     * fragment to hide.
     */
    public Fragment mFragment;
    private FragmentManager fragmentManager;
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
        return R.layout.activity_recommend;
    }

    @Override
    public void initView() {
        super.initView();
        hideToolbar();
        goback_iv = (ImageView) findViewById(R.id.goback_iv);
        tv_result = (TextView) findViewById(R.id.tv_result);
        tv_clean = (TextView) findViewById(R.id.tv_clean);
        tv_choice = (TextView) findViewById(R.id.tv_choice);
        mOnSale = (TextView) findViewById(R.id.on_recommend_sale);
        onSellOut = (TextView) findViewById(R.id.sell_recommend_out);
        fragmentManager = getSupportFragmentManager();
    }

    @Override
    public Fragment getCurrentFragment() {
        return mFragment;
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
        // The argument "1" goes with the on-sale list and "2" with the sold-out list.
        mOnSaleGoodsListFragment = SearchRecommendGoodsFragment.newInstance("1", keyword);
        mSellOutGoodsListFragment = SearchRecommendGoodsFragment.newInstance("2",keyword);
        tv_result.setText(keywork);
        // These selected flags set how the buttons look and also feed the boolean that operation()
        // sends.
        mOnSale.setSelected(true);
        onSellOut.setSelected(false);
        mFragment = mOnSaleGoodsListFragment;
        // Only the on-sale list is added at first; the sold-out one waits until its button is
        // tapped.
        fragmentManager.beginTransaction().add(R.id.goods_list_recommend_container, mOnSaleGoodsListFragment).commit();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == goback_iv.getId() || v.getId() == tv_result.getId()) {
            this.finish();
        } else if (v.getId() == tv_clean.getId()) {
            EventUtil.sendEvent(new SearchCleanEventBus());
            this.finish();
        } else if (v.getId() == tv_choice.getId()) {
            operation();
        } else if (v.getId() == mOnSale.getId()) {
            // The current fragment is passed as "from" so it gets hidden; tapping the button of
            // the list already shown changes nothing, because switchContent compares against
            // mFragment.
            clickItemOperation(true, false, mFragment, mOnSaleGoodsListFragment);
        } else if (v.getId() == onSellOut.getId()) {
            clickItemOperation(false, true, mFragment, mSellOutGoodsListFragment);
        }
    }

    /**
     * Sets both buttons' selected states and then swaps lists; the two flags are opposite at every
     * call site.
     */
    private void clickItemOperation(boolean isOnSale,boolean isOnSellOut, Fragment from, Fragment to){
        mOnSale.setSelected(isOnSale);
        onSellOut.setSelected(isOnSellOut);
        switchContent(from, to);
    }

    private void switchContent(Fragment from, Fragment to) {
        // The identity check stops a tap on the visible list's button from hiding that list.
        if (mFragment != to) {
            mFragment = to;
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // The first visit to a list adds it; later visits show the existing instance, so the
            // list is not rebuilt.
            if (!to.isAdded()){
                transaction.hide(from).add(R.id.goods_list_recommend_container, to).commit();
            } else {
                transaction.hide(from).show(to).commit();
            }
        }
    }

    private void operation() {
        // True when the on-sale button is selected, meaning the on-sale list is the one visible.
        presenter.goToChoice(mOnSale.isSelected(), keyword);
    }
}
