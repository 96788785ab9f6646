/*
 * Lists goods from PriceGoodsListPresenter in a pull-to-refresh list that supports loading more.
 * initView builds the list and adapter, and addEvents then wires its listeners and requests the
 * first list, so initView must run first. Pull-down reloads the first page, and scrolling to the
 * end asks for the next page. The presenter answers through the GoodsListView callbacks, and the
 * cart count lands in the host GoodsListActivity's badge.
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
import com.calrezo.cloudshopmodule.goods.adapter.PriceGoodsListAdapter;
import com.calrezo.cloudshopmodule.goods.model.viewmodel.GoodsViewModel;
import com.calrezo.cloudshopmodule.goods.presenter.PriceGoodsListPresenter;
import com.calrezo.cloudshopmodule.goods.view.interfaces.GoodsListView;
import com.calrezo.cloudshopmodule.goods.view.ui.activity.GoodsListActivity;
import com.calrezo.commonframework.common.base.BaseCommonFragment;

import java.util.List;

@RequiresPresenter(PriceGoodsListPresenter.class)
public class PriceGoodsListFragment extends BaseCommonFragment<PriceGoodsListPresenter> implements GoodsListView {

    private ListView mListView;
    private PriceGoodsListAdapter mPriceGoodsListAdapter;
    private RefreshListView mRefreshListView;

    @Override
    protected int getViewId() {
        return R.layout.price_goods_list;
    }

    @Override
    public void initView(View viewContent) {
        // Hides the base fragment's own toolbar; the host activity supplies the header.
        getToolbar().setVisibility(View.GONE);
        if(viewContent==null) return;
        if(viewContent==null) return;
        // The inner ListView comes from the RefreshListView, which owns the refresh and load
        // gestures.
        mRefreshListView = (RefreshListView) viewContent.findViewById(R.id.price_goods_refresh_layout);
        mListView=mRefreshListView.getContentView();
        mListView.setDividerHeight(0);
        // The adapter is given the presenter so its rows can call back into it.
        mPriceGoodsListAdapter = new PriceGoodsListAdapter(getActivity(),getPresenter());
        mListView.setAdapter(mPriceGoodsListAdapter);
    }

    @Override
    public void addEvents() {
        // Pull-down reloads from the first page; the rows are swapped in later through
        // replaceData.
        mRefreshListView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                getFirstPageGoodsList();
            }
        });
        mRefreshListView.setOnLoadListener(new OnLoadListener() {
            @Override
            public boolean onLoadMore() {
                // A true result means there is no further page: a toast is shown, and the listener
                // passes back the negation, false, to the list.
                boolean result = getNextPageGoodsList();
                if (result) {
                    MyToast.show(getActivity(), "已经最后一页");
                }
                return !result;
            }
        });
        // 2: sort by price
        getPresenter().getGoodsList(2);
    }

    @Override
    public void appendData(List<GoodsViewModel> goodsViewModel) {
        // A null page is ignored; otherwise the rows go after the existing ones.
        if(goodsViewModel==null) return;
        mPriceGoodsListAdapter.append(goodsViewModel);
    }

    @Override
    public void replaceData(List<GoodsViewModel> goodsViewModel) {
        // Clears old rows first, so a list of 20 given a new first page of 10 ends with 10; null
        // keeps the current rows.
        if(goodsViewModel==null) return;
        if(!mPriceGoodsListAdapter.isEmpty()) {
            mPriceGoodsListAdapter.clear();
        }
        mPriceGoodsListAdapter.append(goodsViewModel);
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
        // Both indicators are ended because either a refresh or a load-more may be the one in
        // progress.
        mRefreshListView.loadComplete();
        mRefreshListView.refreshComplete();
    }

    @Override
    public void updateShoppingCartNum(String cartNum) {
        // Null or empty hides the badge. Otherwise the count is capped: "150" shows "99" and "7"
        // shows "7". Text that is not a number makes Integer.parseInt throw NumberFormatException.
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
