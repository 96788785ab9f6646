/*
 * Shop search-result screen that hides the toolbar and shows three goods lists (on sale, sold out,
 * in warehouse) in a pager whose tabs come from a separate tab adapter. initView finds the views
 * and builds both adapters over the same fragment array. addEvents disables swiping, attaches the
 * pager adapter, links the tabs and hands tab-selection events to the presenter. CallBack only
 * stores and displays the keyword, and the choice button passes that keyword alone to the
 * presenter.
 */
package com.calrezo.sellermodule.search.view.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvirel.baseframework.mvp.interfaces.RequiresPresenter;
import com.calrezo.commonframework.common.base.BaseCommonActivity;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.goods.adapter.GoodsManagerTabAdapter;
import com.calrezo.sellermodule.goods.adapter.GoodsManagerViewPagerAdapter;
import com.calrezo.sellermodule.goods.view.ui.fragment.OnSaleGoodsListFragment;
import com.calrezo.sellermodule.goods.view.ui.fragment.SellOutGoodsListFragment;
import com.calrezo.sellermodule.goods.view.ui.fragment.StockGoodsListFragment;
import com.calrezo.sellermodule.order.utils.EventUtil;
import com.cyvirel.baseframework.common.ui.widget.SwitchScrollViewPager;
import com.calrezo.sellermodule.search.model.viewmodel.SearchCleanEventBus;
import com.calrezo.sellermodule.search.presenter.SearchThisShopPresenter;
import com.calrezo.sellermodule.search.view.interfaces.ISearchThisShopView;

import java.util.Arrays;

@RequiresPresenter(SearchThisShopPresenter.class)
public class SearchThisShopActivity extends BaseCommonActivity<SearchThisShopPresenter> implements ISearchThisShopView,View.OnClickListener {
    /**
     * Set from getPresenter() in initView; addEvents registers it as the tab listener, so the
     * presenter must be assigned by then.
     */
    private SearchThisShopPresenter presenter;
    private ImageView goback_iv;
    private TextView tv_result, tv_clean, tv_choice;
    /**
     * Null until CallBack assigns it; goToChoice receives it as is.
     */
    private String keyword;

    public String getKeyword(){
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
        getToolbar().setVisibility(View.GONE);
        presenter = getPresenter();
        goback_iv = (ImageView) findViewById(R.id.goback_iv);
        tv_result = (TextView) findViewById(R.id.tv_result);
        tv_clean = (TextView) findViewById(R.id.tv_clean);
        tv_choice = (TextView) findViewById(R.id.tv_choice);
        tabs = (TabLayout) findViewById(R.id.tabs);
        vp_view = (SwitchScrollViewPager) findViewById(R.id.vp_view);
        // FRAGMENTS and TITLES are field initializers, so they already hold values when initView
        // runs, even though they are declared at the end of the class.
        mGoodsManagerTabAdapter = new GoodsManagerTabAdapter(getSupportFragmentManager(),
                Arrays.asList(FRAGMENTS), TITLES);
        mGoodsManagerViewPagerAdapter = new GoodsManagerViewPagerAdapter(getSupportFragmentManager(), Arrays.asList(FRAGMENTS));
    }

    @Override
    public void addEvents() {
        goback_iv.setOnClickListener(this);
        tv_result.setOnClickListener(this);
        tv_clean.setOnClickListener(this);
        tv_choice.setOnClickListener(this);
        // With swiping turned off, pages change only through the tabs.
        vp_view.setPagingEnabled(false);
        vp_view.setAdapter(mGoodsManagerViewPagerAdapter);
        // A limit of 2 keeps both neighbours of the current page alive, so all three list
        // fragments stay loaded whichever one is shown.
        vp_view.setOffscreenPageLimit(2);
        // setupWithViewPager builds the tabs from the pager adapter first; the next two calls then
        // add the presenter as a listener and rebuild the tabs from the tab adapter.
        tabs.setupWithViewPager(vp_view);
        tabs.addOnTabSelectedListener(presenter);
        tabs.setTabsFromPagerAdapter(mGoodsManagerTabAdapter);



    }

    @Override
    public void CallBack(String keywork) {
        keyword = keywork;
        // Unlike the other search screens, the keyword is not passed to any list fragment here.
        tv_result.setText(keywork);
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == goback_iv.getId()||v.getId() == tv_result.getId()){
            finish();
        }else if(v.getId() == tv_clean.getId()){
            // Sends the clean event before closing this screen.
            EventUtil.sendEvent(new SearchCleanEventBus());
            finish();
        }else if(v.getId() == tv_choice.getId()){
            presenter.goToChoice(keyword);
        }

    }

    /**
     * Index i of FRAGMENTS goes with index i of TITLES, so both arrays need the same length and
     * order.
     */
    private final Fragment[] FRAGMENTS = new Fragment[]{new OnSaleGoodsListFragment(), new SellOutGoodsListFragment(), new StockGoodsListFragment()};
    private final String[] TITLES = new String[]{"出售中", "售罄的", "仓库中"};
    private TabLayout tabs;
    private GoodsManagerTabAdapter mGoodsManagerTabAdapter;
    /**
     * Declared as the pager subclass so that setPagingEnabled can be called in addEvents.
     */
    private SwitchScrollViewPager vp_view;
    private GoodsManagerViewPagerAdapter mGoodsManagerViewPagerAdapter;

}
