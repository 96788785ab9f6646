/*
 * Hosts three goods-list pages in a tabbed ViewPager and passes a picked classification filter to
 * whichever page is showing. The pages are created once in the fragments array, and both adapters
 * and the index-based getters share those same instances. On each resume the presenter is asked
 * three times for classification data. The look-for label opens the activity's classification menu
 * for the current page using the static menu lists and totals, and onFilterClassify applies the
 * chosen tag to the current page and reloads its first page. addEvents relies on initView having
 * already set mLookFor and mViewPager.
 */
package com.calrezo.sellermodule.goods.view.ui.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.cyvirel.baseframework.mvp.interfaces.RequiresPresenter;
import com.calrezo.commonframework.common.base.BaseCommonFragment;
import com.calrezo.commonframework.common.base.store.StoreInfo;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.goods.adapter.GoodsManagerTabAdapter;
import com.calrezo.sellermodule.goods.adapter.GoodsManagerViewPagerAdapter;
import com.calrezo.sellermodule.goods.model.viewmodel.GoodsClassifyListViewModel;
import com.calrezo.sellermodule.goods.model.viewmodel.GoodsClassifyViewModel;
import com.calrezo.sellermodule.goods.presenter.GoodsManagerPresenter;
import com.calrezo.sellermodule.goods.view.interfaces.GoodsManagerView;
import com.calrezo.sellermodule.goods.view.ui.activity.GoodsManagerActivity2;

import java.util.Arrays;
import java.util.List;

@RequiresPresenter(GoodsManagerPresenter.class)
public class OwnGoodsListFragment extends BaseCommonFragment<GoodsManagerPresenter> implements GoodsManagerView {

    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    /**
     * Tab titles, matched to the fragments array by index.
     */
    private final String[] titles = new String[]{"出售中", "售罄的", "仓库中"};
    /**
     * Order here fixes the page index, so it must match the casts in the three getters and the
     * position branches in addEvents and onFilterClassify (0 on-sale, 1 sell-out, 2 stock).
     */
    private final Fragment[] fragments = new Fragment[]{new OnSaleGoodsListFragment(), new SellOutGoodsListFragment(), new StockGoodsListFragment()};
    private GoodsManagerTabAdapter mGoodsManagerTabAdapter;
    private GoodsManagerViewPagerAdapter mGoodsManagerViewPagerAdapter;
    private TextView mLookFor;
    /**
     * Public static, so shared by every instance; nothing in this class assigns these lists or
     * totals, and the click handler passes them on as they are, null included.
     */
    public static List<GoodsClassifyViewModel> mMenuDataOfOnSale;
    public static List<GoodsClassifyViewModel> mMenuDataOfSellout;
    public static List<GoodsClassifyViewModel> mMenuDataOfStock;
    public static String mTotalGoodsNumOfOnSale;
    public static String mTotalGoodsNumOfSellout;
    public static String mTotalGoodsNumOfStock;

    public ViewPager getViewPager() {
        return mViewPager;
    }

    @Override
    protected int getViewId() {
        return R.layout.goods_manager_list;
    }

    public OnSaleGoodsListFragment getOnSaleGoodsListFragment() {
        return (OnSaleGoodsListFragment) fragments[0];
    }

    public SellOutGoodsListFragment getSellOutGoodsListFragment() {
        return (SellOutGoodsListFragment) fragments[1];
    }

    public StockGoodsListFragment getStockGoodsListFragment() {
        return (StockGoodsListFragment) fragments[2];
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume rather than once, so the classification data is fetched again each
        // time the fragment returns to the foreground.
        getPresenter().getClassifyOfGoodsList("2", "1");
        getPresenter().getClassifyOfGoodsList("2", "2");
        getPresenter().getClassifyOfGoodsList("2", "3");
    }

