/*
 * Shows the seller's goods list screen: a container holds one of four child list fragments, chosen
 * from a status popup, plus popups for category and sort. selectPosition records which child is
 * shown; onFilterClassify and the category popup both use it to pick their target. The starting
 * value 1 matches the on-sale child that initView puts in the container. onResume asks the
 * presenter for category menus, and appendData stores them in static lists shared by every
 * instance. A sort choice is saved in GoodsHelper and posted on EventBus as an EventButsSale,
 * where list fragments such as StockGoodsListFragment take it up.
 */
package com.calrezo.sellermodule.goodsmanager.goods.view.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvirel.baseframework.mvp.interfaces.RequiresPresenter;
import com.calrezo.commonframework.common.base.BaseCommonFragment;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.goodsmanager.goods.GoodsHelper;
import com.calrezo.sellermodule.goodsmanager.goods.adapter.PopupWindowAdapter;
import com.calrezo.sellermodule.goodsmanager.goods.model.viewmodel.EventButsSale;
import com.calrezo.sellermodule.goodsmanager.goods.model.viewmodel.GoodsClassifyListViewModel;
import com.calrezo.sellermodule.goodsmanager.goods.model.viewmodel.GoodsClassifyViewModel;
import com.calrezo.sellermodule.goodsmanager.goods.presenter.GoodsManagerPresenter;
import com.calrezo.sellermodule.goodsmanager.goods.view.goosdmanagerutils.GoodsUtils;
import com.calrezo.sellermodule.goodsmanager.goods.view.interfaces.GoodsClassifyManagerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能：商品列表总页面(包括全部，出售中，售罄的，历史商品)
 */
@RequiresPresenter(GoodsManagerPresenter.class)
public class StarLeagueGoodsListFragment extends BaseCommonFragment<GoodsManagerPresenter> implements GoodsClassifyManagerView, View.OnClickListener {

    private LinearLayout layout_classification;
    private ImageView iv_classification;
    private TextView tv_classification;
    private LinearLayout layout_sale;
    private ImageView iv_sale;
    private TextView tv_sale;
    private LinearLayout layout_sort;
    private ImageView iv_sort;
    private TextView tv_sort;
    private List<String> listSale, listSort;
    private View line2;

    /**
     * 保存各个模块的分类数据
     */
    public static List<GoodsClassifyViewModel> mMenuDataOfAll;
    public static List<GoodsClassifyViewModel> mMenuDataOfOnSale;
    public static List<GoodsClassifyViewModel> mMenuDataOfSellOut;
    public static List<GoodsClassifyViewModel> mMenuDataOfHistorical;


    /**
     * Each child is created once per parent instance and reused, so switching status keeps each
     * child's own tag and paging state.
     */
    AllStarLeagueFragment allStarLeagueFragment = new AllStarLeagueFragment();
    OnSaleGoodsListFragment onSaleGoodsListFragment = OnSaleGoodsListFragment.newInstance(2);
    SellOutGoodsListFragment sellOutGoodsListFragment = new SellOutGoodsListFragment();
    HistoricalGoodsListFragment historicalGoodsListFragment = new HistoricalGoodsListFragment();


    /**
     * 商品总数
     */
    public static String mTotalGoodsNumOfHistorical;
    public static String mTotalGoodsNumOfOnSale;

    /**
     * Index of the shown child: 0 all, 1 on sale, 2 sold out, 3 historical. It must stay in step
     * with the order of listSale.
     */
    private int selectPosition = 1;

    @Override
    protected int getViewId() {
        return R.layout.fragment_owngoodslistfragment;
    }

    public int getSelectPosition() {
        return selectPosition;
    }


    public AllStarLeagueFragment getAllStarLeagueFragment() {
        return allStarLeagueFragment;
    }

    public SellOutGoodsListFragment getSellOutGoodsListFragment() {
        return sellOutGoodsListFragment;
    }

    public OnSaleGoodsListFragment getOnSaleGoodsListFragment() {
        return onSaleGoodsListFragment;
    }

