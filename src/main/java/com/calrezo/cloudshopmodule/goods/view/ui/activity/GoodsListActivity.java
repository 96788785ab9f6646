/*
 * Hosts three goods-list fragments (sales, price, time) in a tabbed ViewPager under a custom
 * header with back, order and cart icons. A BadgeView over the cart icon is handed out through
 * getBadgeView, and each fragment writes the cart count into it. Coming back from any started
 * activity, or receiving a RefreshEvent, makes every fragment's presenter reload its first page.
 * The order of the fragments array must match the titles array and the index casts in the reload
 * methods.
 */
package com.calrezo.cloudshopmodule.goods.view.ui.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvirel.baseframework.mvp.interfaces.RequiresPresenter;
import com.calrezo.cloudshopmodule.R;
import com.calrezo.cloudshopmodule.common.view.BadgeView;
import com.calrezo.cloudshopmodule.goods.RefreshEvent;
import com.calrezo.cloudshopmodule.goods.adapter.GoodsListTabAdapter;
import com.calrezo.cloudshopmodule.goods.adapter.GoodsListViewPagerAdapter;
import com.calrezo.cloudshopmodule.goods.presenter.GoodsListPresenter;
import com.calrezo.cloudshopmodule.goods.view.ui.fragment.PriceGoodsListFragment;
import com.calrezo.cloudshopmodule.goods.view.ui.fragment.SalesGoodsListFragment;
import com.calrezo.cloudshopmodule.goods.view.ui.fragment.TimeGoodsListFragment;
import com.calrezo.commonframework.common.base.BaseCommonActivity;

import java.util.Arrays;

import org.greenrobot.eventbus.Subscribe;

/**
 * The generic argument types getPresenter() as GoodsListPresenter, and the header click handlers
 * use it for navigation.
 */
@RequiresPresenter(GoodsListPresenter.class)
public class GoodsListActivity extends BaseCommonActivity<GoodsListPresenter> {

    private ImageView mBack, mOrder, mShoppingCart;// 返回、订单、购物车
    private TabLayout mTabLayout;// 选项卡布局
    private ViewPager mViewPager;// 内容视图
    private View mTabView1, mTabView2, mTabView3;
    private TextView mTabTitle1, mTabTitle2, mTabTitle3;
    private GoodsListTabAdapter mGoodsListTabAdapter;
    private GoodsListViewPagerAdapter mGoodsListViewPagerAdapter;
    /**
     * Built once per activity instance and shared by both adapters; indexes 0, 1 and 2 are cast
     * back to their concrete classes when reloading, so changing the order means changing those
     * casts and titles too.
     */
    private final Fragment[] fragments = {
            new SalesGoodsListFragment(),
            new PriceGoodsListFragment(),
            new TimeGoodsListFragment()
    };

    /**
     * Tab labels, matched to fragments by index.
     */
    private final String[] titles = {
            "销量",
            "价格",
            "时间"
    };
    /**
     * Cart count badge; fragments change its text and visibility from outside through
     * getBadgeView.
     */
    private BadgeView mBadgeView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_list;
    }

    @Override
    protected int getCustomToolBarLayout() {
        return R.layout.header_goods_list;
    }

    @Override
    public void initView() {
        mBack = (ImageView) getCustomView().findViewById(R.id.back);
        mOrder = (ImageView) getCustomView().findViewById(R.id.order);
        mShoppingCart = (ImageView) getCustomView().findViewById(R.id.shopping_cart);
        // The badge shows "0" until a fragment reports a count through updateShoppingCartNum.
        mBadgeView = new BadgeView(this, mShoppingCart);
        mBadgeView.setText("0");
        mBadgeView.show();
        mTabLayout = (TabLayout) findViewById(R.id.tab_layout);
        mViewPager = (ViewPager) findViewById(R.id.view_pager);

        // Both adapters wrap the same fragment instances; only the tab adapter carries the titles.
        mGoodsListTabAdapter = new GoodsListTabAdapter(getSupportFragmentManager(), Arrays.asList(fragments), titles);
        mGoodsListViewPagerAdapter = new GoodsListViewPagerAdapter(getSupportFragmentManager(), Arrays.asList(fragments));
        mViewPager.setAdapter(mGoodsListViewPagerAdapter);
        // Keeps pages within two of the current one, which with three pages is all of them, so no
        // list is torn down while swiping.
        mViewPager.setOffscreenPageLimit(2);
        mTabLayout.setupWithViewPager(mViewPager);
        // Called after setupWithViewPager has linked tab selection to the pager, this rebuilds the
        // tabs from the tab adapter that holds the titles.
        mTabLayout.setTabsFromPagerAdapter(mGoodsListTabAdapter);
    }

    @Override
    public void addEvents() {
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPresenter().forwardToWebActivity();
            }
        });
        mShoppingCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPresenter().forwardToShoppingCartActivity();
            }
        });
    }

    /**
     * requestCode and resultCode are ignored: any result returning here reloads the first page of
     * all three lists.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ((SalesGoodsListFragment) fragments[0]).getPresenter().getFirstPageGoodsList();
        ((PriceGoodsListFragment) fragments[1]).getPresenter().getFirstPageGoodsList();
        ((TimeGoodsListFragment) fragments[2]).getPresenter().getFirstPageGoodsList();
    }

    /**
     * greenrobot EventBus calls this for each posted RefreshEvent while this activity is
     * registered; it does the same three-list reload as onActivityResult.
     */
    @Subscribe
    public void onEvent(RefreshEvent refreshEvent) {
        ((SalesGoodsListFragment) fragments[0]).getPresenter().getFirstPageGoodsList();
        ((PriceGoodsListFragment) fragments[1]).getPresenter().getFirstPageGoodsList();
        ((TimeGoodsListFragment) fragments[2]).getPresenter().getFirstPageGoodsList();
    }

    /**
     * Fragments reach this by casting getActivity() to GoodsListActivity, so their cart updates
     * only work while hosted here.
     */
    public BadgeView getBadgeView() {
        return mBadgeView;
    }
}
