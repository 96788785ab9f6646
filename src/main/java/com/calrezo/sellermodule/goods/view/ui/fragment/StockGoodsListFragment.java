/*
 * Shows a paged, pull-to-refresh list of stock-warning goods, optionally filtered by a keyword
 * read from the host activity. The presenter loads pages using mTagId and mKeyWord and calls back
 * into replaceData, appendData and onRefreshComplete. An empty-state view is inflated once and
 * inserted at index 0 of the list's parent when shown, then taken out again when items come back.
 * The adapter reports row removals through notifyItem, and onRefreshGoodsList uses the adapter's
 * click flag to choose between keeping the list and reloading it from page one. initView must run
 * before addEvents, because the listeners there need mRefreshListView.
 */
package com.calrezo.sellermodule.goods.view.ui.fragment;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.cyvirel.baseframework.common.ui.refreshview.listener.OnLoadListener;
import com.cyvirel.baseframework.common.ui.refreshview.listener.OnRefreshListener;
import com.cyvirel.baseframework.common.ui.widget.refreshView.RefreshListView;
import com.cyvirel.baseframework.common.view.MyToast;
import com.cyvirel.baseframework.mvp.interfaces.RequiresPresenter;
import com.calrezo.commonframework.common.base.BaseCommonFragment;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.goods.adapter.StockGoodsListAdapter;
import com.calrezo.sellermodule.goods.model.BaseGoodsModel;
import com.calrezo.sellermodule.goods.model.entity.OnRefreshGoodsListEntity;
import com.calrezo.sellermodule.goods.model.viewmodel.GoodsViewModel;
import com.calrezo.sellermodule.goods.presenter.StockGoodsListPresenter;
import com.calrezo.sellermodule.goods.view.interfaces.GoodsListView;
import com.calrezo.sellermodule.search.view.ui.activity.SearchThisShopActivity;
import com.orhanobut.logger.Logger;

import java.util.List;

/**
 *
 *         类描述：库存预警拉取的商品列表展示页面
 */

@RequiresPresenter(StockGoodsListPresenter.class)
public class StockGoodsListFragment extends BaseCommonFragment<StockGoodsListPresenter> implements GoodsListView,StockGoodsListAdapter.UpdateNotifyItem {
    private RefreshListView mRefreshListView;
    private ListView mListView;
    private StockGoodsListAdapter stockGoodsListAdapter;             //列表适配器
    /**
     * Stays empty until setTagId is called; it is passed with every first-page and next-page
     * request.
     */
    private String mTagId = "";                      //商品标签
    /**
     * Stays null unless the host activity is SearchThisShopActivity, in which case requests carry
     * that activity's keyword.
     */
    private String mKeyWord;                //根据关键字搜索

    private View mEmptyView;             //没有商品时显示

    public void setTagId(String tagId) {
        this.mTagId = tagId;
    }



    @Override
    protected int getViewId() {
        return R.layout.stock_goods_list;
    }


    @Override
    public void initView(View view) {
        getToolbar().setVisibility(View.GONE);
        if (view != null) {
            // 初始化商品列表
            mRefreshListView = (RefreshListView) view.findViewById(R.id.stock_goods_refresh_layout);
            mListView = mRefreshListView.getContentView();
            mListView.setDividerHeight(0);

            // The adapter gets the presenter, and this fragment as its UpdateNotifyItem callback,
            // so rows can report back through notifyItem.
            stockGoodsListAdapter = new StockGoodsListAdapter(getActivity(), getPresenter());
            mListView.setAdapter(stockGoodsListAdapter);
            stockGoodsListAdapter.setUpdateNotifyItem(this);

            // 初始化数据为空时，列表中展示的视图
            mEmptyView = getActivity().getLayoutInflater().inflate(R.layout.empty_view, null);



        }
    }

