/*
 * Runs a paged keyword search over orders and hands the results to the view. On attach it reads
 * the keyword and asks the view to load. The view's call back into loadData sets the title, builds
 * the response callback and an adapter over dataLists, and requests page 1. Refresh resets the
 * page to 1, and load-more advances it by one. Responses go to ShopGoodsCallBack rather than to
 * this class. Tapping either kind of order opens the same web detail page.
 */
package com.calrezo.sellermodule.order.presenter;

import android.os.Bundle;

import com.cyvirel.baseframework.common.ui.refreshview.listener.OnLoadListener;
import com.cyvirel.baseframework.common.ui.refreshview.listener.OnRefreshListener;
import com.cyvirel.baseframework.mvp.presenter.Presenter;
import com.cyvirel.baseframework.network.api.http.HttpConnection;
import com.cyvirel.baseframework.network.api.http.HttpRequestModel;
import com.cyvirel.baseframework.network.api.interfaces.HttpConnectionCallBack;
import com.cyvirel.baseframework.router.model.PageRouterRequest;
import com.cyvirel.baseframework.router.utils.RootComponentJumping;
import com.calrezo.commonframework.common.base.WebActivity;
import com.calrezo.sellermodule.finance.model.FinancePagerModel;
import com.calrezo.sellermodule.finance.network.FinanceNetWork;
import com.calrezo.sellermodule.order.adapter.ShopOrdersSearchResultAdapter;
import com.calrezo.sellermodule.order.callback.ShopGoodsCallBack;
import com.calrezo.sellermodule.order.constants.ConstantOrder;
import com.calrezo.sellermodule.order.interfaces.IGoOrderDetail;
import com.calrezo.sellermodule.order.interfaces.IGoPlatformOrderDetail;
import com.calrezo.sellermodule.order.interfaces.IViewSearchOrderResult;
import com.calrezo.sellermodule.order.viewmodel.OrderItemSearchVm;
import com.calrezo.sellermodule.router.utils.PageRouterRqBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchOrderResultPresenter extends Presenter<IViewSearchOrderResult> implements OnRefreshListener,
        OnLoadListener,IGoOrderDetail,IGoPlatformOrderDetail{

    private IViewSearchOrderResult iViewSearchOrderResult;
    /**
     * Holds the page number sent with each request; only requestOrdersByKeyWord changes it.
     */
    private FinancePagerModel mPagerModel = new FinancePagerModel();
    private String mKeyWord;
    private boolean mIsRefreshing = true;
    /**
     * The adapter is built over this list instance; nothing in this presenter adds to it.
     */
    private List<OrderItemSearchVm> dataLists = new ArrayList<>();
    private boolean mIsLastPage;
    private Bundle bundle;
    /**
     * Stays null until loadData runs, and every request passes it to HttpConnection, so loadData
     * has to come before any paging.
     */
    private HttpConnectionCallBack mHttpConnectionCallBack;


    @Override
    protected void onAttachView(IViewSearchOrderResult view) {
        iViewSearchOrderResult = getView();
        mKeyWord = getBundle().getString(SearchOrderPresenter.SEARCH_ORDER_KEY_WORD);
        // Relies on the view calling loadData back to set up the callback and adapter and fire the
        // first request.
        iViewSearchOrderResult.onLoadData();
    }

    public void loadData() {
        if (iViewSearchOrderResult != null) {
            iViewSearchOrderResult.onSetSearchTitle(mKeyWord);
            // The callback receives the two flags as values at this moment, since booleans are
            // passed by value, so later field changes do not reach it.
            mHttpConnectionCallBack = new ShopGoodsCallBack(iViewSearchOrderResult, mIsRefreshing,
                    mIsLastPage);
            iViewSearchOrderResult.onSetAdapter(new ShopOrdersSearchResultAdapter(getContext(), dataLists
            ,this));
            requestOrdersByKeyWordRefresh();
        }
    }

    //下一页
    public void requestOrdersByKeyWordNextPage() {
        requestOrdersByKeyWord(false);
    }

    //刷新
    public void requestOrdersByKeyWordRefresh() {
        mIsRefreshing = true;
        requestOrdersByKeyWord(true);
    }

    /**
     * A refresh (isFirstIn true) resets the page to 1, and load-more moves it forward, for example
     * from 2 to 3. The view is told whether the coming result is the first page.
     */
    private void requestOrdersByKeyWord(boolean isFirstIn) {
        if (!isFirstIn) {
            mPagerModel.setPageNum(mPagerModel.getPageNum() + 1);
            iViewSearchOrderResult.isSetFirstPage(false);
        } else {
            mPagerModel.setPageNum(1);
            iViewSearchOrderResult.isSetFirstPage(true);
        }
        HttpRequestModel httpRequestModel = new HttpRequestModel("/portal/order/orderlist.do");
        httpRequestModel.setRequestTag("/portal/order/orderlist.do");
        HttpConnection httpConnection = new HttpConnection
                (mHttpConnectionCallBack, httpRequestModel);
        Map<String, String> params = new HashMap<>();
        params.put("word", mKeyWord);
        // Pages are 20 orders each, and the page number is sent as text, for example "3".
        params.put("pagesize", "20");
        params.put("pagenum", mPagerModel.getPageNum() + "");
        params.put("ordertype", "3");
        params.put("istohome","1");
        httpConnection.request(ConstantOrder.Search.Command.ORDER_LIST, 1,
                "/portal/order/orderlist.do", params);
    }

    @Override
    public boolean onLoadMore() {
        mIsRefreshing = false;
        // The view, not the server reply seen here, decides whether the last page has been
        // reached.
        mIsLastPage = iViewSearchOrderResult.isLastPage();
        boolean ret = false;
        if (mIsRefreshing) {
            iViewSearchOrderResult.loadComplete();
        } else {
            // On the last page the loading indicator stops, the end marker shows, and false is
            // returned. Otherwise the next page is requested and true is returned.
            if (mIsLastPage) {
                iViewSearchOrderResult.loadComplete();
                iViewSearchOrderResult.onShowLastPage();
            } else {
                requestOrdersByKeyWordNextPage();
                ret = true;
            }
        }
        return ret;
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh always reloads page 1.
        requestOrdersByKeyWordRefresh();
    }

    @Override
    public void goToOrderDetails(String orderSN) {
        goToDetail(orderSN);
    }

    @Override
    public void goToPlatformOrderDetails(String orderSN) {
        goToDetail(orderSN);
    }

    /**
     * Both detail callbacks land here. The URL is the order-detail path with orderSN appended,
     * passed through FinanceNetWork.webUrl, and it travels to WebActivity under the "url" key.
     */
    private void goToDetail(String orderSN){
        bundle = new Bundle();
        String url = FinanceNetWork.webUrl(FinanceNetWork.PATH_WEN_ORDER_DETAILS + orderSN);
        bundle.putString("url", url);
        PageRouterRequest.Builder builder = PageRouterRqBuilder.INSTANCE.getBuilder();
        PageRouterRequest pageRouterRequest = builder.alias(WebActivity.class.getName()).paramBundle(bundle).build();
        // Navigation goes through the router, using WebActivity's class name as the alias.
        RootComponentJumping.INSTANCES.onJump(getContext(), pageRouterRequest);
    }
}
