/*
 * Lists the seller's stock goods with pull-to-refresh and load-more paging. All loading goes
 * through the presenter with three filters: category tag, search keyword and sort code. Results
 * come back through appendData or replaceData, and onRefreshComplete stops the spinners. The
 * fragment registers on the event bus from attach until destroy, so EventButsSale posts can change
 * the sort code. An empty-state view is inserted into, or removed from, the refresh list's parent
 * as rows are added or deleted.
 */
package com.calrezo.sellermodule.goodsmanager.goods.view.ui.fragment;

import android.app.Activity;
import android.content.Context;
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
import com.calrezo.sellermodule.goodsmanager.goods.GoodsHelper;
import com.calrezo.sellermodule.goodsmanager.goods.adapter.StockGoodsListAdapter;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.OnRefreshGoodsListEntity;
import com.calrezo.sellermodule.goodsmanager.goods.model.viewmodel.EventButsSale;
import com.calrezo.sellermodule.goodsmanager.goods.model.viewmodel.GoodsViewModel;
import com.calrezo.sellermodule.goodsmanager.goods.presenter.StockGoodsListPresenter;
import com.calrezo.sellermodule.goodsmanager.goods.view.interfaces.GoodsListView;
import com.calrezo.sellermodule.order.utils.EventUtil;
import com.calrezo.sellermodule.search.view.ui.activity.SearchThisShopActivity2;
import com.orhanobut.logger.Logger;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 功能：商品列表页面
 */
@RequiresPresenter(StockGoodsListPresenter.class)
public class StockGoodsListFragment extends BaseCommonFragment<StockGoodsListPresenter> implements GoodsListView, StockGoodsListAdapter.UpdateNotifyItem {

    private View mEmptyView;

    private StockGoodsListAdapter stockGoodsListAdapter;

    private ListView mListView;

    private RefreshListView mRefreshListView;

    /**
     * Category filter, starting as an empty string. initView replaces it with the value from
     * GoodsHelper, and setTagId can change it later.
     */
    private String mTagId = "";

    /**
     * Search keyword, set only when the host is SearchThisShopActivity2; otherwise it stays null.
     */
    private String mKeyWord;

    /**
     * Sort code sent with each page request, replaced by EventButsSale posts.
     */
    private String orderRecommend = "";

    public void setTagId(String mTagId) {
        this.mTagId = mTagId;
    }

    @Override
    protected int getViewId() {
        return R.layout.stock_goods_list;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registered here and unregistered in onDestroy, so events are received even while the
        // view is not created.
        EventUtil.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventUtil.unregister(this);
    }

    @Override
    public void initView(View view) {
        getToolbar().setVisibility(View.GONE);
        if (view != null) {
            mRefreshListView = (RefreshListView) view.findViewById(R.id.stock_goods_refresh_layout);
            mListView = mRefreshListView.getContentView();
            mListView.setDividerHeight(0);
            stockGoodsListAdapter = new StockGoodsListAdapter(getActivity(), getPresenter());
            mListView.setAdapter(stockGoodsListAdapter);
            stockGoodsListAdapter.setUpdateNotifyItem(this);
            // Inflated without a parent so it can be attached to, and detached from, the list's
            // parent on demand.
            mEmptyView = getActivity().getLayoutInflater().inflate(R.layout.empty_view, null);

            // Initial filters come from the shared GoodsHelper state rather than from arguments.
            mTagId = GoodsHelper.INSTANCES.getOwnTagId();
            orderRecommend = GoodsHelper.INSTANCES.getOwnSort();

        }
    }

