/*
 * Shows the search results for a goods name that arrives in the launching intent's extras. Loading
 * and paging are handed to the presenter, and rows are shown in a RefreshListView. initView binds
 * the adapter and reads the name. addEvents then wires three actions: a tap on the name goes back
 * to search, pull-to-refresh asks for the first page, and load-more asks for the next page. If a
 * name is present, addEvents also starts the first search. The presenter answers through
 * replaceData and appendData, which fill the adapter, and through onRefreshComplete, which stops
 * both spinners.
 */
package com.calrezo.sellermodule.goods.view.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvirel.baseframework.common.ui.refreshview.listener.OnLoadListener;
import com.cyvirel.baseframework.common.ui.refreshview.listener.OnRefreshListener;
import com.cyvirel.baseframework.common.ui.widget.refreshView.RefreshListView;
import com.cyvirel.baseframework.common.view.MyToast;
import com.cyvirel.baseframework.mvp.interfaces.RequiresPresenter;
import com.calrezo.commonframework.common.base.BaseCommonActivity;
import com.calrezo.commonframework.common.base.vm.ToolBarBaseViewModel;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.goods.adapter.SearchGoodsResultListAdapter;
import com.calrezo.sellermodule.goods.model.entity.OnRefreshGoodsListEntity;
import com.calrezo.sellermodule.goods.model.viewmodel.GoodsViewModel;
import com.calrezo.sellermodule.goods.presenter.SearchGoodsResultPresenter;
import com.calrezo.sellermodule.goods.view.interfaces.SearchGoodsResultListView;

import java.util.List;

@RequiresPresenter(SearchGoodsResultPresenter.class)
public class SearchGoodsResultActivity extends BaseCommonActivity<SearchGoodsResultPresenter> implements SearchGoodsResultListView {
    private RefreshListView mRefreshListView;
    private ListView mListView;
    private SearchGoodsResultListAdapter mSearchGoodsResultListAdapter;
    private TextView mSearchName;
    private String mGoodsName;
    private ToolBarBaseViewModel mToolBarBaseViewModel;
    @Override
    protected int getCustomToolBarLayout() {
        return R.layout.header_search_goods_result;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.search_goods_result;
    }

    @Override
    public void initView() {
        mSearchName = (TextView) findViewById(R.id.search_name);
        mRefreshListView = (RefreshListView) findViewById(R.id.refresh_list_view);
        mListView = mRefreshListView.getContentView();
        mListView.setDividerHeight(0);
        // The adapter also gets the presenter, so row actions can call back into it;
        // deleteGoodsItem then removes the row here.
        mSearchGoodsResultListAdapter = new SearchGoodsResultListAdapter(this, getPresenter());
        mListView.setAdapter(mSearchGoodsResultListAdapter);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // A missing key yields "", and a missing bundle leaves mGoodsName null; in both cases
            // addEvents skips the initial search.
            mGoodsName = bundle.getString("key.search.goods.name", "");
            if (!TextUtils.isEmpty(mGoodsName)) {
                mSearchName.setText(mGoodsName);
            }
        }

    }

    @Override
    public void addEvents() {
        mSearchName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPresenter().forwardToSearchGoodsActivity();
            }
        });
        mRefreshListView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                getFirstPageGoodsList();
            }
        });
        mRefreshListView.setOnLoadListener(new OnLoadListener() {
            @Override
            public boolean onLoadMore() {
                // true means there is no further page to load
                boolean result = getNextPageGoodsList();
                if (result) {
                    MyToast.show(SearchGoodsResultActivity.this, "已经最后一页");
                }
                // The result is inverted, so the refresh view gets false when the presenter
                // reports the last page (for example, presenter true means toast shown and false
                // returned).
                return !result;
            }
        });
        // addEvents reads mGoodsName, so it relies on initView having run first; an empty name
        // leaves the list blank until a refresh.
        if (!TextUtils.isEmpty(mGoodsName)) {
            getPresenter().getSearchGoodsResultList(mGoodsName);
        }

    }

    @Override
    public void appendData(List<GoodsViewModel> list) {
        if (list != null) {
            mSearchGoodsResultListAdapter.append(list);
        }
    }

    @Override
    public void replaceData(List<GoodsViewModel> list) {
        if (list != null) {
            // The adapter is cleared only when it has rows, then refilled, so a refresh replaces
            // the list instead of adding to it; a null list leaves the current rows unchanged.
            if (!mSearchGoodsResultListAdapter.isEmpty()) {
                mSearchGoodsResultListAdapter.clear();
            }
            mSearchGoodsResultListAdapter.append(list);
        }
    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void removeEmptyView() {

    }

    @Override
    public boolean getNextPageGoodsList() {
        // The same mGoodsName drives every page request, so paging always stays on the original
        // query, which may be null.
        return getPresenter().getNextPageGoodsList(mGoodsName);
    }

    @Override
    public void getFirstPageGoodsList() {
        getPresenter().getFirstPageGoodsList(mGoodsName);
    }

    @Override
    public void onRefreshGoodsList(OnRefreshGoodsListEntity goodsListEntity) {

    }

    @Override
    public void onRefreshComplete() {
        // Both are called because this one callback ends either a pull-to-refresh or a load-more,
        // and the view can't tell which one was running.
        mRefreshListView.loadComplete();
        mRefreshListView.refreshComplete();
    }

    @Override
    public void addGoodsItem(GoodsViewModel GoodsViewModel) {

    }

    @Override
    public void deleteGoodsItem(GoodsViewModel GoodsViewModel) {
        mSearchGoodsResultListAdapter.removeItem(GoodsViewModel);
    }

    public void onBack(View view) {
        onBackPressed();
    }

}
