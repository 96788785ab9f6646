/*
 * Loads the "3" order list page by page for the current isSelfget filter, wraps each order in a
 * HasCompleteVM and hands the growing list to the view. onAttachView must run first, because it
 * stores the view and reads isSelfget. onRefresh resets to page 1 and onLoadMore moves to the next
 * page, and both go through networkRequest. The isRefresh flag is true while a list request is
 * outstanding, which stops a second page increment. onSuccess replaces or appends rows depending
 * on the page, and onFailure steps the page back so the same page is asked for again.
 */
package com.calrezo.sellermodule.order.presenter;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.cyvirel.baseframework.common.ui.refreshview.listener.OnLoadListener;
import com.cyvirel.baseframework.common.ui.refreshview.listener.OnRefreshListener;
import com.cyvirel.baseframework.common.utils.JsonUtils;
import com.cyvirel.baseframework.common.utils.VolleyErrorUtil;
import com.cyvirel.baseframework.mvp.presenter.Presenter;
import com.cyvirel.baseframework.network.api.http.HttpRequestModel;
import com.cyvirel.baseframework.network.api.interfaces.HttpConnectionCallBack;
import com.cyvirel.baseframework.network.api.model.HeaderModel;
import com.cyvirel.baseframework.network.api.volley.VolleyError;
import com.cyvirel.baseframework.router.model.PageRouterRequest;
import com.cyvirel.baseframework.router.utils.RootComponentJumping;
import com.calrezo.commonframework.common.base.WebActivity;
import com.calrezo.commonframework.common.http.HeaderUtils;
import com.calrezo.sellermodule.finance.model.FinancePagerModel;
import com.calrezo.sellermodule.finance.network.FinanceNetWork;
import com.calrezo.sellermodule.order.interfaces.IHasCompleteView;
import com.calrezo.sellermodule.order.model.NewOrderModel;
import com.calrezo.sellermodule.order.model.OrderListModel;
import com.calrezo.sellermodule.order.network.OrderNetWork;
import com.calrezo.sellermodule.order.utils.OrderIsSelfgetHelper;
import com.calrezo.sellermodule.order.viewmodel.HasCompleteVM;
import com.calrezo.sellermodule.router.utils.PageRouterRqBuilder;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class HasCompletePresenter extends Presenter<IHasCompleteView> implements HttpConnectionCallBack, OnLoadListener, OnRefreshListener, View.OnClickListener {
    /**
     * Holds only the most recently built row model; the loop in onSuccess overwrites it for every
     * order.
     */
    private HasCompleteVM hasCompleteVM;
    //0表示自配送订单，1表示自提单。
    private String isSelfget;
    //消息的bundle
    private Bundle bundle;

    //分页
    private FinancePagerModel pagerModel = new FinancePagerModel();
    //是否为最后一页
    private int isLast;
    /**
     * Accumulates rows across pages, and the same instance is passed to the view on every
     * callBack.
     */
    private List<HasCompleteVM> list = new ArrayList<>();
    private IHasCompleteView iHasCompleteView;
    /**
     * Set by networkRequest and cleared by both onSuccess and onFailure, so onLoadMore refuses to
     * start another page while a request is in flight.
     */
    private boolean isRefresh = false;


    @Override
    protected void onAttachView(IHasCompleteView view) {
        iHasCompleteView = view;
        iHasCompleteView.showRefresh();
        // Read once at attach, so a later change in the helper only takes effect for a newly
        // attached presenter.
        isSelfget = OrderIsSelfgetHelper.INSTANCES.getIsSelfget();
    }

    public void networkRequest() {
        isRefresh = true;
        // The page number is sent as a decimal string, e.g. page 2 becomes "2".
        OrderNetWork.orderListHelper(this, "3", pagerModel.getPageNum() + "", isSelfget);
    }

    /**
     * 跳转到订单详情
     */
    public void goToOrderDetail(String orderSN) {
        // A new Bundle is created per call; the detail URL is the detail path with orderSN
        // appended.
        bundle = new Bundle();
        bundle.putString("url", FinanceNetWork.webUrl(FinanceNetWork.PATH_WEN_ORDER_DETAILS + orderSN));
        PageRouterRequest.Builder builder = PageRouterRqBuilder.INSTANCE.getBuilder();
        PageRouterRequest request = builder.alias(WebActivity.class.getName()).paramBundle(bundle).build();
        RootComponentJumping.INSTANCES.onJump(getContext(), request);
    }

    @Override
    public void onSuccess(int requestCode, JSONObject obj, HeaderModel headerModel, HttpRequestModel httpRequestModel) {
        // Cleared first so a following load-more is allowed even if parsing below throws.
        isRefresh = false;

        //停止下拉加载
        iHasCompleteView.stopRefreshLayout();
        iHasCompleteView.dismissProgressBar();
        // The cast assumes getContext() is an Activity.
        HeaderUtils.INSTANCE.onShowUiForHeaderState(headerModel, (Activity) getContext());
        if (headerModel != null && headerModel.getState() == 0) {
            // Page 1 (or lower) replaces the rows, and later pages append. For example, page 1
            // with 10 orders gives 10 rows, then page 2 with 10 more gives 20.
            if (pagerModel.getPageNum() <= 1) {
                list.clear();
            }
            NewOrderModel newOrderModel = JsonUtils.parseJson(obj.toString(), NewOrderModel.class);
            //显示标志位
            if (list.isEmpty() && newOrderModel.getList().size() <= 0) {
                iHasCompleteView.visibilityBlank();
            } else {
                iHasCompleteView.visibilityRecyclerView();
            }
            //判断是否为最后一页
            try {
                // Integer.valueOf throws on null or non-numeric text; the catch leaves isLast
                // unchanged.
                isLast = Integer.valueOf(newOrderModel.getIsLast());
            } catch (Exception e) {
                e.printStackTrace();
            }
            List<OrderListModel> orderListModels = newOrderModel.getList();
            for (int i = 0; i < orderListModels.size(); i++) {
                OrderListModel listModel = orderListModels.get(i);
                hasCompleteVM = new HasCompleteVM(listModel);
                list.add(hasCompleteVM);
            }
            iHasCompleteView.callBack(list);

        } else {
            // A null header or non-zero state shows the blank view, and the page number is not
            // rolled back on this path.
            iHasCompleteView.visibilityBlank();
        }
    }

    @Override
    public void onFailure(VolleyError volleyError, HttpRequestModel httpRequestModel) {
        isRefresh = false;
        // Step back from the failed page so the next load-more asks for it again.
        if (pagerModel.getPageNum() > 1) {
            pagerModel.setPageNum(pagerModel.getPageNum() - 1);
        }
        iHasCompleteView.stopRefreshLayout();
        iHasCompleteView.dismissProgressBar();
        // Rows from earlier pages stay visible after a failure; blank only replaces an empty list.
        if (list.isEmpty()) {
            iHasCompleteView.visibilityBlank();
        }
        // The error is shown only when getContext() returns non-null.
        if (getContext() != null) {
            Logger.e("getContext %s", getContext() + "");
            VolleyErrorUtil.showError(getContext(), volleyError);
        }
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes onSuccess clear the list instead of appending.
        pagerModel.setPageNum(1);
        networkRequest();
    }

    //下拉加载
    @Override
    public boolean onLoadMore() {
        // Returns true only when a new page request is actually issued; false both on the last
        // page and while a request is pending.
        boolean result = false;
        if (isLast == 1) {//如果是最后一页，则不加载
            iHasCompleteView.stopRefreshLayout();
            iHasCompleteView.showToast();
        } else {
            if (!isRefresh) {
                result = true;
                // For example, page 2 becomes 3 before the request; if it fails, onFailure sets it
                // back to 2.
                pagerModel.setPageNum(pagerModel.getPageNum() + 1);
                networkRequest();
            }
        }
        return result;
    }

    @Override
    public void onClick(View v) {
        // Only shows the loading indicators; no request is sent from here.
        iHasCompleteView.showProgressBar();
        iHasCompleteView.showRefresh();
    }
}
