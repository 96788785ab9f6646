/*
 * Shows keyword search results from the seller's own shop as three tabbed goods lists in a pager.
 * CallBack takes the keyword, builds one SearchOwnShopGoodsFragment per tab, keeps them in
 * FRAGMENTS and binds both adapters to the pager and tab layout. getCurrentFragment then looks up
 * the visible page in that array. initView has to run before addEvents and CallBack, because both
 * use the views it looks up. Clicks close the screen, broadcast a clean event first, or hand the
 * keyword to the presenter.
 */
package com.calrezo.sellermodule.search.view.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.goodsmanager.goods.adapter.GoodsManagerTabAdapter;
import com.calrezo.sellermodule.goodsmanager.goods.adapter.GoodsManagerViewPagerAdapter;
import com.calrezo.sellermodule.goodsmanager.manager.view.fragment.SearchOwnShopGoodsFragment;
import com.calrezo.sellermodule.order.utils.EventUtil;
import com.cyvirel.baseframework.common.ui.widget.SwitchScrollViewPager;
import com.calrezo.sellermodule.search.model.viewmodel.SearchCleanEventBus;
import com.calrezo.sellermodule.search.presenter.SearchThisShopPresenter;
import com.calrezo.sellermodule.search.view.interfaces.ISearchThisShopView;

import java.util.Arrays;

public class SearchOwnShopActivity extends AbstractSearchActivity<SearchThisShopPresenter>
        implements ISearchThisShopView, View.OnClickListener{
    private ImageView goback_iv;
    private TextView tv_result;
    private TextView tv_clean;
    private TextView tv_choice;
    private TabLayout tabs;
    private SwitchScrollViewPager vp_view;

    private SearchOwnShopGoodsFragment mSaleGoodsListFragment;
    private SearchOwnShopGoodsFragment mSellOutGoodsListFragment;
    private SearchOwnShopGoodsFragment mStockGoodsListFragment;
    /**
     * Null until CallBack runs; each index matches a pager position and the TITLES entry at the
     * same position.
     */
    private Fragment[] FRAGMENTS;
    private final String[] TITLES = {"出售中", "售罄的", "仓库中"};
    private GoodsManagerTabAdapter mGoodsManagerTabAdapter;
    private GoodsManagerViewPagerAdapter mGoodsManagerViewPagerAdapter;
    /**
     * Set only by CallBack, so the choice button passes null to the presenter if it is tapped
     * before then.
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
        return R.layout.activity_search_this_shop;
    }

    @Override
    public void initView() {
        super.initView();
        hideToolbar();
        goback_iv = (ImageView) findViewById(R.id.goback_iv);
        tv_result = (TextView) findViewById(R.id.tv_result);
        tv_clean = (TextView) findViewById(R.id.tv_clean);
        tv_choice = (TextView) findViewById(R.id.tv_choice);
        tabs = (TabLayout) findViewById(R.id.tabs);
        vp_view = (SwitchScrollViewPager) findViewById(R.id.vp_view);
    }

    @Override
    public Fragment getCurrentFragment() {
        Fragment f = null;
        // Before CallBack, FRAGMENTS is null and this access throws; the catch prints the trace
        // and the method returns null instead of failing.
        try {
            f = FRAGMENTS[vp_view.getCurrentItem()];
        } catch (Exception e) {
            e.printStackTrace();
        }
        return f;
    }

    @Override
    public void addEvents() {
        goback_iv.setOnClickListener(this);
        tv_result.setOnClickListener(this);
        tv_clean.setOnClickListener(this);
        tv_choice.setOnClickListener(this);
        // Swipe paging is turned off on the custom pager, so the page changes through the tabs.
        vp_view.setPagingEnabled(false);
    }

    /**
     * Each call builds new fragments and adapters for the given keyword and replaces the ones held
     * before.
     */
    @Override
    public void CallBack(String keywork) {
        keyword = keywork;
        tv_result.setText(keywork);

        // The type arguments "1", "2" and "3" go with the sale, sold-out and stock fields, in
        // TITLES order.
        mSaleGoodsListFragment = SearchOwnShopGoodsFragment.newInstance("1",keywork);
        mSellOutGoodsListFragment = SearchOwnShopGoodsFragment.newInstance("2",keywork);
        mStockGoodsListFragment = SearchOwnShopGoodsFragment.newInstance("3",keywork);
        FRAGMENTS = new Fragment[]{mSaleGoodsListFragment, mSellOutGoodsListFragment, mStockGoodsListFragment};
        mGoodsManagerTabAdapter = new GoodsManagerTabAdapter(getSupportFragmentManager(), Arrays.asList(FRAGMENTS), TITLES);
        mGoodsManagerViewPagerAdapter = new GoodsManagerViewPagerAdapter(getSupportFragmentManager(), Arrays.asList(FRAGMENTS));

        vp_view.setAdapter(mGoodsManagerViewPagerAdapter);
        // With three pages, a limit of 2 keeps every other page within range of the current one,
        // so all three fragments stay loaded.
        vp_view.setOffscreenPageLimit(2);
        tabs.setupWithViewPager(vp_view);
        // The presenter is registered directly as the tab-selection listener.
        tabs.addOnTabSelectedListener(presenter);
        // Runs after setupWithViewPager and rebuilds the tabs from the tab adapter, which was
        // given TITLES.
        tabs.setTabsFromPagerAdapter(mGoodsManagerTabAdapter);
    }

    @Override
    public void onClick(View v) {
        // Tapping the keyword text closes the screen, just as the back arrow does.
        if (v.getId() == goback_iv.getId() || v.getId() == tv_result.getId()) {
            this.finish();
        } else if (v.getId() == tv_clean.getId()) {
            // Clear broadcasts a SearchCleanEventBus through EventUtil before the screen finishes.
            EventUtil.sendEvent(new SearchCleanEventBus());
            this.finish();
        } else if (v.getId() == tv_choice.getId()) {
            presenter.goToChoice(keyword);
        }
    }
}