    public HistoricalGoodsListFragment getHistoricalGoodsListFragment() {
        return historicalGoodsListFragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Four requests, one per type code "1" to "4", are made on every resume. Replies arrive
        // through appendData.
        getPresenter().getClassifyOfGoodsList("1", "1");
        getPresenter().getClassifyOfGoodsList("1", "2");
        getPresenter().getClassifyOfGoodsList("1", "3");
        getPresenter().getClassifyOfGoodsList("1", "4");
    }

    @Override
    public void initView(View view) {
        getToolbar().setVisibility(View.GONE);
        if (view != null) {
            layout_classification = (LinearLayout) view.findViewById(R.id.layout_classification);
            layout_sale = (LinearLayout) view.findViewById(R.id.layout_sale);
            layout_sort = (LinearLayout) view.findViewById(R.id.layout_sort);
            tv_classification = (TextView) view.findViewById(R.id.tv_classification);
            tv_sale = (TextView) view.findViewById(R.id.tv_sale);
            tv_sort = (TextView) view.findViewById(R.id.tv_sort);
            iv_classification = (ImageView) view.findViewById(R.id.iv_classification);
            iv_sale = (ImageView) view.findViewById(R.id.iv_sale);
            iv_sort = (ImageView) view.findViewById(R.id.iv_sort);
            line2 = view.findViewById(R.id.v_bottom_line);
        }
        initData();
        // The starting child is the on-sale one, which matches selectPosition = 1.
        getChildFragmentManager().beginTransaction().replace(R.id.goods_list_container, onSaleGoodsListFragment).commitAllowingStateLoss();
    }

    /**
     * The order of listSale is the position that saleItemCick maps onto a child. Reordering it
     * would show the wrong list under a label.
     */
    private void initData() {
        listSale = new ArrayList<>();
        listSale.add("全部状态");
        listSale.add("出售中");
        listSale.add("售罄的");
        listSale.add("历史商品");

        // listSort positions are translated into server sort codes in sortItemCkic, so both must
        // change together.
        listSort = new ArrayList<>();
        listSort.add("销量降序");
        listSort.add("售价升序");
        listSort.add("毛利降序");
        listSort.add("综合排序");
    }

    @Override
    public void addEvents() {
        layout_classification.setOnClickListener(this);
        layout_sale.setOnClickListener(this);
        layout_sort.setOnClickListener(this);
    }

    /**
     * Applies a chosen category to whichever child is shown now. The tag is also saved in
     * GoodsHelper. A null model is ignored. A selectPosition outside 0 to 3 only updates the label
     * and the saved tag.
     */
    public void onFilterClassify(GoodsClassifyViewModel goodsClassifyViewModel) {

        if (goodsClassifyViewModel == null)
            return;

        String tagId = goodsClassifyViewModel.getTagId();
        tv_classification.setText(goodsClassifyViewModel.getTagName());
        // The position is read once, so the label, the saved tag and the reload all refer to the
        // same child.
        int currentItem = selectPosition;
        GoodsHelper.INSTANCES.setStarLeagueTagId(tagId);
        if (currentItem == 0) {
            allStarLeagueFragment.setmTagId(tagId);
            allStarLeagueFragment.networkRequest();
        } else if (currentItem == 1) {
            onSaleGoodsListFragment.setTagId(tagId);
            onSaleGoodsListFragment.getFirstPageGoodsList();
        } else if (currentItem == 2) {
            sellOutGoodsListFragment.setTagId(tagId);
            sellOutGoodsListFragment.getFirstPageGoodsList();
        } else if (currentItem == 3) {
            historicalGoodsListFragment.setTagId(tagId);
            historicalGoodsListFragment.getFirstPageGoodsList();
        }
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();
        // Matched by view id rather than by reference. Clicks from any other view fall through and
        // do nothing.
        if (id == layout_classification.getId()) {
            //商品分类
            showClassificationPopup();
        } else if (id == layout_sale.getId()) {
            //状态
            GoodsUtils.showPopupWindow(getActivity(), line2, listSale, 4, iv_sale, saleItemCick);
        } else if (id == layout_sort.getId()) {
            //排序
            GoodsUtils.showPopupWindow(getActivity(), line2, listSort, 4, iv_sort, sortItemCkic);
        }
    }