    @Override
    public void addEvents() {
        // 设置刷新监听器,下拉刷新调用
        mRefreshListView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                getFirstPageGoodsList();
            }
        });

        //设置加载更多，上拉刷新调用
        mRefreshListView.setOnLoadListener(new OnLoadListener() {
            @Override
            public boolean onLoadMore() {
                // Returns the inverse of the presenter's last-page flag and shows a toast once the
                // final page is reached.
                boolean lastPage = getNextPageGoodsList();
                if (lastPage)
                    MyToast.show(getActivity(), "已经最后一页");
                return !lastPage;
            }

        });

        //获取关键词，进行搜索
        final Activity activity = getActivity();
        if(activity != null && activity instanceof SearchThisShopActivity){
            // The keyword is read only once, when events are set up; a later change in the
            // activity will not reach this fragment.
            mKeyWord = ((SearchThisShopActivity)activity).getKeyword();               //获取关键字
        }

        // The first load uses the stock type and an empty tag string, not mTagId.
        getPresenter().getGoodsList(BaseGoodsModel.STOCK,"",mKeyWord);

    }


    @Override
    public void appendData(List<GoodsViewModel> data) {
        // Appends without clearing, so this serves next-page results; null input is ignored.
        if (data != null) {
            stockGoodsListAdapter.append(data);
        }
    }

    @Override
    public void replaceData(List<GoodsViewModel> data) {
        if (data != null) {

            // 清空列表数据
            if (!stockGoodsListAdapter.isEmpty()) {
                stockGoodsListAdapter.clear();
            }

            // 设置新的列表数据
            stockGoodsListAdapter.append(data);


        }
    }

    @Override
    public boolean getNextPageGoodsList() {

        return getPresenter().getNextPageGoodsList(mTagId,mKeyWord);

    }

    @Override
    public void getFirstPageGoodsList() {
        getPresenter().getFirstPageGoodsList(mTagId,mKeyWord);
    }

    @Override
    public void onRefreshGoodsList(OnRefreshGoodsListEntity entity) {

        // When the adapter's click flag is set, the flag is reset and nothing reloads; otherwise
        // the first page is requested again, which replaces the whole list.
        if(stockGoodsListAdapter.isClick()){        //退删后刷新单个item
            Logger.e("TAG~~~刷新单个item");
            stockGoodsListAdapter.setClick(false);

        }else{
            Logger.e("TAG~~~刷新整个view");
            getFirstPageGoodsList();         //刷新整个view

        }

    }



    @Override
    public void onRefreshComplete() {
        // 结束刷新状态
        mRefreshListView.loadComplete();
        // Both states are ended because either a load-more or a pull refresh may be in progress.
        mRefreshListView.refreshComplete();
    }

    @Override
    public void addGoodsItem(GoodsViewModel addGoodsViewModel) {

        stockGoodsListAdapter.insert(addGoodsViewModel);

        // After an insert the adapter has at least one row, so the empty view is taken away.
        if(!stockGoodsListAdapter.isEmpty()){
            removeEmptyView();
        }

    }

    @Override
    public void deleteGoodsItem(GoodsViewModel deleteGoodsViewModel) {

        stockGoodsListAdapter.removeItem(deleteGoodsViewModel);

        if(stockGoodsListAdapter.isEmpty()){
            showEmptyView();
        }

    }

    @Override
    public void showEmptyView() {
        // Removing first prevents adding a view that already has a parent, which Android rejects
        // with IllegalStateException.
        removeEmptyView();
        ((ViewGroup)mRefreshListView.getParent()).addView(mEmptyView,0,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        // Clears any leftover rows so the list agrees with the empty state being shown.
        if(stockGoodsListAdapter != null && !stockGoodsListAdapter.isEmpty()){
            stockGoodsListAdapter.clear();
        }
    }

    @Override
    public void removeEmptyView() {
        if(((ViewGroup)mRefreshListView.getParent()).indexOfChild(mEmptyView) != -1){
            ((ViewGroup)mRefreshListView.getParent()).removeView(mEmptyView);
        }
    }

    /**
     * Reports whether the empty view is attached to the parent, not whether the adapter has zero
     * rows.
     */
    public boolean isEmpty() {
        return ((ViewGroup)mRefreshListView.getParent()).indexOfChild(mEmptyView) != -1;
    }

    @Override
    public void notifyItem(int position) {
        Logger.e("TAG~~~" + position);
        // Removes by position and, unlike deleteGoodsItem, does not show the empty view when the
        // list becomes empty.
        stockGoodsListAdapter.removeItem(position);


    }


}
