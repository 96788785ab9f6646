/*
 * Drives a list of pending orders (list requests send type "2") and acts as the HTTP callback for
 * three request kinds, which onSuccess sorts by request code. Each list reply adds WaitVMs to
 * list, and a reply for page 1 clears it first. pagerModel tracks the page, and the server's
 * isLast flag stops paging. The phone, cancel, accept and ship actions come from the list items. A
 * successful status change reloads page 1, requests order counts, and posts a refresh event.
 */
package com.calrezo.sellermodule.order.presenter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.cyvirel.baseframework.common.ui.refreshview.listener.OnLoadListener;
import com.cyvirel.baseframework.common.ui.refreshview.listener.OnRefreshListener;
import com.cyvirel.baseframework.common.utils.ActivityManager;
import com.cyvirel.baseframework.common.utils.JsonUtils;
import com.cyvirel.baseframework.common.utils.VolleyErrorUtil;
import com.cyvirel.baseframework.mvp.presenter.Presenter;
import com.cyvirel.baseframework.network.api.http.HttpRequestModel;
import com.cyvirel.baseframework.network.api.interfaces.HttpConnectionCallBack;
import com.cyvirel.baseframework.network.api.model.HeaderModel;
import com.cyvirel.baseframework.network.api.volley.VolleyError;
import com.calrezo.commonframework.common.http.HeaderUtils;
import com.calrezo.sellermodule.common.data.ShopIndexData;
import com.calrezo.sellermodule.finance.financeutils.FinanceDialogs;
import com.calrezo.sellermodule.finance.interfaces.IDialogClick;
import com.calrezo.sellermodule.finance.model.FinancePagerModel;
import com.calrezo.sellermodule.order.interfaces.ICallPhone;
import com.calrezo.sellermodule.order.interfaces.ICancelOrder;
import com.calrezo.sellermodule.order.interfaces.IHasOrderRefreshEventBus;
import com.calrezo.sellermodule.order.interfaces.INewOrderCancel;
import com.calrezo.sellermodule.order.interfaces.INewOrderDetermine;
import com.calrezo.sellermodule.order.interfaces.IWaitOrderDelivery;
import com.calrezo.sellermodule.order.interfaces.IWaitView;
import com.calrezo.sellermodule.order.model.NewOrderModel;
import com.calrezo.sellermodule.order.model.OrderDisposeModel;
import com.calrezo.sellermodule.order.model.OrderListModel;
import com.calrezo.sellermodule.order.model.OrdercountModel;
import com.calrezo.sellermodule.order.network.OrderNetWork;
import com.calrezo.sellermodule.order.utils.EventUtil;
import com.calrezo.sellermodule.order.utils.OrderDialog;
import com.calrezo.sellermodule.order.utils.OrderIsSelfgetHelper;
import com.calrezo.sellermodule.order.utils.OrderUtils;
import com.calrezo.sellermodule.order.viewmodel.OrderCountInfoVM;
import com.calrezo.sellermodule.order.viewmodel.WaitGoodsListVM;
import com.calrezo.sellermodule.order.viewmodel.WaitVM;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class WaitPresenter extends Presenter<IWaitView> implements HttpConnectionCallBack,
        OnLoadListener, OnRefreshListener,ICallPhone,IWaitOrderDelivery,INewOrderCancel,
        INewOrderDetermine, View.OnClickListener{

    private IWaitView iWaitView;
    /**
     * A value of 1 stops paging in onLoadMore. If parsing fails, the last parsed value stays.
     */
    private int isLast;
    private WaitVM waitVM;
    private String shopId;
    private Context context;
    /**
     * Moves forward in onLoadMore, resets to 1 on refresh or after a status change, and steps back
     * when a list request fails.
     */
    private FinancePagerModel pagerModel = new FinancePagerModel();
    /**
     * Holds orders gathered across pages; the whole list goes to the view after each list reply.
     */
    private List<WaitVM> list = new ArrayList<>();
    private List<WaitGoodsListVM> waitGoodsListVMs = new ArrayList<>();
    private boolean isRefresh = false;
    private String isSelfget;

    @Override
    protected void onAttachView(IWaitView view) {
        this.iWaitView = view;
        iWaitView.showRefresh();
        // Used only for the shop lookup that the count request needs.
        context = ActivityManager.INSTANCE.getCurrentActivity();
        // Read once per attach and sent with every list request.
        isSelfget = OrderIsSelfgetHelper.INSTANCES.getIsSelfget();
    }

    public void networkRequest(){
        // isRefresh marks a list request in flight, and onLoadMore ignores scrolling while it is
        // set; only the list reply or a failure clears it.
        isRefresh = true;
        OrderNetWork.orderListHelper(this,"2",
                pagerModel.getPageNum() + "",isSelfget);
    }

    @Override
    public void onSuccess(int requestCode, JSONObject obj, HeaderModel headerModel, HttpRequestModel httpRequestModel) {
        // Only list replies clear the in-flight flag; dispose and count replies leave it as is.
        if (requestCode == OrderNetWork.COMMAND_ORDER_LIST) {
            isRefresh = false;
        }
        iWaitView.stopRefreshLayout();
        // The cast requires the presenter's context to be an Activity.
        HeaderUtils.INSTANCE.onShowUiForHeaderState(headerModel, (Activity)getContext());
        switch (requestCode){
            case OrderNetWork.COMMAND_ORDER_LIST:
                iWaitView.dismissProgressBar();
                if(headerModel != null && headerModel.getState() == 0){
                    // A reply for page 1 replaces the list, and later pages append; for example, a
                    // 20-order page 2 added to 20 orders gives 40.
                    if(pagerModel.getPageNum() <= 1){
                        list.clear();
                    }
                    NewOrderModel newOrderModel = JsonUtils.parseJson(obj.toString(), NewOrderModel.class);
                    // The blank view is shown only when the returned page is empty and no earlier
                    // pages already filled the list.
                    if (list.isEmpty() && newOrderModel.getList().size() <= 0) {
                        iWaitView.visibilityBlank();
                    }else {
                        iWaitView.visibilityRecyclerView();
                    }
                    try {
                        // isLast arrives as text; a non-numeric value is caught and leaves the
                        // previous value.
                        isLast = Integer.valueOf(newOrderModel.getIsLast());
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                    List<OrderListModel> orderListModels = newOrderModel.getList();
                    for (int i = 0; i < orderListModels.size(); i ++){
                        OrderListModel orderListModel = orderListModels.get(i);
                        waitVM = new WaitVM(orderListModel);
                        list.add(waitVM);
                    }
                    iWaitView.callBack(list);
                }else {
                    // A missing header or a non-zero state shows the blank view even if earlier
                    // pages were loaded.
                    iWaitView.visibilityBlank();
                }
                break;
            case OrderNetWork.COMMAND_ORDER_DISPOSE:
                iWaitView.dismissProgressBar();
                if(headerModel != null && headerModel.getState() == 0){
                    OrderDisposeModel orderDisposeModel = JsonUtils.parseJson(obj.toString(), OrderDisposeModel
                            .class);
                    // After a status change succeeds, the list reloads from page 1, which clears
                    // the list. Counts are then requested,
                    // and a refresh event is sent.
                    pagerModel.setPageNum(1);
                    networkRequest();
                    updateDataStatistics();

                    //订单已发送刷新的信号
                    IHasOrderRefreshEventBus event = new IHasOrderRefreshEventBus();
                    EventUtil.sendEvent(event);
                }
                break;
            case OrderNetWork.COMMAND_ORDER_DATA_STATISTICS:
                if(headerModel != null && headerModel.getState() == 0){
                    OrdercountModel ordercountModel = JsonUtils.parseJson(obj.toString(), OrdercountModel.class);
                    OrderCountInfoVM orderCountInfoVM = new OrderCountInfoVM(ordercountModel);
                    // The count view model is set to item 1 before it is posted.
                    orderCountInfoVM.setCurrentItem(1);
                    EventUtil.sendEvent(orderCountInfoVM);
                    Logger.e("EventUtil发送~~");
                }
                break;
        }

    }

    @Override
    public void onFailure(VolleyError volleyError, HttpRequestModel httpRequestModel) {
        // Undoes the page step from onLoadMore. If a load from 2 to 3 fails, the page goes back to
        // 2, so the next scroll asks for page 3 again. Page 1 is never decremented.
        if (isRefresh && pagerModel.getPageNum() > 1) {
            pagerModel.setPageNum(pagerModel.getPageNum() - 1);
        }
        isRefresh = false;
        iWaitView.stopRefreshLayout();
        iWaitView.dismissProgressBar();
        // The blank view appears only when nothing has been loaded yet; loaded orders stay visible
        // after a failure.
        if (list.isEmpty()) {
            iWaitView.visibilityBlank();
        }
        if (getContext() != null) {
            VolleyErrorUtil.showError(getContext(), volleyError);
        }
    }

    @Override
    public void onRefresh() {
        pagerModel.setPageNum(1);
        networkRequest();
    }

    @Override
    public boolean onLoadMore() {
        boolean ret = false;
        // With isLast at 1, scrolling only stops the refresh indicator and shows a toast, and
        // false is returned.
        if (isLast == 1) {
            iWaitView.stopRefreshLayout();
            iWaitView.showToast();
        } else {
            // While a list request is in flight, the scroll does nothing and false is returned.
            if (isRefresh) {

            } else {
                pagerModel.setPageNum(pagerModel.getPageNum() + 1);
                networkRequest();
                ret = true;
            }
        }
        return ret;
    }

    //打电话
    @Override
    public void callPhone(String phone) {
        OrderUtils.CallPhone(getContext(),phone);
    }

    //取消订单
    @Override
    public void cancel(final String orderSN) {
        OrderDialog.cancelOrder(getContext(), new ICancelOrder() {
            @Override
            public void cancelOder(String text) {
               // Cancelling sends status "51" along with the reason text entered in the dialog.
               interfacesNetWork(orderSN,"51",text);
            }
        });
    }

    //接单
    @Override
    public void determine(String orderSN,String deliveryType) {
        // Accepting sends status "30" with an empty reason.
        interfacesNetWork(orderSN, "30", "");
    }

    //发货
    @Override
    public void delivery(final String orderSN,String payType) {
        // An empty payType does nothing. For payType "1" (cash on delivery) a dialog asks the
        // seller to confirm receipt of payment before status "40" is sent. Any other value sends
        // "40" at once.
        if(!TextUtils.isEmpty(payType)) {
            if (TextUtils.equals(payType, "1")) {
                FinanceDialogs.unBindBankDialog(getContext(), "货到付款订单，请确认是否已经收款？", new IDialogClick() {
                    @Override
                    public void cilck() {
                        interfacesNetWork(orderSN, "40", "");
                    }
                });
            } else {
                interfacesNetWork(orderSN, "40", "");
            }
        }
    }

    //网络请求共用
    private void interfacesNetWork(String orderId,String orderStatus,String cancelReason){
        // The progress bar is hidden again in the dispose branch of onSuccess or in onFailure.
        iWaitView.showProgressBar();
        OrderNetWork.orderDisposeHelper(this,orderId,orderStatus,cancelReason);
    }

    //updateData
    private void updateDataStatistics(){
        // With no shop entity, no count request is made.
        if( ShopIndexData.getInstance().getShopEntity(context) != null){
            shopId =  ShopIndexData.getInstance().getShopEntity(context).getShopId();
            OrderNetWork.orderDataStatistics(this,shopId);
        }
    }

    @Override
    public void onClick(View view) {
        // Only shows the progress and refresh indicators; this handler sends no request.
        iWaitView.showProgressBar();
        iWaitView.showRefresh();
    }
}