    /**
     * Opens the menu list that belongs to the current status child. The list passed is whatever
     * the static field holds at that moment.
     */
    private void showClassificationPopup() {
        if (selectPosition == 0) {
            showClassPopupWindow(mMenuDataOfAll);
        } else if (selectPosition == 1) {
            showClassPopupWindow(mMenuDataOfOnSale);
        } else if (selectPosition == 2) {
            showClassPopupWindow(mMenuDataOfSellOut);
        } else if (selectPosition == 3) {
            showClassPopupWindow(mMenuDataOfHistorical);
        }
    }


    /**
     * 功能：切换全部，出售中，售罄的，历史商品列表
     */
    PopupWindowAdapter.ItemClick saleItemCick = new PopupWindowAdapter.ItemClick() {
        @Override
        public void itemClick(int position) {
            String value = listSale.get(position).toString();
            tv_sale.setText(value);
            // Updated before the swap, so a later category filter or category popup targets the
            // new child.
            selectPosition = position;
            if (position == 0) {
                getChildFragmentManager().beginTransaction().replace(R.id.goods_list_container, allStarLeagueFragment).commitAllowingStateLoss();
            } else if (position == 1) {
                getChildFragmentManager().beginTransaction().replace(R.id.goods_list_container, onSaleGoodsListFragment).commitAllowingStateLoss();
            } else if (position == 2) {
                getChildFragmentManager().beginTransaction().replace(R.id.goods_list_container, sellOutGoodsListFragment).commitAllowingStateLoss();
            } else if (position == 3) {
                getChildFragmentManager().beginTransaction().replace(R.id.goods_list_container, historicalGoodsListFragment).commitAllowingStateLoss();
            }
            // The popup is dismissed whatever the position, even one that matched no branch.
            GoodsUtils.dismissPopupWindow();
        }
    };

    /**
     * Maps a popup row to the numeric sort code sent onward. For example, row 1 (ascending price)
     * gives 3, row 3 gives 1, and an unmatched position keeps the default 1.
     */
    PopupWindowAdapter.ItemClick sortItemCkic = new PopupWindowAdapter.ItemClick() {
        @Override
        public void itemClick(int position) {
            String value = listSort.get(position).toString();
            tv_sort.setText(value);
            int selectposition = 1;
            if (position == 0) {
                selectposition = 2;
            } else if (position == 1) {
                selectposition = 3;
            } else if (position == 2) {
                selectposition = 4;
            } else if (position == 3) {
                selectposition = 1;
            }
            // The code is stored as a string for later list loads. It is also posted so that
            // listening fragments can update their order now.
            GoodsHelper.INSTANCES.setStarLeagueSort(selectposition + "");
            EventBus.getDefault().post(new EventButsSale(selectposition));
            GoodsUtils.dismissPopupWindow();
        }
    };

    /**
     * 功能：分页，分类筛选列表
     */
    private void showClassPopupWindow(List<GoodsClassifyViewModel> menuData) {
        GoodsUtils.showGoodsClassifyListMenu(getActivity(), menuData, line2, iv_classification);
    }


    /**
     * 功能：商品分类数据集合(最外层菜单)
     */
    @Override
    public void appendData(GoodsClassifyListViewModel goodsClassifyListViewModel) {
        if (goodsClassifyListViewModel != null) {
            if (goodsClassifyListViewModel.getType() == 3) {
                mMenuDataOfOnSale = goodsClassifyListViewModel.getTagList();
            } else if (goodsClassifyListViewModel.getType() == 4) {
                mMenuDataOfHistorical = goodsClassifyListViewModel.getTagList();
            }
        }
    }

    @Override
    public void clearData() {
    }



}
