/*
 * Lists goods from TimeGoodsListPresenter in a pull-to-refresh list that supports loading more.
 * initView creates the list and adapter, and addEvents attaches the listeners and requests the
 * initial list, so the two must run in that order. Pull-down reloads page one and scrolling to the
 * bottom requests the next page. Results return through the GoodsListView callbacks, and the cart
 * count is shown in the host GoodsListActivity's badge.
 */
package com.calrezo.cloudshopmodule.goods.view.ui.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import com.cyvirel.baseframework.common.ui.refreshview.listener.OnLoadListener;
import com.cyvirel.baseframework.common.ui.refreshview.listener.OnRefreshListener;
import com.cyvirel.baseframework.common.ui.widget.refreshView.RefreshListView;
import com.cyvirel.baseframework.common.view.MyToast;
import com.cyvirel.baseframework.mvp.interfaces.RequiresPresenter;
import com.calrezo.cloudshopmodule.R;
import com.calrezo.cloudshopmodule.goods.adapter.TimeGoodsListAdapter;
import com.calrezo.cloudshopmodule.goods.model.viewmodel.GoodsViewModel;
import com.calrezo.cloudshopmodule.goods.presenter.TimeGoodsListPresenter;
import com.calrezo.cloudshopmodule.goods.view.interfaces.GoodsListView;
import com.calrezo.cloudshopmodule.goods.view.ui.activity.GoodsListActivity;
import com.calrezo.commonframework.common.base.BaseCommonFragment;

import java.util.List;

@RequiresPresenter(TimeGoodsListPresenter.class)
public class TimeGoodsListFragment extends BaseCommonFragment<TimeGoodsListPresenter> implements GoodsListView {

    private ListView mListView;
    private TimeGoodsListAdapter timeGoodsListAdapter;
    private RefreshListView mRefreshListView;

    @Override
    protected int getViewId() {
        return R.layout.time_goods_list;
    }

    @Override
    public void initView(View viewContent) {
        // Hides the base fragment toolbar; the hosting activity shows its own header.
        getToolbar().setVisibility(View.GONE);
        if(viewContent==null) return;
        if(viewContent==null) return;
        // The inner ListView is taken from the RefreshListView, which handles the pull and load
        // gestures.
        mRefreshListView = (RefreshListView) viewContent.findViewById(R.id.time_goods_refresh_layout);
        mListView=mRefreshListView.getContentView();
        mListView.setDividerHeight(0);
        // The adapter holds the presenter so row actions can reach it.
        timeGoodsListAdapter = new TimeGoodsListAdapter(getActivity(),getPresenter());
        mListView.setAdapter(timeGoodsListAdapter);
    }

    @Override
    public void addEvents() {
        // Refresh gesture restarts from the first page.
        mRefreshListView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                getFirstPageGoodsList();
            }
        });
        mRefreshListView.setOnLoadListener(new OnLoadListener() {
            @Override
            public boolean onLoadMore() {
                // A true result marks the last page: a toast appears, and the negated value,
                // false, goes back to the list.
                boolean result = getNextPageGoodsList();
                if (result) {
                    MyToast.show(getActivity(), "已经最后一页");
                }
                return !result;
            }
        });
        // 3: sort by time
        getPresenter().getGoodsList(3);
    }

    @Override
    public void appendData(List<GoodsViewModel> goodsViewModel) {
        // A null page is ignored; otherwise the items follow the current ones.
        if(goodsViewModel==null) return;
        timeGoodsListAdapter.append(goodsViewModel);
    }

    @Override
    public void replaceData(List<GoodsViewModel> goodsViewModel) {
        // Clears before appending so a first page replaces the list, for example 25 rows become 8;
        // null leaves the list as it is.
        if(goodsViewModel==null) return;
        if(!timeGoodsListAdapter.isEmpty()) {
            timeGoodsListAdapter.clear();
        }
        timeGoodsListAdapter.append(goodsViewModel);
    }

    @Override
    public boolean getNextPageGoodsList() {
        return getPresenter().getNextPageGoodsList();
    }

    @Override
    public void getFirstPageGoodsList() {
        getPresenter().getFirstPageGoodsList();
    }

    @Override
    public void onRefreshComplete() {
        // Ends both indicators, since a refresh or a load-more may have triggered the request.
        mRefreshListView.loadComplete();
        mRefreshListView.refreshComplete();
    }

    @Override
    public void updateShoppingCartNum(String cartNum) {
        // Null or empty hides the badge. Larger counts are capped at "99", so "300" shows "99" and
        // "42" shows "42". Integer.parseInt throws NumberFormatException for non-numeric text.
        if (!TextUtils.isEmpty(cartNum)) {
            String num = cartNum;
            if (Integer.parseInt(cartNum) > 99) {
                num = "99";
            }
            ((GoodsListActivity) getActivity()).getBadgeView().setText(num);
            ((GoodsListActivity) getActivity()).getBadgeView().setVisibility(View.VISIBLE);
        } else {
            ((GoodsListActivity) getActivity()).getBadgeView().setVisibility(View.GONE);
        }
    }
}
