/*
 * Lists the search results for a goods name in a pull-to-refresh list with paging, and lets the
 * user return to the search screen. initView reads the name from the launching intent's extras and
 * shows it. addEvents wires refresh and load-more to the presenter and starts the first search
 * only when a name was given. The presenter pushes results back through appendData, which adds
 * rows, or replaceData, which swaps them. onRefreshComplete ends both the refresh state and the
 * load state of the list.
 */
package com.calrezo.sellermodule.goodsmanager.goods.view.ui.activity;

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
import com.calrezo.sellermodule.goodsmanager.goods.adapter.SearchGoodsResultListAdapter;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.OnRefreshGoodsListEntity;
import com.calrezo.sellermodule.goodsmanager.goods.model.viewmodel.GoodsViewModel;
import com.calrezo.sellermodule.goodsmanager.goods.presenter.SearchGoodsResultPresenter;
import com.calrezo.sellermodule.goodsmanager.goods.view.interfaces.SearchGoodsResultListView;

import java.util.List;

@RequiresPresenter(SearchGoodsResultPresenter.class)
public class SearchGoodsResultActivity extends BaseCommonActivity<SearchGoodsResultPresenter> implements SearchGoodsResultListView {
    private SearchGoodsResultListAdapter mSearchGoodsResultListAdapter;
    private TextView mSearchName;
    private RefreshListView mRefreshListView;
    private ListView mListView;
    private ToolBarBaseViewModel mToolBarBaseViewModel;
    /**
     * Search text taken from the intent: empty when the extra is absent, and null when the intent
     * carries no extras. Every page request passes it to the presenter.
     */
    private String mGoodsName;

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
        mRefreshListView = ((RefreshListView) findViewById(R.id.refresh_list_view));
        mListView = mRefreshListView.getContentView();
        // Removes the row dividers of the inner ListView.
        mListView.setDividerHeight(0);
        mSearchGoodsResultListAdapter = new SearchGoodsResultListAdapter(this, getPresenter());
        mListView.setAdapter(mSearchGoodsResultListAdapter);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // A missing key yields the empty default, which the check below treats as no search,
            // leaving the text from the layout in place.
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
                // Tapping the shown name returns to the search screen through the presenter.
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
                // The presenter reports whether the last page was already reached. In that case a
                // toast says so and false is returned to the list. Otherwise true is returned,
                // meaning a further page was requested.
                boolean isLast = getNextPageGoodsList();
                if (isLast) {
                    MyToast.show(SearchGoodsResultActivity.this, "已经最后一页");
                }
                return !isLast;
            }
        });

        // Without a name no request is made and the list stays empty.
        if (!TextUtils.isEmpty(mGoodsName)) {
            getPresenter().getSearchGoodsResultList(mGoodsName);
        }
    }

    @Override
    public void appendData(List<GoodsViewModel> datas) {
        // Null results are ignored; otherwise the rows are added after the existing ones.
        if (datas != null) {
            mSearchGoodsResultListAdapter.append(datas);
        }
    }

    @Override
    public void showEmptyView() {

    }


    @Override
    public void removeEmptyView() {

    }

    @Override
    public void replaceData(List<GoodsViewModel> datas) {
        if (datas != null) {
            // Existing rows are cleared before appending, so the list holds only the new results;
            // a null argument leaves the list unchanged.
            if (!mSearchGoodsResultListAdapter.isEmpty()) {
                mSearchGoodsResultListAdapter.clear();
            }
            mSearchGoodsResultListAdapter.append(datas);
        }
    }

    @Override
    public boolean getNextPageGoodsList() {
        return getPresenter().getNextPageGoodsList(mGoodsName);
    }

    @Override
    public void getFirstPageGoodsList() {
        getPresenter().getFirstPageGoodsList(mGoodsName);
    }

    @Override
    public void onRefreshGoodsList(OnRefreshGoodsListEntity onRefreshGoodsListEntity) {

    }

    @Override
    public void onRefreshComplete() {
        // Ends both the load-more and the pull-to-refresh states, since either one may have
        // started the request.
        mRefreshListView.loadComplete();
        mRefreshListView.refreshComplete();
    }

    @Override
    public void addGoodsItem(GoodsViewModel itemViewModel) {

    }

    @Override
    public void deleteGoodsItem(GoodsViewModel GoodsViewModel) {
        // Removes the given model from the adapter without reloading the list.
        mSearchGoodsResultListAdapter.removeItem(GoodsViewModel);
    }

    /**
     * Click handler that only performs the normal back action.
     */
    public void onBack(View view) {
        onBackPressed();
    }

}
