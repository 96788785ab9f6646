/*
 * Hosts the own-goods list tab: a filter bar with classification, status and sort buttons sits
 * above a container that shows one of four child list fragments at a time. selectPosition records
 * which status child is shown. The status popup, the classification popup and onFilterClassify all
 * branch on it with the same 0 to 3 mapping, so they must stay in step with the order of listSale.
 * Each resume asks the presenter for classification data four times, and the classification popup
 * reads the matching public static list. A chosen sort is saved in GoodsHelper and broadcast over
 * EventBus instead of being passed to a child.
 */
package com.calrezo.sellermodule.goodsmanager.goods.view.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvirel.baseframework.mvp.interfaces.RequiresPresenter;
import com.calrezo.commonframework.common.base.BaseCommonFragment;
import com.calrezo.commonframework.common.base.store.StoreInfo;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.goodsmanager.goods.GoodsHelper;
import com.calrezo.sellermodule.goodsmanager.goods.adapter.PopupWindowAdapter;
import com.calrezo.sellermodule.goodsmanager.goods.model.viewmodel.EventButsSale;
import com.calrezo.sellermodule.goodsmanager.goods.model.viewmodel.GoodsClassifyListViewModel;
import com.calrezo.sellermodule.goodsmanager.goods.model.viewmodel.GoodsClassifyViewModel;
import com.calrezo.sellermodule.goodsmanager.goods.presenter.GoodsManagerPresenter;
import com.calrezo.sellermodule.goodsmanager.goods.view.goosdmanagerutils.GoodsUtils;
import com.calrezo.sellermodule.goodsmanager.goods.view.interfaces.GoodsManagerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * tab页面： 自有商品列表
 */
@RequiresPresenter(GoodsManagerPresenter.class)
public class OwnGoodsListFragment extends BaseCommonFragment<GoodsManagerPresenter> implements GoodsManagerView, View.OnClickListener {


    private LinearLayout layout_classification;
    private LinearLayout layout_sale;
    private LinearLayout layout_sort;
    private TextView tv_classification;
    private TextView tv_sale;
    private TextView tv_sort;
    private ImageView iv_classification;
    private ImageView iv_sale;
    private ImageView iv_sort;
    private List<String> listSale;
    private List<String> listSort;
    private View line2;
    /**
     * The four children are built once with this fragment and reused on every swap, so a tag id
     * set on one survives switching away and back.
     */
    AllOwnGoodsFragment allOwnGoodsFragment = new AllOwnGoodsFragment();
    OnSaleGoodsListFragment onSaleGoodsListFragment = OnSaleGoodsListFragment.newInstance(3);
    SellOutGoodsListFragment sellOutGoodsListFragment = new SellOutGoodsListFragment();
    StockGoodsListFragment stockGoodsListFragment = new StockGoodsListFragment();
    /**
     * Starts at 1 to agree with initView, which shows the on-sale child first; values 0 to 3 match
     * the indexes of listSale.
     */
    private int selectPosition = 1;

    /**
     * This class only reads these static lists, in showClassificationPopup, and passes whichever
     * one matches selectPosition straight to GoodsUtils.
     */
    public static List<GoodsClassifyViewModel> mMenuDataOfOnSale;   //出售中分类集合
    public static List<GoodsClassifyViewModel> mMenuDataOfStock ;   //仓库中分类集合
    public static List<GoodsClassifyViewModel> mMenuDataOfSellout;  //售罄分类集合
    public static List<GoodsClassifyViewModel> mMenuDataOfStockAll; //全部分类集合
    public static String mTotalGoodsNumOfOnSale;        //出售中商品数量
    public static String mTotalGoodsNumOfStock;         //仓库中商品数量
    public static String mTotalGoodsNumOfSellout;       //售罄商品数量


    /**
     *
     *获取列表的状态
     *
     * @return
     */
    public int getSelectPosition() {
        return selectPosition;
    }


    /**
     *
     * 列表
     *
     **/
    @Override
    protected int getViewId() {
        return R.layout.fragment_owngoodslistfragment;
    }

