/*
 * Shows in-shop search results in three goods tabs (on sale, sold out, in stock) and opens a
 * batch-operation screen for the current tab. initView binds the header and tab views, and
 * addEvents wires all seven to onClick and opens the on-sale tab. CallBack supplies the keyword
 * shown in the header. A tab click records its index in pos and swaps the matching fragment into
 * the list container. The operation button turns pos into two codes, which go to the presenter
 * with the keyword.
 */
package com.calrezo.sellermodule.search.view.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calrezo.commonframework.common.base.frame.SellerCommonActivity;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.goodsmanager.goods.adapter.GoodsManagerTabAdapter;
import com.calrezo.sellermodule.goodsmanager.goods.adapter.GoodsManagerViewPagerAdapter;
import com.calrezo.sellermodule.goodsmanager.goods.view.ui.fragment.OnSaleGoodsListFragment;
import com.calrezo.sellermodule.goodsmanager.goods.view.ui.fragment.SellOutGoodsListFragment;
import com.calrezo.sellermodule.goodsmanager.goods.view.ui.fragment.StockGoodsListFragment;
import com.calrezo.sellermodule.order.utils.EventUtil;
import com.calrezo.sellermodule.search.model.viewmodel.SearchCleanEventBus;
import com.calrezo.sellermodule.search.presenter.SearchThisShopPresenter;
import com.calrezo.sellermodule.search.view.interfaces.ISearchThisShopView;
import com.orhanobut.logger.Logger;

/**
 * Function: 在本店搜索
 */
public class SearchThisShopActivity2 extends SellerCommonActivity<SearchThisShopPresenter>
        implements ISearchThisShopView, View.OnClickListener {

    private ImageView goback_iv;//返回键

    private GoodsManagerTabAdapter mGoodsManagerTabAdapter;
    private GoodsManagerViewPagerAdapter mGoodsManagerViewPagerAdapter;
    /**
     * Local copy of the base class's presenter, filled in initView; operation() uses it, so
     * initView must run before any click reaches operation.
     */
    private SearchThisShopPresenter presenter;

    private TextView tv_result;//点击搜索的内容
    private TextView tv_clean;//清除的关闭按钮
    private TextView tv_choice;//删除已选择，立即操作
    private TextView mOnSale;//在售
    private TextView onSellOut;//已售馨
    private TextView onStock;//仓库中

    /**
     * Each tab's fragment is built once, when the activity is built, and the same instance is
     * swapped back in on later tab clicks; the on-sale list gets the argument 6.
     */
    private OnSaleGoodsListFragment mOnSaleGoodsListFragment = OnSaleGoodsListFragment.newInstance(6);
    private SellOutGoodsListFragment mSellOutGoodsListFragment = new SellOutGoodsListFragment();
    private StockGoodsListFragment mStockGoodsListFragment = new StockGoodsListFragment();
    private String keyword;//关键字
    /**
     * Index of the selected tab: 0 on sale, 1 sold out, 2 in stock; it starts at 0 to match the
     * tab that addEvents opens.
     */
    int pos   = 0;
    public String getKeyword() {
        return keyword;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_this_shop2;
    }

    @Override
    public void initView() {
        hideToolbar();
        presenter = super.presenter;
        goback_iv = findViewById(R.id.goback_iv);
        tv_result = findViewById(R.id.tv_result);
        tv_clean = findViewById(R.id.tv_clean);
        tv_choice = findViewById(R.id.tv_choice);
        mOnSale = findViewById(R.id.on_recommend_sale);
        onSellOut = findViewById(R.id.sell_recommend_out);
        onStock = findViewById(R.id.sell_stock);
    }

    @Override
    public void addEvents() {
        goback_iv.setOnClickListener(this);
        tv_result.setOnClickListener(this);
        tv_clean.setOnClickListener(this);
        tv_choice.setOnClickListener(this);
        mOnSale.setOnClickListener(this);
        onSellOut.setOnClickListener(this);
        onStock.setOnClickListener(this);

        // The on-sale tab opens by default without a click, so pos keeps its initial 0.
        mOnSale.setSelected(true);
        clickItemOperation(true,false,false,mOnSaleGoodsListFragment);
    }


    /**
     * 回调获取内容
     */
    @Override
    public void CallBack(String keywork) {
        // Stored so that operation() can pass the same keyword on to the batch-operation request;
        // it stays null until this callback runs.
        keyword = keywork;
        tv_result.setText(keywork);
    }


    @Override
    public void onClick(View v) {
        // Tapping the keyword text also closes the page, so the user goes back to edit the search.
        if (v.getId() == goback_iv.getId() || v.getId() == tv_result.getId()) {//返回
            finish();
        } else if (v.getId() == tv_clean.getId()) {//清除关闭
            // The clean event is posted before finish() so that listeners can clear the search
            // state as this page closes.
            EventUtil.sendEvent(new SearchCleanEventBus());
            finish();
        } else if (v.getId() == tv_choice.getId()) {//立即操作
            operation();
        } else if (v.getId() == mOnSale.getId()) {//在售
            pos = 0;
            clickItemOperation(true,false,false,mOnSaleGoodsListFragment);
        } else if (v.getId() == onSellOut.getId()) {//已售馨
            pos = 1;
            clickItemOperation(false,true,false,mSellOutGoodsListFragment);
        } else if (v.getId() == onStock.getId()) {//仓库中
            pos = 2;
            clickItemOperation(false,false,true,mStockGoodsListFragment);
        }
    }



    /**
     * Marks only the given tab as selected, then replaces whatever fragment is in the list
     * container with the given one.
     */
    private void clickItemOperation(boolean ismOnSale,boolean isonSellOut,boolean isonStock,Fragment fragment) {
        mOnSale.setSelected(ismOnSale);
        onSellOut.setSelected(isonSellOut);
        onStock.setSelected(isonStock);
        // commitAllowingStateLoss lets the swap go through even after the activity's state has
        // been saved, where a plain commit would throw.
        getSupportFragmentManager().beginTransaction().replace(R.id.goods_list_recommend_container, fragment).commitAllowingStateLoss();
    }

    //选择后的操作
    private void operation() {
        // Maps pos to the pair passed to goToChoice: 0 gives (4, 4), 1 gives (5, 5), 2 gives (6,
        // 3). Any other pos leaves both at -1.
        int constant = -1;
        int batchType = -1;
        if (pos == 0) {//在售
            constant = 4;
            batchType = 4;
        } else if (pos == 1) {//已售馨
            constant = 5;
            batchType = 5;

        } else if (pos == 2) {//仓库中
            Logger.e("TAGDGADGJSAH仓库中~~~~~");
            constant = 6;
            batchType = 3;
        }
        presenter.goToChoice(constant,batchType,keyword);
    }
}