    @Override
    public void addEvents() {
        mRefreshListView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                getFirstPageGoodsList();
            }
        });
        mRefreshListView.setOnLoadListener(new OnLoadListener() {
            @Override
            public boolean onLoadMore() {
                // The presenter returns true when there are no more pages. The listener then
                // returns false after showing a toast.
                boolean isLastPage = getNextPageGoodsList();
                if (isLastPage) {
                    MyToast.show(getActivity(), "已经最后一页");
                }
                return !isLastPage;
            }
        });

        // The keyword is read before the first request below, so a search screen's first page is
        // already filtered. This method depends on initView having set mRefreshListView.
        Activity activity = getActivity();
        if (activity != null && activity instanceof SearchThisShopActivity2) {
            mKeyWord = ((SearchThisShopActivity2) activity).getKeyword();
        }
        getFirstPageGoodsList();
    }


    /**
     * {@link GoodsListView#appendData}
     */
    @Override
    public void appendData(List<GoodsViewModel> goodsViewModel) {
        if (goodsViewModel != null) {
            stockGoodsListAdapter.append(goodsViewModel);
        }
    }

    /**
     * {@link GoodsListView#replaceData}
     */
    @Override
    public void replaceData(List<GoodsViewModel> goodsViewModel) {
        if (goodsViewModel != null) {

            // Existing rows are cleared before appending, so a first-page result replaces the
            // list. A null result keeps the old rows.
            if (!stockGoodsListAdapter.isEmpty()) {
                stockGoodsListAdapter.clear();
            }

            stockGoodsListAdapter.append(goodsViewModel);
        }
    }

    /**
     * {@link GoodsListView#getNextPageGoodsList()}
     */
    @Override
    public boolean getNextPageGoodsList() {
        return getPresenter().getNextPageGoodsList(mTagId, mKeyWord, orderRecommend);
    }

    @Override
    public void getFirstPageGoodsList() {
        getPresenter().getFirstPageGoodsList(mTagId, mKeyWord, orderRecommend);
    }

    @Override
    public void onRefreshGoodsList(OnRefreshGoodsListEntity event) {
        // A set click flag is consumed, with no reload, and the next event reloads normally.
        // Without the flag, the whole list is fetched again from page one.
        if (stockGoodsListAdapter.isClick()) {
            Logger.e("TAG~~~刷新单个item");
            stockGoodsListAdapter.setClick(false);
        } else {
            Logger.e("TAG~~~刷新整个view");
            getFirstPageGoodsList();
        }
    }

    @Override
    public void onRefreshComplete() {
        // Both states are ended, because the same callback serves pull-to-refresh and load-more.
        mRefreshListView.loadComplete();
        mRefreshListView.refreshComplete();
    }

    /**
     * 功能：插入单个商品，列表不为空时移除空页面
     *
     * @param viewModel
     */
    @Override
    public void addGoodsItem(GoodsViewModel viewModel) {
        stockGoodsListAdapter.insert(viewModel);
        if (!stockGoodsListAdapter.isEmpty()) {
            removeEmptyView();
        }
    }


    /**
     * 功能：移除单个商品，列表为空时显示空页面
     *
     * @param viewModel
     */
    @Override
    public void deleteGoodsItem(GoodsViewModel viewModel) {
        stockGoodsListAdapter.removeItem(viewModel);
        if (stockGoodsListAdapter.isEmpty()) {
            showEmptyView();
        }
    }

    /**
     * 空页面的显示
     */
    @Override
    public void showEmptyView() {
        // Removing first prevents adding the same view twice. Android rejects adding a child that
        // already has a parent.
        removeEmptyView();
        ((ViewGroup) mRefreshListView.getParent()).addView(mEmptyView, 0, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        // Shown rows are cleared as well, so the empty view never sits above stale items.
        if (stockGoodsListAdapter != null && !stockGoodsListAdapter.isEmpty()) {
            stockGoodsListAdapter.clear();
        }
    }

    @Override
    public void removeEmptyView() {
        if (((ViewGroup) mRefreshListView.getParent()).indexOfChild(mEmptyView) != -1) {
            ((ViewGroup) mRefreshListView.getParent()).removeView(mEmptyView);
        }
    }

    /**
     * Reports whether the empty view is attached, not whether the adapter holds rows.
     */
    public boolean isEmpty() {
        return ((ViewGroup) mRefreshListView.getParent()).indexOfChild(mEmptyView) != -1;
    }


    @Override
    public void notifyItem(int position){
        Logger.e("TAG~~~" + position);
        // Called back by the adapter to drop one row by its position.
        stockGoodsListAdapter.removeItem(position);
    }

    @Subscribe
    public void onEvent(EventButsSale state){
        if (state != null){
            // Only the sort code is stored here. When GoodsHelper's tab is 1, a refresh with
            // animation is started; otherwise the new order is used on the next request.
            orderRecommend = "" + state.getState();
            if (GoodsHelper.INSTANCES.getTab() == 1){
                showProgressBar();
            }
        }
    }

    public void showProgressBar(){
        mRefreshListView.beginRefresh(true);
    }
}
