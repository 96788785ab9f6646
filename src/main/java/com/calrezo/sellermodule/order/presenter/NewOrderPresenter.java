/*
 * Runs the "1" order list with the same paging scheme as the other list presenters, and also
 * handles cancelling and confirming orders. One onSuccess serves three request codes: list,
 * dispose and data statistics. A dispose is sent only after the user acts in a dialog. When it
 * succeeds, the presenter reloads page 1, requests fresh statistics and posts an
 * IWaitOrderRefreshEventBus event. The statistics response is turned into an OrderCountInfoVM with
 * current item 0 and posted through EventUtil rather than shown here.
 */
package com.calrezo.sellermodule.order.presenter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.cyvirel.baseframework.common.ui.refreshview.listener.OnLoadListener;
import com.cyvirel.baseframework.common.ui.refreshview.listener.OnRefreshListener;
import com.cyvirel.baseframework.common.utils.ActivityManager;
import com.cyvirel.baseframework.common.utils.JsonUtils;
import com.cyvirel.baseframework.common.utils.VolleyErrorUtil;
import com.cyvirel.baseframework.common.view.CustomDialog;
import com.cyvirel.baseframework.mvp.presenter.Presenter;
import com.cyvirel.baseframework.network.api.http.HttpRequestModel;
import com.cyvirel.baseframework.network.api.interfaces.HttpConnectionCallBack;
import com.cyvirel.baseframework.network.api.model.HeaderModel;
import com.cyvirel.baseframework.network.api.volley.VolleyError;
import com.calrezo.commonframework.common.http.HeaderUtils;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.common.data.ShopIndexData;
import com.calrezo.sellermodule.finance.model.FinancePagerModel;
import com.calrezo.sellermodule.order.interfaces.ICallPhone;
import com.calrezo.sellermodule.order.interfaces.ICancelOrder;
import com.calrezo.sellermodule.order.interfaces.INewOrderCancel;
import com.calrezo.sellermodule.order.interfaces.INewOrderDetermine;
import com.calrezo.sellermodule.order.interfaces.INewOrderView;
import com.calrezo.sellermodule.order.interfaces.IWaitOrderRefreshEventBus;
import com.calrezo.sellermodule.order.model.NewOrderModel;
import com.calrezo.sellermodule.order.model.OrderDisposeModel;
import com.calrezo.sellermodule.order.model.OrderListModel;
import com.calrezo.sellermodule.order.model.OrdercountModel;
import com.calrezo.sellermodule.order.network.OrderNetWork;
import com.calrezo.sellermodule.order.utils.EventUtil;
import com.calrezo.sellermodule.order.utils.OrderDialog;
import com.calrezo.sellermodule.order.utils.OrderIsSelfgetHelper;
import com.calrezo.sellermodule.order.utils.OrderUtils;
import com.calrezo.sellermodule.order.viewmodel.NeworderVM;
import com.calrezo.sellermodule.order.viewmodel.OrderCountInfoVM;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class NewOrderPresenter extends Presenter<INewOrderView> implements HttpConnectionCallBack, OnLoadListener, OnRefreshListener, ICallPhone, INewOrderCancel, INewOrderDetermine, View.OnClickListener {
    /**
     * Written both by the loading loop and by determine, which selects the clicked order;
     * determine then reads the dialog title and address from it.
     */
    private NeworderVM neworderVM;

    //0表示自配送订单，1表示自提单。
    private String isSelfget;

    /**
     * Shop id from the last statistics request.
     */
    private String shopId;
    //分页
    private FinancePagerModel pagerModel = new FinancePagerModel();
    //是否为最后一页
    private int isLast;
    private List<NeworderVM> list = new ArrayList<>();
    private INewOrderView iNewOrderView;
    /**
     * Set only by list requests and cleared in onSuccess only for list responses, so dispose and
     * statistics replies don't unblock load-more; onFailure clears it for any failure.
     */
    private boolean isRefresh = false;
    /**
     * The current activity captured at attach, used only for the ShopIndexData lookup.
     */
    private Context context;

    @Override
    protected void onAttachView(INewOrderView view) {
        iNewOrderView = view;
        iNewOrderView.showRefresh();
        context = ActivityManager.INSTANCE.getCurrentActivity();
        isSelfget = OrderIsSelfgetHelper.INSTANCES.getIsSelfget();
    }

    /**
     * Called by refresh, by load-more and after a successful dispose.
     */
    private void networkRequest() {
        isRefresh = true;
        OrderNetWork.orderListHelper(this, "1", pagerModel.getPageNum() + "", isSelfget);
    }

    @Override
    public void onSuccess(int requestCode, JSONObject obj, HeaderModel headerModel, HttpRequestModel httpRequestModel) {

        // Only the list reply ends the in-flight state that guards onLoadMore.
        if (requestCode == OrderNetWork.COMMAND_ORDER_LIST) {
            isRefresh = false;
        }
        // The refresh layout stops for every reply type, including dispose and statistics.
        iNewOrderView.stopRefreshLayout();
        HeaderUtils.INSTANCE.onShowUiForHeaderState(headerModel, (Activity) getContext());
        switch (requestCode) {
            case OrderNetWork.COMMAND_ORDER_LIST: {
                // This also hides the progress bar that dialogNetWork showed, because a successful
                // dispose leads to this list reload.
                iNewOrderView.dismissProgressBar();
                if (headerModel != null && headerModel.getState() == 0) {
                    // Page 1 replaces the rows and later pages append, as in the other list
                    // presenters.
                    if (pagerModel.getPageNum() <= 1) {
                        list.clear();
                    }
                    NewOrderModel newOrderModel = JsonUtils.parseJson(obj.toString(), NewOrderModel.class);
                    Log.e("TAG", obj.toString());
                    //显示标志位
                    if (list.isEmpty() && newOrderModel.getList().size() <= 0) {
                        iNewOrderView.visibilityBlank();
                    } else {
                        iNewOrderView.visibilityRecyclerView();
                    }
                    //判断是否为最后一页
                    try {
                        // Integer.valueOf on null or non-numeric text throws, and isLast keeps its
                        // previous value.
                        isLast = Integer.valueOf(newOrderModel.getIsLast());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    List<OrderListModel> orderListModels = newOrderModel.getList();
                    for (int i = 0; i < orderListModels.size(); i++) {
                        OrderListModel listModel = orderListModels.get(i);
                        neworderVM = new NeworderVM(listModel);
                        list.add(neworderVM);
                    }
                    iNewOrderView.callBack(list);

                } else {
                    iNewOrderView.visibilityBlank();
                }
                break;
            }
            case OrderNetWork.COMMAND_ORDER_DISPOSE:
                if (headerModel != null && headerModel.getState() == 0) {
                    OrderDisposeModel model = JsonUtils.parseJson(obj.toString(), OrderDisposeModel.class);
                    //刷新UI
                    pagerModel.setPageNum(1);
                    networkRequest();
                    updateDataStatistics();
                    // Tells other subscribers of this event type to refresh after the order
                    // changed.
                    EventUtil.sendEvent(new IWaitOrderRefreshEventBus());

                } else {
                    // On a rejected dispose nothing is reloaded, so the progress bar has to be
                    // hidden here.
                    iNewOrderView.dismissProgressBar();
                }
                break;
            case OrderNetWork.COMMAND_ORDER_DATA_STATISTICS:
                if (headerModel != null && headerModel.getState() == 0) {
                    OrdercountModel ordercountModel = JsonUtils.parseJson(obj.toString(), OrdercountModel.class);
                    OrderCountInfoVM infoVM = new OrderCountInfoVM(ordercountModel);
                    // Current item 0 is set before posting; OrderManagerPresenter.onEvent forwards
                    // any OrderCountInfoVM it receives to its view.
                    infoVM.setCurrentItem(0);
                    EventUtil.sendEvent(infoVM);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onFailure(VolleyError volleyError, HttpRequestModel httpRequestModel) {
        // Rolls the page back only while a list request is marked in flight; a failure when none
        // is pending leaves the page unchanged.
        if (isRefresh && pagerModel.getPageNum() > 1) {
            pagerModel.setPageNum(pagerModel.getPageNum() - 1);
        }
        isRefresh = false;
        iNewOrderView.stopRefreshLayout();
        iNewOrderView.dismissProgressBar();
        if (list.isEmpty()) {
            iNewOrderView.visibilityBlank();
        }
        // Unlike the list-only presenter, there is no null check on getContext() before showing
        // the error.
        VolleyErrorUtil.showError(getContext(), volleyError);

    }

    @Override
    public void onRefresh() {
        pagerModel.setPageNum(1);
        networkRequest();
    }

    //下拉加载
    @Override
    public boolean onLoadMore() {
        boolean result = false;
        // Once the server reported the last page, load-more only stops the spinner and shows a
        // toast.
        if (isLast == 1) {//如果是最后一页，则不加载
            iNewOrderView.stopRefreshLayout();
            iNewOrderView.showToast();
        } else {
            // While a request is pending, load-more returns false and leaves the page number
            // unchanged.
            if (!isRefresh) {
                result = true;
                pagerModel.setPageNum(pagerModel.getPageNum() + 1);
                networkRequest();
            }
        }
        return result;
    }

    /**
     * 拨打电话
     *
     * @param phone
     */
    @Override
    public void callPhone(String phone) {
        OrderUtils.CallPhone(getContext(), phone);
    }

    /**
     * 取消派送
     *
     * @param orderSN
     */

    @Override
    public void cancel(final String orderSN) {
        // No request is sent until the dialog's callback fires; it then disposes with status "51"
        // and the text the user entered.
        OrderDialog.cancelOrder(getContext(), new ICancelOrder() {
            @Override
            public void cancelOder(String text) {
                //取消派送订单
                dialogNetWork(orderSN, "51", text);
            }
        });
    }

    /**
     * 确定订单
     *
     * @param orderSN
     * @param deliveryType
     */
    @Override
    public void determine(final String orderSN, String deliveryType) {
        // Linear scan where the last matching order wins; if none matches, neworderVM keeps
        // whatever it held before.
        for (NeworderVM vm : list) {//取点击的订单
            if (TextUtils.equals(vm.getOrderSN(), orderSN)) neworderVM = vm;
        }
        // A null or empty deliveryType opens no dialog.
        if (!TextUtils.isEmpty(deliveryType)) {
            // A value of "1" shows a dialog whose only handled button sends "30"; any other value
            // shows one where the ready button sends "25" and the distribution button sends "30".
            if (TextUtils.equals(deliveryType, "1")) {//自提
                DialogPlus dialogPlus = CustomDialog.showDialog(
                        getContext(), new ViewHolder(R.layout.order_success_two_dialog), null, null,
                        new OnClickListener() {
                            @Override
                            public void onClick(DialogPlus dialog, View view) {
                                int id = view.getId();
                                if (id == R.id.tv_dialog_distribution) {
                                    dialogNetWork(orderSN, "30", "");
                                    dialog.dismiss();
                                }
                            }
                        }, null, null, false,false);

                // The title is filled in after the dialog is created, from the order selected in
                // the loop above.
                TextView tv_dialog_title = (TextView) dialogPlus.findViewById(R.id.tv_dialog_title);
                tv_dialog_title.setText(neworderVM.getTitle());
            } else {//自配送
                DialogPlus dialogPlus = CustomDialog.showDialog(
                        getContext(), new ViewHolder(R.layout.order_success_dialog), null, null,
                        new OnClickListener() {
                            @Override
                            public void onClick(DialogPlus dialog, View view) {
                                int id = view.getId();
                                if (id == R.id.tv_dialog_ready) {
                                    dialogNetWork(orderSN, "25", "");
                                    dialog.dismiss();
                                }
                                if (id == R.id.tv_dialog_distribution) {
                                    dialogNetWork(orderSN, "30", "");
                                    dialog.dismiss();
                                }

                            }
                        }, null, null, false,false);

                TextView tv_dialog_title = (TextView) dialogPlus.findViewById(R.id.tv_dialog_title);
                TextView tv_dialog_addres = (TextView) dialogPlus.findViewById(R.id.tv_dialog_addres);
                tv_dialog_title.setText(neworderVM.getTitle());
                tv_dialog_addres.setText(neworderVM.getAddress());
            }
        }
    }

    /**
     * dialog请求
     *
     * @param orderSN
     * @param status
     * @param msg     status为51时，取消订单的原因
     */

    private void dialogNetWork(String orderSN, String status, String msg) {
        // The progress bar stays up until a later list reply, or a rejected dispose, hides it.
        iNewOrderView.showProgressBar();
        OrderNetWork.orderDisposeHelper(this, orderSN, status, msg);
    }

    /**
     * 数据统计
     */

    private void updateDataStatistics() {
        // Statistics are requested only when a shop entity exists for the captured context.
        if (ShopIndexData.getInstance().getShopEntity(context) != null) {
            shopId = ShopIndexData.getInstance().getShopEntity(context).getShopId();
            OrderNetWork.orderDataStatistics(this, shopId);
        }

    }

    @Override
    public void onClick(View v) {
        iNewOrderView.showProgressBar();
        iNewOrderView.showRefresh();
    }
}
