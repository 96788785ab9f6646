/*
 * Lists goods from SalesGoodsListPresenter in a pull-to-refresh list that supports loading more.
 * initView builds the list and adapter, and addEvents wires the listeners and asks for the initial
 * list, so it depends on initView having run. Pull-down fetches the first page, and reaching the
 * end fetches the next. The presenter delivers data through the GoodsListView callbacks, and cart
 * counts are written into the host GoodsListActivity's badge.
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
import com.calrezo.cloudshopmodule.goods.adapter.SalesGoodsListAdapter;
import com.calrezo.cloudshopmodule.goods.model.viewmodel.GoodsViewModel;
import com.calrezo.cloudshopmodule.goods.presenter.SalesGoodsListPresenter;
import com.calrezo.cloudshopmodule.goods.view.interfaces.GoodsListView;
import com.calrezo.cloudshopmodule.goods.view.ui.activity.GoodsListActivity;
import com.calrezo.commonframework.common.base.BaseCommonFragment;

import java.util.List;

@RequiresPresenter(SalesGoodsListPresenter.class)
public class SalesGoodsListFragment extends BaseCommonFragment<SalesGoodsListPresenter> implements GoodsListView {

    private ListView mListView;
    private SalesGoodsListAdapter mOnSaleGoodsListAdapter;
    private RefreshListView mRefreshListView;

    @Override
    protected int getViewId() {
        return R.layout.sales_goods_list;
    }

    @Override
    public void initView(View viewContent) {
        // Hides the base fragment's toolbar in favour of the activity's header.
        getToolbar().setVisibility(View.GONE);
        if(viewContent==null) return;
        // The RefreshListView wraps the ListView and drives the refresh and load-more gestures.
        mRefreshListView = (RefreshListView) viewContent.findViewById(R.id.sales_goods_refresh_layout);
        mListView=mRefreshListView.getContentView();
        mListView.setDividerHeight(0);
        // The presenter is passed in so list rows can reach it.
        mOnSaleGoodsListAdapter = new SalesGoodsListAdapter(getActivity(),getPresenter());
        mListView.setAdapter(mOnSaleGoodsListAdapter);
    }

    @Override
    public void addEvents() {
        // Pull-down asks the presenter for the first page again.
        mRefreshListView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                getFirstPageGoodsList();
            }
        });
        mRefreshListView.setOnLoadListener(new OnLoadListener() {
            @Override
            public boolean onLoadMore() {
                // When the presenter reports the last page (true), a toast is shown and the list
                // gets false back; otherwise it gets true.
                boolean result = getNextPageGoodsList();
                if (result) {
                    MyToast.show(getActivity(), "已经最后一页");
                }
                return !result;
            }
        });
        // 1: sort by sales
        getPresenter().getGoodsList(1);
    }

    @Override
    public void appendData(List<GoodsViewModel> goodsViewModel) {
        // Ignores null; otherwise adds the page below the rows already shown.
        if(goodsViewModel==null) return;
        mOnSaleGoodsListAdapter.append(goodsViewModel);
    }

    @Override
    public void replaceData(List<GoodsViewModel> goodsViewModel) {
        // Existing rows are cleared before the new page is added, so 30 old rows and 12 new ones
        // leave 12; null changes nothing.
        if(goodsViewModel==null) return;
        if(!mOnSaleGoodsListAdapter.isEmpty()) {
            mOnSaleGoodsListAdapter.clear();
        }
        mOnSaleGoodsListAdapter.append(goodsViewModel);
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
        // Stops both the load-more and the refresh indicator, whichever one started the request.
        mRefreshListView.loadComplete();
        mRefreshListView.refreshComplete();
    }

    @Override
    public void updateShoppingCartNum(String cartNum) {
        // Null or empty hides the badge. Counts above 99 are shown as "99": "120" gives "99" and
        // "5" gives "5". A non-numeric string throws NumberFormatException from Integer.parseInt.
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
