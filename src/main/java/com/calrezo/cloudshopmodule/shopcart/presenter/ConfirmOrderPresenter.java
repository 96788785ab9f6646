/*
 * Takes the settlement result handed over in the presenter's bundle, shows it on the confirm-order
 * view and submits the order. onAttachView stores the view, creates the ConfirmOrderModel and
 * calls handleBundle, so it must run before submit, which needs both the model and the parsed
 * entity. submit builds a preOrders JSON string from each supplier's id and its comment at the
 * time of the call, then passes it to the model with fixed flags. onSuccess moves on to the
 * cashier screen and closes this one. showErrorDialog lists the goods with problems and finishes
 * the view when the dialog is clicked.
 */
package com.calrezo.cloudshopmodule.shopcart.presenter;

import android.content.Context;
import android.os.Bundle;

import com.cyvirel.baseframework.mvp.presenter.Presenter;
import com.calrezo.cloudshopmodule.common.utils.CalculateUtil;
import com.calrezo.cloudshopmodule.common.utils.JumpUtil;
import com.calrezo.cloudshopmodule.pay.view.ui.activity.CashierActivity;
import com.calrezo.cloudshopmodule.shopcart.model.ConfirmOrderModel;
import com.calrezo.cloudshopmodule.shopcart.model.entity.ReceiverInfoEntity;
import com.calrezo.cloudshopmodule.shopcart.model.entity.SettleEntity;
import com.calrezo.cloudshopmodule.shopcart.model.entity.SettleListEntity;
import com.calrezo.cloudshopmodule.shopcart.model.entity.SettleSuccessEntity;
import com.calrezo.cloudshopmodule.shopcart.viewui.dialog.OrderErrorDialog;
import com.calrezo.cloudshopmodule.shopcart.viewui.interfaces.IConfirmOrderView;
import com.calrezo.commonframework.common.base.BaseCommonActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfirmOrderPresenter extends Presenter<IConfirmOrderView> {

    /**
     * Kept so handleBundle and the dialog callback can reach the view; both check it for null
     * first.
     */
    private IConfirmOrderView view;

    /**
     * Bundle key under which a serialized SettleSuccessEntity is expected.
     */
    public static final String SCHEMA = "schema";
    private ReceiverInfoEntity receiverInfoEntity;
    private ConfirmOrderModel model;
    /**
     * Set only by handleBundle; while it is null, submit sends nothing.
     */
    private SettleSuccessEntity entity;

    @Override
    protected void onAttachView(IConfirmOrderView t) {
        super.onAttachView(t);
        this.view = t;
        model = new ConfirmOrderModel(this);

        handleBundle();
    }

    public void handleBundle() {
        Bundle bundle = getBundle();
        if(bundle != null) {
            entity = (SettleSuccessEntity) bundle.getSerializable(SCHEMA);
            if(entity != null) {

                receiverInfoEntity = entity.getReceiverInfo();

                if(view != null) {
                    view.setAddress(receiverInfoEntity);
                    view.setOrderData(entity.getSettleList());
                    view.setTotalFee(entity.getTotalAmount());
                    // The coupon amount is derived as total amount minus total fee: totalAmount
                    // 100 and totalFee 85.5 give 14.5, which is formatted with getNoSci before
                    // display.
                    double total = CalculateUtil.getDouble(entity.getTotalAmount());
                    double fee = CalculateUtil.getDouble(entity.getTotalFee());
                    double out = total - fee;
                    view.setTotalCoupon(CalculateUtil.getNoSci(out));
                    view.setTotalMoney(entity.getTotalFee());
                }

            }
        }
    }

    public void submit() {
        if(entity != null) {
            String preOrdersInfo = getPreOrdersInfo();
            // The pay type and the invoice flag are always sent as "0" from here.
            String paytype = "0";
            Map<String, String> param = new HashMap<>();
            param.put("preordersinfo", preOrdersInfo);
            param.put("isinvoice", "0");
            param.put("paytype", paytype);
            model.submitTask(param);
        }
    }

    /**
     * 组装preOrders的值
     * {"preOrders":[{"supplierid":"02","comment":"a"},{"supplierid":"03","comment":"b"}]}
     */
    private String getPreOrdersInfo() {
        // Stays null if a JSONException occurs, and submit then sends that null as preordersinfo.
        String result = null;
        try {
            JSONObject jsonObject = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            if(entity != null) {
                List<SettleListEntity> settleList = entity.getSettleList();
                if(settleList != null) {
                    int size = settleList.size();
                    for (int i = 0; i < size; ++i) {
                        SettleListEntity settleListEntity = settleList.get(i);
                        // Null suppliers are skipped, so the array can be shorter than the list.
                        if (settleListEntity != null) {
                            JSONObject temp = new JSONObject();
                            temp.put("supplierid", settleListEntity.getSupplierId());
                            temp.put("comment", settleListEntity.getComment());
                            jsonArray.put(temp);
                        }
                    }
                }
            }

            // The key is written even for an empty or missing list, giving {"preOrders":[]}.
            jsonObject.put("preOrders", jsonArray);
            result = jsonObject.toString();

        } catch (JSONException e) {}

        return result;
    }

    public void onSuccess(String orderSn, String totalMoney) {
        Context context = getContext();
        // Without a context nothing happens: there is no jump and no finish.
        if(context != null) {

            Bundle bundle = new Bundle();
            // The order number and the amount travel to CashierActivity as bundle extras under
            // these two keys.
            bundle.putSerializable("order_sn_key", orderSn);
            bundle.putSerializable("total_pay_key", totalMoney);
            JumpUtil.jump(context, -1, CashierActivity.class.getName(), bundle);
            // Only an activity context is finished, which removes the confirm screen once the jump
            // has been started.
            if(context instanceof BaseCommonActivity) {
                ((BaseCommonActivity)context).finish();
            }
        }
    }

    /**
     * 显示订单错误对话框
     */
    public void showErrorDialog(String msg, List<SettleEntity.GoodsStatusListEntity> data) {
        // With null goods data no dialog appears and the message is dropped.
        if(data != null) {
            OrderErrorDialog orderErrorDialog = new OrderErrorDialog(getContext(), msg, data);
            orderErrorDialog.setClickListener(new OrderErrorDialog.ClickListener() {
                @Override
                public void onClick() {
                    // Clicking the dialog closes the confirm screen through the view.
                    if(view != null) {
                        view.finish();
                    }
                }
            });
            orderErrorDialog.show();
        }
    }
}
