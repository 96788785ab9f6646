/*
 * Hosts the recommended-goods list tab, with the same filter bar as the own-goods tab but only
 * three status children: all, on sale and sold out. selectPosition starts at 1 for the on-sale
 * child that initView shows. It decides which child is swapped in, which public static
 * classification list the popup shows and which child receives a chosen tag. Each resume requests
 * classification data three times from the presenter, and a chosen sort is stored in GoodsHelper
 * under the recommend key and broadcast through EventBus.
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
import com.calrezo.sellermodule.goodsmanager.goods.model.viewmodel.GoodsClassifyViewModel;
import com.calrezo.sellermodule.goodsmanager.goods.presenter.GoodsManagerPresenter;
import com.calrezo.sellermodule.goodsmanager.goods.view.goosdmanagerutils.GoodsUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Unlike the own-goods tab it does not implement GoodsManagerView, so onFilterClassify here is a
 * plain public method, not an override.
 */
@RequiresPresenter(GoodsManagerPresenter.class)
public class RecommendGoodsListFragment extends BaseCommonFragment<GoodsManagerPresenter> implements View.OnClickListener {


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
     * The children are created once and reused across swaps, so any tag id set on them is kept.
     */
    private AllRecommendFragment allRecommendFragment = new AllRecommendFragment();
    private OnSaleGoodsListFragment mOnSaleGoodsListFragment = OnSaleGoodsListFragment.newInstance(1);
    private SellOutGoodsListFragment mSellOutGoodsListFragment = new SellOutGoodsListFragment();
    /**
     * Values 0 to 2 follow the order of listSale; 1 matches the on-sale child loaded by initView.
     */
    private int selectPosition = 1;




    /**
     * This class only reads these lists, in showClassificationPopup, which passes on whichever one
     * matches selectPosition.
     */
    public static List<GoodsClassifyViewModel> mMenuDataOfOnSale;
    public static List<GoodsClassifyViewModel> mMenuDataOfSellout;
    public static List<GoodsClassifyViewModel> mMenuDataOfAll;

    public AllRecommendFragment getAllRecommendFragment(){
        return allRecommendFragment;
    }

    public OnSaleGoodsListFragment getOnSaleGoodsListFragment(){
        return mOnSaleGoodsListFragment;
    }

    public SellOutGoodsListFragment getSellOutGoodsListFragment(){
        return mSellOutGoodsListFragment;
    }

    public int getSelectPosition(){
        return selectPosition;
    }

    @Override
    protected int getViewId() {

        return R.layout.goods_manager_list_of_recommend;
    }

    @Override
    public void onResume() {
        super.onResume();
        /**
         *
         * 商品分类
         */
        getPresenter().getClassifyOfGoodsList("3", "1");
        // Repeated on every resume, with "3" as the first argument and "1" to "3" as the second.
        getPresenter().getClassifyOfGoodsList("3", "2");
        getPresenter().getClassifyOfGoodsList("3", "3");

    }

    @Override
    public void initView(View v) {
        getToolbar().setVisibility(View.GONE);
        // A null v skips every lookup and leaves the view fields null.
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
        //可设置默认的页面
        getChildFragmentManager().beginTransaction().replace(R.id.goods_list_container,mOnSaleGoodsListFragment).commitAllowingStateLoss();
    }

    private void initData() {
        listSale = new ArrayList<>();
        // The index order is shared with saleItemCick and showClassificationPopup: 0 all, 1 on
        // sale, 2 sold out.
        listSale.add("全部状态");
        listSale.add("出售中");
        listSale.add("售罄的");
        listSort = new ArrayList<>();
        // Three sort choices, which sortItemCkic maps to sortType 2, 3 and 1.
        listSort.add("销量降序");
        listSort.add("售价升序");
        listSort.add("综合排序");
    }

