/*
 * Shows goods from a presenter in a pull-to-refresh list with paging, and hides the toolbar.
 * initView builds the list and its adapter. addEvents then wires refresh and load-more to the
 * presenter and makes the first request, so initView must run before it. The presenter calls back
 * through the GoodsListView methods to replace, append, insert or remove items and to end the
 * refresh state. An empty-state view is attached to or detached from the refresh view's parent,
 * and isEmpty reports whether it is attached.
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
import com.calrezo.sellermodule.goods.adapter.HistoricalGoodsListOfStarLeagueAdapter;
import com.calrezo.sellermodule.goods.model.entity.OnRefreshGoodsListEntity;
import com.calrezo.sellermodule.goods.model.viewmodel.GoodsViewModel;
import com.calrezo.sellermodule.goods.presenter.HistoricalGoodsListPresenter;
import com.calrezo.sellermodule.goods.view.interfaces.GoodsListView;
import com.calrezo.sellermodule.search.view.ui.activity.CovenantActivity;

import java.util.List;

/**
 * 历史记录
 */
@RequiresPresenter(HistoricalGoodsListPresenter.class)
public class HistoricalGoodsListFragment extends BaseCommonFragment<HistoricalGoodsListPresenter> implements GoodsListView{

    private HistoricalGoodsListOfStarLeagueAdapter historicalGoodsListAdapter;
    private RefreshListView mRefreshListView;
    private ListView mListView;
    private View mEmptyView;
    /**
     * Sent with every presenter request; setTagId must be called before addEvents for the first
     * request to use it.
     */
    private String mTagId = "";

    /**
     * Stays null unless the host is a CovenantActivity; it is read once in addEvents and reused by
     * later page requests.
     */
    private String mKeyWord;

    public HistoricalGoodsListFragment(){
    }

    public void setTagId(String tagId) {
        this.mTagId = tagId;
    }

    @Override
    protected int getViewId(){
        return R.layout.stock_goods_list;
    }

    @Override
    public void initView(View mRoot) {
        getToolbar().setVisibility(View.GONE);
        if (mRoot != null) {
            if (mRoot != null) {
                //获得refresh控件
                mRefreshListView = (RefreshListView)mRoot.findViewById(R.id.stock_goods_refresh_layout);
                //添加adapter
                mListView = mRefreshListView.getContentView();
                mListView.setDividerHeight(0);
                // The adapter gets the presenter as well as the activity.
                historicalGoodsListAdapter = new HistoricalGoodsListOfStarLeagueAdapter(getActivity(),getPresenter());
                mListView.setAdapter(historicalGoodsListAdapter);
                // Inflated without a parent, so it only gets layout params when showEmptyView adds
                // it.
                mEmptyView = getActivity().getLayoutInflater().inflate(R.layout.empty_view,null);
            }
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
                // The listener returns the inverse of this flag: on the last page it shows a toast
                // and returns false.
                boolean isLastPage = getNextPageGoodsList();
                if (isLastPage){
                    MyToast.show(getActivity(),"\u5df2\u7ecf\u6700\u540e\u4e00\u9875");
                }
                return !isLastPage;
            }
        });
        Activity activity = getActivity();
        if (null != activity && activity instanceof CovenantActivity) {
            mKeyWord = ((CovenantActivity) activity).getKeyword();
        }
        // The first load goes through getGooodsListOfStarLeague, not
        // getFirstPageGoodsListOfStarLeague as refresh does.
        getPresenter().getGooodsListOfStarLeague(1, mKeyWord, mTagId);
    }

    @Override
    public void appendData(List<GoodsViewModel> newGoodsList) {
        // A null list leaves the adapter unchanged.
        if (null != newGoodsList){
            historicalGoodsListAdapter.append(newGoodsList);
        }
    }

    @Override
    public void replaceData(List<GoodsViewModel> replaceList) {
        if (null != replaceList){
            // The adapter is cleared only when it has items, and a null list keeps the old
            // contents.
            if (!historicalGoodsListAdapter.isEmpty()){
                historicalGoodsListAdapter.clear();
            }
            historicalGoodsListAdapter.append(replaceList);
        }
    }

    @Override
    public boolean getNextPageGoodsList() {
        return getPresenter().getNextPageGoodsListOfStarLeague(1, mKeyWord, mTagId);
    }

    @Override
    public void getFirstPageGoodsList() {
        getPresenter().getFirstPageGoodsListOfStarLeague(1, mKeyWord, mTagId);
    }

    @Override
    public void onRefreshGoodsList(OnRefreshGoodsListEntity onRefreshGoodsListEntity) {
        // The entity is not read, so any refresh event reloads the first page.
        getFirstPageGoodsList();
    }

    @Override
    public void onRefreshComplete() {
        // Ends both the load-more and the pull-to-refresh states, so one callback serves whichever
        // was running.
        mRefreshListView.loadComplete();
        mRefreshListView.refreshComplete();
    }

    @Override
    public void addGoodsItem(GoodsViewModel goodsViewModel) {
        // Any inserted item means the list is no longer empty, so the empty view is detached.
        historicalGoodsListAdapter.insert(goodsViewModel);
        removeEmptyView();
    }

    @Override
    public void deleteGoodsItem(GoodsViewModel goodsViewModel) {
        historicalGoodsListAdapter.removeItem(goodsViewModel);
        // Removing the last item switches to the empty state.
        if (historicalGoodsListAdapter.isEmpty()){
            showEmptyView();
        }
    }

    @Override
    public void showEmptyView() {
        // Detaching first stops the same view being added twice, which ViewGroup.addView rejects
        // when a view already has a parent; index 0 places it before the list.
        removeEmptyView();
        ((ViewGroup)mRefreshListView.getParent()).addView(mEmptyView,0,new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        // Clears leftover items so the list agrees with the empty state.
        if (null != historicalGoodsListAdapter && !historicalGoodsListAdapter.isEmpty()){
            historicalGoodsListAdapter.clear();
        }
    }

    @Override
    public void removeEmptyView() {
        // indexOfChild returns -1 when the empty view is not attached to this parent.
        if (((ViewGroup)mRefreshListView.getParent()).indexOfChild(mEmptyView) != -1){
            ((ViewGroup) mRefreshListView.getParent()).removeView(mEmptyView);
        }
    }

    /**
     * True when the empty view is attached, whatever the adapter holds.
     */
    public boolean isEmpty(){
        return ((ViewGroup)mRefreshListView.getParent()).indexOfChild(mEmptyView) != -1;
    }
}
