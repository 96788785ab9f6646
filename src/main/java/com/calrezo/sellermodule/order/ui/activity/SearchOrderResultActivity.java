/*
 * Result list for an order search, shown in a RefreshRecyclerView whose presenter handles both
 * pull-to-refresh and load-more. The presenter supplies the adapter through onSetAdapter and the
 * title through onSetSearchTitle. It then pushes each page through onRefreshLists. The view keeps
 * the last-page and first-page flags, which the presenter reads back through isLastPage and
 * isFirstPage. onSetAdapter must run before the first onRefreshLists, because list updates go
 * through the adapter cast stored there.
 */
package com.calrezo.sellermodule.order.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cyvirel.baseframework.common.ui.widget.refreshView.RefreshRecyclerView;
import com.cyvirel.baseframework.common.view.MyToast;
import com.cyvirel.baseframework.mvp.interfaces.RequiresPresenter;
import com.calrezo.commonframework.common.base.BaseCommonActivity;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.order.interfaces.IOrderAdapter;
import com.calrezo.sellermodule.order.interfaces.IViewSearchOrderResult;
import com.calrezo.sellermodule.order.presenter.SearchOrderResultPresenter;
import com.calrezo.sellermodule.order.viewmodel.OrderItemSearchVm;

import java.util.List;

@RequiresPresenter(SearchOrderResultPresenter.class)
public class SearchOrderResultActivity extends BaseCommonActivity<SearchOrderResultPresenter> implements IViewSearchOrderResult<OrderItemSearchVm> {
    private RecyclerView.Adapter adapter;
    private RefreshRecyclerView mRefreshRecyclerView;
    private RecyclerView rvOrderList;
    private TextView etSearch;
    /**
     * Replaced on every successful onRefreshLists and read back by the presenter through
     * isLastPage().
     */
    private boolean isLastPage;
    /**
     * The same object as adapter, viewed through IOrderAdapter so pages can be replaced or
     * appended; it stays null until onSetAdapter.
     */
    private IOrderAdapter mIOrderAdapter;
    private SearchOrderResultPresenter searchOrderResultPresenter;
    private View headerViewVg;
    /**
     * Changed only by isSetFirstPage; onRefreshLists does not touch it.
     */
    private boolean isFirstPage;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }



    @Override
    public int getLayoutId() {
        return R.layout.activity_search_order_result;
    }


    @Override
    public void initView() {
        headerViewVg = getCustomView();
        etSearch = (TextView) headerViewVg.findViewById(R.id.et_search_result);
        mRefreshRecyclerView = (RefreshRecyclerView) findViewById(R.id.rv_order_list);
        rvOrderList = mRefreshRecyclerView.getContentView();
        rvOrderList.setLayoutManager(new LinearLayoutManager(this));
        // The presenter is fetched here rather than in onCreate, so addEvents, which registers it
        // as a listener, depends on initView having run first.
        searchOrderResultPresenter = getPresenter();

    }

    @Override
    public void addEvents() {
        // The same presenter object is both the refresh and the load listener, so it must
        // implement both listener types.
        mRefreshRecyclerView.setOnRefreshListener(searchOrderResultPresenter);
        mRefreshRecyclerView.setOnLoadListener(searchOrderResultPresenter);
    }

    @Override
    protected int getCustomToolBarLayout() {
        return R.layout.header_search_order_result;
    }

    public void onBack(View view) {
          finish();
    }

    @Override
    public void refreshComplete() {
        mRefreshRecyclerView.refreshComplete();
    }

    @Override
    public void loadComplete() {
        mRefreshRecyclerView.loadComplete();
    }

    @Override
    public void onShowLastPage() {
        MyToast.show(this,R.string.last_page);
    }

    @Override
    public void onRefreshLists(List<OrderItemSearchVm> dataLists, boolean ifLastPage, boolean isFirstPage) {
        // Uses the isFirstPage argument, which shadows the field, not the stored flag. A null
        // mIOrderAdapter here means onSetAdapter was never called.
        mIOrderAdapter.setList(dataLists, isFirstPage);
        isLastPage =  ifLastPage;
        // The list is handed to the adapter before this check, so an empty page still reaches
        // setList; the fixed toast then fires for an empty later page as well as an empty first
        // page.
        if(dataLists == null || dataLists.isEmpty()){
            MyToast.show(SearchOrderResultActivity.this,"无相关订单");
        }
    }

    @Override
    public void onRefreshListsFail(String errorContent) {
        MyToast.show(this,errorContent);
    }

    @Override
    public void onSetSearchTitle(String content) {
        etSearch.setText(content);
    }

    @Override
    public void onSetAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        // The presenter's adapter must also implement IOrderAdapter, otherwise this cast throws
        // ClassCastException.
        mIOrderAdapter = (IOrderAdapter)adapter;
        rvOrderList.setAdapter(adapter);
    }

    @Override
    public void onLoadData() {
        searchOrderResultPresenter.loadData();
    }

    @Override
    public boolean isLastPage() {
        return isLastPage;
    }

    @Override
    public boolean isSetFirstPage(boolean isFirstPage) {
        // Stores and returns the same value, so a caller can set the flag and test it in one
        // expression.
        this.isFirstPage = isFirstPage;
        return isFirstPage;
    }

    @Override
    public boolean isFirstPage() {
        return isFirstPage;
    }

}
