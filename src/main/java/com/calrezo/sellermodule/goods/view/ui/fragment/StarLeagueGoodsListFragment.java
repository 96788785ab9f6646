/*
 * Shows a two-page goods screen: a TabLayout bound to a ViewPager whose pages are an on-sale list
 * fragment at index 0 and a historical list fragment at index 1. On every resume it asks the
 * presenter for category lists, and the replies arrive in appendData, which keeps them in static
 * fields chosen by a type code. The look-for label opens the host activity's category menu with
 * the list for the page now showing. onFilterClassify pushes a chosen category's tag id into that
 * page's fragment and reloads its first page. The current page index picks the branch throughout,
 * so the order of fragments, titles and these branches must stay in step.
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
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.goods.adapter.GoodsManagerTabAdapter;
import com.calrezo.sellermodule.goods.adapter.GoodsManagerViewPagerAdapter;
import com.calrezo.sellermodule.goods.model.viewmodel.GoodsClassifyListViewModel;
import com.calrezo.sellermodule.goods.model.viewmodel.GoodsClassifyViewModel;
import com.calrezo.sellermodule.goods.presenter.GoodsManagerPresenter;
import com.calrezo.sellermodule.goods.view.interfaces.GoodsClassifyManagerView;
import com.calrezo.sellermodule.goods.view.ui.activity.GoodsManagerActivity2;

import java.util.Arrays;
import java.util.List;

/**
 *
 * 类描述：商品管理首页列表展示界面
 */

@RequiresPresenter(GoodsManagerPresenter.class)
public class StarLeagueGoodsListFragment extends BaseCommonFragment<GoodsManagerPresenter> implements GoodsClassifyManagerView {

    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    private View mLine;
    private TextView mLookFor;


    //选项卡适配器
    private GoodsManagerTabAdapter mGoodsManagerTabAdapter;
    //选项页适配器
    private GoodsManagerViewPagerAdapter mGoodsManagerViewPagerAdapter;

    //用于在vp中显示的Fragment集合和与选项卡对应的标题文字
    private final Fragment[] fragments = new Fragment[]{
            new OnSaleGoodsListFragment(), new HistoricalGoodsListFragment()
    };
    /**
     * Titles pair with the fragments array by position, so index 0 labels the on-sale page and
     * index 1 the historical page.
     */
    private final String[] titles = new String[]{
            "出售中", "历史商品"
    };


    /**
     * 搜索栏显示的类别和与之对应的类别总数量
     */
    public static List<GoodsClassifyViewModel> mMenuDataOfOnSale;
    /**
     * Static, so every instance of this fragment shares these values; each list stays null until
     * appendData receives the matching type, and the click handler passes whatever is held at that
     * moment, null included.
     */
    public static List<GoodsClassifyViewModel> mMenuDataOfHistorical;
    public static String mTotalGoodsNumOfOnSale;
    public static String mTotalGoodsNumOfHistorical;



    @Override
    protected int getViewId() {
        return R.layout.goods_manager_list;
    }

    /**
     * Casts by position, so it depends on the fragments array keeping the on-sale fragment first.
     */
    public OnSaleGoodsListFragment getOnSaleGoodsListFragment() {
        return (OnSaleGoodsListFragment) fragments[0];
    }

    public HistoricalGoodsListFragment getHistoricalGoodsListFragment() {
        return (HistoricalGoodsListFragment) fragments[1];
    }

    public ViewPager getViewPager() {
        return mViewPager;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on each resume so the menu data is fetched again after returning to this screen;
        // the two calls differ only in their second argument, and both replies land in appendData.
        getPresenter().getClassifyOfGoodsList("1","1");
        getPresenter().getClassifyOfGoodsList("1","2");
    }

    @Override
    public void initView(View view) {
        getToolbar().setVisibility(View.GONE);
        if (view != null) {

            mTabLayout = (TabLayout) view.findViewById(R.id.tab_layout);
            mViewPager = (ViewPager) view.findViewById(R.id.view_pager);
            mLine = (View) view.findViewById(R.id.line);
            mLookFor = (TextView) view.findViewById(R.id.look_for);


            // 初始化选项卡对应的适配器
            mGoodsManagerTabAdapter = new GoodsManagerTabAdapter(getChildFragmentManager(),
                    Arrays.asList(fragments), titles);

            // 初始化ViewPager对应的适配器
            mGoodsManagerViewPagerAdapter = new GoodsManagerViewPagerAdapter(getChildFragmentManager(),
                    Arrays.asList(fragments));

            // 设置ViewPager的Adapter
            mViewPager.setAdapter(mGoodsManagerViewPagerAdapter);

            // 设置ViewPager的最大缓存页面数
            mViewPager.setOffscreenPageLimit(2);

            // 设置TabLayout 的ViewPager 实现选项页与内容同步
            mTabLayout.setupWithViewPager(mViewPager);


            // 选项卡适配器为TabLayout 设置Tab
            mTabLayout.setTabsFromPagerAdapter(mGoodsManagerTabAdapter);

        }
    }

    @Override
    public void addEvents() {

        mLookFor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The page index picks which cached list to show; any index other than 0 or 1 does
                // nothing, and the host must be a GoodsManagerActivity2 or the cast throws
                // ClassCastException.
                int currentItem = mViewPager.getCurrentItem();
                if(currentItem == 0){
                    ((GoodsManagerActivity2) getActivity()).showGoodsClassifyListMenu(mMenuDataOfOnSale,mTotalGoodsNumOfOnSale);
                }else if(currentItem == 1){
                    ((GoodsManagerActivity2) getActivity()).showGoodsClassifyListMenu(mMenuDataOfHistorical,mTotalGoodsNumOfHistorical);
                }
            }
        });

    }


    public void onFilterClassify(GoodsClassifyViewModel data) {
        if(data != null){
            String tagId = data.getTagId();

            int currentItem = mViewPager.getCurrentItem();
            // Asks the pager adapter for the fragment at the current position instead of indexing
            // the fragments array directly.
            Fragment fragment = (Fragment) mGoodsManagerViewPagerAdapter.instantiateItem(mViewPager, currentItem);

            if(currentItem == 0){
                OnSaleGoodsListFragment onSaleGoodsListFragment = (OnSaleGoodsListFragment) fragment;
                // The tag id is set before the reload so that the first-page request already uses
                // the new filter.
                onSaleGoodsListFragment.setTagId(tagId);

                onSaleGoodsListFragment.getFirstPageGoodsList();
            }else if(currentItem == 1){
                HistoricalGoodsListFragment historicalGoodsListFragment = (HistoricalGoodsListFragment) fragment;
                historicalGoodsListFragment.setTagId(tagId);

                historicalGoodsListFragment.getFirstPageGoodsList();
            }

            String tagName = data.getTagName();
            // A null or empty tag name leaves the label's previous text in place.
            if(!TextUtils.isEmpty(tagName)){
                mLookFor.setText(tagName);
            }

        }
    }

    @Override
    public void appendData(GoodsClassifyListViewModel data) {
        // Null data and any type other than the two handled codes leave both stored lists
        // unchanged.
        if(data != null) {

            if(data.getType() == 3){            //3在售商品分类列表（出售中），4历史商品分类列表（历史商品）
                mMenuDataOfOnSale = data.getTagList();
            }else if(data.getType() == 4){
                mMenuDataOfHistorical = data.getTagList();
            }

        }
    }

    @Override
    public void clearData() {

    }


}