    @Override
    public void initView(View view) {
        getToolbar().setVisibility(View.GONE);

        if (view != null) {
            mTabLayout = (TabLayout) view.findViewById(R.id.tab_layout);
            mViewPager = (ViewPager) view.findViewById(R.id.view_pager);

            // The tab adapter and the pager adapter wrap the same fragment list; the tab adapter
            // also carries the titles.
            mGoodsManagerTabAdapter = new GoodsManagerTabAdapter(getChildFragmentManager(), Arrays.asList(fragments), titles);
            mGoodsManagerViewPagerAdapter = new GoodsManagerViewPagerAdapter(getChildFragmentManager(), Arrays.asList(fragments));
            mViewPager.setAdapter(mGoodsManagerViewPagerAdapter);
            // A limit of 2 on each side of the current page keeps all three pages alive, so
            // switching tabs never tears a list down.
            mViewPager.setOffscreenPageLimit(2);
            mTabLayout.setupWithViewPager(mViewPager);
            // Rebuilds the tabs from the tab adapter after linking, so the tabs take their labels
            // from titles.
            mTabLayout.setTabsFromPagerAdapter(mGoodsManagerTabAdapter);

            mLookFor = (TextView) view.findViewById(R.id.look_for);
        }

    }

    @Override
    public void addEvents() {
        //查找
        mLookFor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The page index picks which menu data to show; the cast requires this fragment to
                // be hosted by GoodsManagerActivity2.
                int position = mViewPager.getCurrentItem();
                if (position == 0) {
                    ((GoodsManagerActivity2) getActivity()).showGoodsClassifyListMenu(mMenuDataOfOnSale, mTotalGoodsNumOfOnSale);
                } else if (position == 1) {
                    ((GoodsManagerActivity2) getActivity()).showGoodsClassifyListMenu(mMenuDataOfSellout, mTotalGoodsNumOfSellout);
                } else if (position == 2) {
                    ((GoodsManagerActivity2) getActivity()).showGoodsClassifyListMenu(mMenuDataOfStock, mTotalGoodsNumOfStock);
                }
            }
        });
    }

    @Override
    public void onFilterClassify(GoodsClassifyViewModel goodsClassifyViewModel) {
        if (goodsClassifyViewModel != null) {
            String tagId = goodsClassifyViewModel.getTagId();
            int position = mViewPager.getCurrentItem();

            // Takes the page from the adapter for the current position rather than from the
            // fragments array, and casts it by position in the branches below.
            Fragment fragment = (Fragment) mGoodsManagerViewPagerAdapter.instantiateItem(mViewPager, position);

            if (position == 0) {
                OnSaleGoodsListFragment onSaleGoodsListFragment = (OnSaleGoodsListFragment) fragment;
                onSaleGoodsListFragment.setTagId(tagId);
                onSaleGoodsListFragment.getFirstPageGoodsList();
            } else if (position == 1) {
                SellOutGoodsListFragment sellOutGoodsListFragment = (SellOutGoodsListFragment) fragment;
                sellOutGoodsListFragment.setTagId(tagId);
                sellOutGoodsListFragment.getFirstPageGoodsList();
            } else if (position == 2) {
                StockGoodsListFragment stockGoodsListFragment = (StockGoodsListFragment) fragment;
                stockGoodsListFragment.setTagId(tagId);
                stockGoodsListFragment.getFirstPageGoodsList();
            }

            // An empty tag name leaves the previous label in place, while the tag id is still
            // applied above.
            String tagName = goodsClassifyViewModel.getTagName();
            if (!TextUtils.isEmpty(tagName)) {
                mLookFor.setText(tagName);
            }
        }

    }

    /**
     * Empty bodies that only satisfy GoodsManagerView; this fragment acts only on
     * onFilterClassify.
     */
    @Override
    public void setStoreInfo(StoreInfo storeInfo) {

    }

    @Override
    public void appendData(GoodsClassifyListViewModel goodsClassifyListViewModel) {

    }

    @Override
    public void clearData() {

    }
}