    @Override
    public void addEvents() {
        layout_classification.setOnClickListener(this);
        layout_sale.setOnClickListener(this);
        layout_sort.setOnClickListener(this);
    }
    /**
     * 分类选择了以后通知接口的结果
     */
    public void onFilterClassify(GoodsClassifyViewModel viewModel) {

        // A null selection is ignored, so neither the label nor the stored tag changes.
        if (viewModel != null) {


            String tagId = viewModel.getTagId();

            tv_classification.setText(viewModel.getTagName());
            // Saved in the GoodsHelper singleton as the recommend tag, separate from the own-goods
            // tag.
            GoodsHelper.INSTANCES.setRecommendTagId(tagId);
            if(selectPosition == 0){
                allRecommendFragment.setmTagId(tagId);
                // The all child refreshes through networkRequest, and no progress bar call is made
                // for it here.
                allRecommendFragment.networkRequest();
            }else if(selectPosition == 1){
                mOnSaleGoodsListFragment.setTagId(tagId);
                mOnSaleGoodsListFragment.getFirstPageGoodsList();
                // The progress bar is shown only after the first-page request has started, for the
                // on-sale and sold-out children.
                mOnSaleGoodsListFragment.showProgressBar();
            }else if(selectPosition == 2){
                mSellOutGoodsListFragment.setTagId(tagId);
                mSellOutGoodsListFragment.getFirstPageGoodsList();
                mSellOutGoodsListFragment.showProgressBar();
            }

        }

    }

    @Override
    public void onClick(View v) {
        // Each bar layout opens its own popup; the status and sort popups share line2 as their
        // anchor.
        if (v.getId() == layout_classification.getId()) {
            //分类
            showClassificationPopup();
        } else if (v.getId() == layout_sale.getId()) {
            //状态
            GoodsUtils.showPopupWindow(getActivity(),line2 ,listSale,3,iv_sale,saleItemCick);
        } else if (v.getId() == layout_sort.getId()) {
            //排序
            GoodsUtils.showPopupWindow(getActivity(),line2,listSort,3,iv_sort,sortItemCkic);
        }
    }
    /**
     *
     * 显示分类
     *
     */
    private void showClassificationPopup() {
            //选择的状态为 0,1,2
        if(selectPosition == 0){
            // A selectPosition outside 0 to 2 opens no popup.
            showClassPopupWindow(mMenuDataOfAll);
        }else if(selectPosition == 1){
            showClassPopupWindow(mMenuDataOfOnSale);
        }else if(selectPosition == 2){
            showClassPopupWindow(mMenuDataOfSellout);
        }

    }

    private void showClassPopupWindow(List<GoodsClassifyViewModel> goodsClassifyList) {
        GoodsUtils.showGoodsClassifyListMenu(getActivity(), goodsClassifyList, line2, iv_classification);
    }


    //点击状态 全部状态，出售中，已售罄
    PopupWindowAdapter.ItemClick saleItemCick = new PopupWindowAdapter.ItemClick() {
        @Override
        public void itemClick(int position) {
            // Set before the swap, so later classification picks go to the child being shown.
            selectPosition = position;
            String s = listSale.get(position).toString();
            tv_sale.setText(s);
            if (position == 0) {
                getChildFragmentManager().beginTransaction().replace(R.id.goods_list_container, allRecommendFragment).commitAllowingStateLoss();
            } else if (position == 1) {
                getChildFragmentManager().beginTransaction().replace(R.id.goods_list_container, mOnSaleGoodsListFragment).commitAllowingStateLoss();
            }else if (position == 2){
                getChildFragmentManager().beginTransaction().replace(R.id.goods_list_container, mSellOutGoodsListFragment).commitAllowingStateLoss();
            }
            // The popup closes once the replace transaction has been queued.
            GoodsUtils.dismissPopupWindow();
        }
    };
    //点击排序
    PopupWindowAdapter.ItemClick sortItemCkic = new PopupWindowAdapter.ItemClick() {
        @Override
        public void itemClick(int position) {
            String s = listSort.get(position).toString();
            tv_sort.setText(s);
            // Defaults to 1, so an index outside 0 to 2 acts like the last entry.
            int sortType = 1;
            switch (position){
                case 0:
                    sortType = 2 ;
                    break;
                case 1:
                    sortType = 3;
                    break;
                case 2:
                    sortType = 1;
                    break;
            }

            // For example, choosing index 2 stores "1" and posts EventButsSale(1) to subscribers
            // on the default bus.
            GoodsHelper.INSTANCES.setRecommendSort(sortType + "");
            EventBus.getDefault().post(new EventButsSale(sortType));
            GoodsUtils.dismissPopupWindow();
        }
    };


}