    /**
     * 获取所有商品列表
     *
     * @return
     */
    public AllOwnGoodsFragment getAllOwnGoodsFragment() {
        return allOwnGoodsFragment;
    }
    /**
     * 获取出售中商品列表
     *
     * @return
     */
    public OnSaleGoodsListFragment getOnSaleGoodsListFragment() {
        return onSaleGoodsListFragment;
    }
    /**
     * 获取售罄商品列表
     *
     * @return
     */
    public SellOutGoodsListFragment getSellOutGoodsListFragment() {
        return sellOutGoodsListFragment;
    }
    /**
     * 获取库存商品列表
     *
     * @return
     */
    public StockGoodsListFragment getStockGoodsListFragment() {
        return stockGoodsListFragment;
    }

    /**
     * 从后台加载响应的分类信息
     */
    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so classification data is fetched again each
        // time the tab comes back; the first argument stays "2" and only the second changes, from
        // "1" to "4".
        getPresenter().getClassifyOfGoodsList("2", "1");
        getPresenter().getClassifyOfGoodsList("2", "2");
        getPresenter().getClassifyOfGoodsList("2", "3");
        getPresenter().getClassifyOfGoodsList("2", "4");
    }

    @Override
    public void initView(View v) {
        getToolbar().setVisibility(View.GONE);
        // When v is null the lookups are skipped and every view field stays null.
        if (v != null) {
            layout_classification = (LinearLayout) v.findViewById(R.id.layout_classification);
            layout_sale = (LinearLayout) v.findViewById(R.id.layout_sale);
            layout_sort = (LinearLayout) v.findViewById(R.id.layout_sort);
            tv_classification = (TextView) v.findViewById(R.id.tv_classification);
            tv_sale = (TextView) v.findViewById(R.id.tv_sale);
            tv_sort = (TextView) v.findViewById(R.id.tv_sort);
            iv_classification = (ImageView) v.findViewById(R.id.iv_classification);
            iv_sale = (ImageView) v.findViewById(R.id.iv_sale);
            iv_sort = (ImageView) v.findViewById(R.id.iv_sort);
            line2 = v.findViewById(R.id.v_bottom_line);
        }
        initData();
        //需要设置默认加载 在售状态
        getChildFragmentManager().beginTransaction().replace(R.id.goods_list_container, onSaleGoodsListFragment).commitAllowingStateLoss();
    }

    private void initData() {
        // Order matters, because the index of each label becomes selectPosition in saleItemCick: 0
        // all, 1 on sale, 2 sold out, 3 in stock.
        listSale = new ArrayList<>();
        listSale.add("全部状态");
        listSale.add("出售中");
        listSale.add("售罄的");
        listSale.add("仓库中");
        listSort = new ArrayList<>();
        // These indexes are not used as sort codes directly; sortItemCkic maps them, e.g. index 3
        // becomes sortType 1.
        listSort.add("销量降序");
        listSort.add("售价升序");
        listSort.add("库存升序");
        listSort.add("综合排序");
    }

    @Override
    public void addEvents() {
        layout_classification.setOnClickListener(this);
        layout_sale.setOnClickListener(this);
        layout_sort.setOnClickListener(this);
    }

    /**
     * Left empty, so presenter callbacks for store info, appended classification data and clearing
     * have no effect on this tab.
     */
    @Override
    public void setStoreInfo(StoreInfo store) {

    }

    @Override
    public void appendData(GoodsClassifyListViewModel entity) {

    }

    @Override
    public void clearData() {

    }

    //选择指定的分类
    @Override
    public void onFilterClassify(GoodsClassifyViewModel viewModel) {

        // A null selection does nothing, so the label and the stored tag id stay as they were.
        if (viewModel != null) {

            String tagId = viewModel.getTagId();
            tv_classification.setText(viewModel.getTagName());
            // The tag id goes into the shared GoodsHelper singleton first and is then handed only
            // to the child matching selectPosition, which reloads; the other children keep their
            // old tag until they are shown and filtered again.
            GoodsHelper.INSTANCES.setOwnTagId(tagId);
            if(selectPosition == 0){
                allOwnGoodsFragment.setmTagId(tagId);
                // The all-goods child uses setmTagId and networkRequest instead of the setTagId
                // and getFirstPageGoodsList pair used by the other three.
                allOwnGoodsFragment.networkRequest();
            }else if(selectPosition == 1){
                onSaleGoodsListFragment.setTagId(tagId);
                onSaleGoodsListFragment.getFirstPageGoodsList();
            }else if(selectPosition == 2){
                sellOutGoodsListFragment.setTagId(tagId);
                sellOutGoodsListFragment.getFirstPageGoodsList();
            }else if(selectPosition == 3){
                stockGoodsListFragment.setTagId(tagId);
                stockGoodsListFragment.getFirstPageGoodsList();
            }
        }

    }

    @Override
    public void onClick(View v) {
        // Clicks are told apart by comparing view ids with the three bar layouts; a click on any
        // other view does nothing.
        if (v.getId() == layout_classification.getId()) {
            showClassificationPopup();
        } else if (v.getId() == layout_sale.getId()) {
            GoodsUtils.showPopupWindow(getActivity(), line2, listSale, 4, iv_sale, saleItemCick);
        } else if (v.getId() == layout_sort.getId()) {
            GoodsUtils.showPopupWindow(getActivity(), line2, listSort, 4, iv_sort, sortItemCkic);
        }
    }

    //显示分类窗口
    private void showClassificationPopup() {
        // Picks the static list that matches the child being shown, e.g. selectPosition 3 opens
        // the in-stock list; any value outside 0 to 3 opens no popup.
        if(selectPosition == 0){
            showClassPopupWindow(mMenuDataOfStockAll);
        }else if(selectPosition == 1){
            showClassPopupWindow(mMenuDataOfOnSale);
        }else if(selectPosition == 2){
            showClassPopupWindow(mMenuDataOfSellout);
        }else if(selectPosition == 3){
            showClassPopupWindow(mMenuDataOfStock);
        }
    }

    private void showClassPopupWindow(List<GoodsClassifyViewModel> goodsClassifyList) {
        // The menu is anchored on line2, the same anchor the status and sort popups use.
        GoodsUtils.showGoodsClassifyListMenu(getActivity(), goodsClassifyList, line2, iv_classification);
    }

    //点击状态 出售中， 已售罄，仓库中
    PopupWindowAdapter.ItemClick saleItemCick = new PopupWindowAdapter.ItemClick() {
        @Override
        public void itemClick(int position) {
            // selectPosition is set before the swap, so later classification picks go to the child
            // now being shown.
            selectPosition = position;
            String s = listSale.get(position).toString();
            tv_sale.setText(s);
            if (position == 0) {
                getChildFragmentManager().beginTransaction().replace(R.id.goods_list_container, allOwnGoodsFragment).commitAllowingStateLoss();
            } else if (position == 1) {
                getChildFragmentManager().beginTransaction().replace(R.id.goods_list_container, onSaleGoodsListFragment).commitAllowingStateLoss();
            }else if (position == 2){
                getChildFragmentManager().beginTransaction().replace(R.id.goods_list_container, sellOutGoodsListFragment).commitAllowingStateLoss();
            }else if (position == 3){
                getChildFragmentManager().beginTransaction().replace(R.id.goods_list_container, stockGoodsListFragment).commitAllowingStateLoss();
            }
            // The transaction is only queued at this point, so the popup is dismissed before the
            // new child actually appears.
            GoodsUtils.dismissPopupWindow();
        }
    };
    //点击排序
    PopupWindowAdapter.ItemClick sortItemCkic = new PopupWindowAdapter.ItemClick() {
        @Override
        public void itemClick(int position) {
            String s = listSort.get(position).toString();
            tv_sort.setText(s);
            // Starts at 1, so a position outside 0 to 3 falls back to the same value as the last
            // entry.
            int sortType = 1;
            switch (position) {
                case 0:
                    sortType = 2;   //销量降序
                    break;
                case 1:
                    sortType = 3;   //售价升序
                    break;
                case 2:
                    sortType = 4;   //库存升序
                    break;
                case 3:
                    sortType = 1;   //综合排序
                    break;
            }

            // The sort is stored as a string, e.g. position 0 gives sortType 2 and "2" is saved;
            // the same number then goes out in an EventButsSale event to subscribers on the
            // default bus, and no child is called directly.
            GoodsHelper.INSTANCES.setOwnSort(sortType + "");
            EventBus.getDefault().post(new EventButsSale(sortType));
            GoodsUtils.dismissPopupWindow();
        }
    };

}
