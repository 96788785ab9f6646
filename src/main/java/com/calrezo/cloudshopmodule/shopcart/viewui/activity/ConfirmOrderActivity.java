/*
 * Confirm-order screen that implements IConfirmOrderView, so the presenter can fill in the
 * receiver address, one row per supplier and the price totals. initView looks up the widgets that
 * every setter writes to, so the setters can only be called after it. The submit button hands off
 * to ConfirmOrderPresenter.submit. Every amount string is parsed with CalculateUtil.getDouble and
 * reformatted with getNoSci before it is shown.
 */
package com.calrezo.cloudshopmodule.shopcart.viewui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvirel.baseframework.mvp.interfaces.RequiresPresenter;
import com.calrezo.cloudshopmodule.R;
import com.calrezo.cloudshopmodule.common.utils.CalculateUtil;
import com.calrezo.cloudshopmodule.shopcart.model.entity.ReceiverInfoEntity;
import com.calrezo.cloudshopmodule.shopcart.model.entity.SettleListEntity;
import com.calrezo.cloudshopmodule.shopcart.presenter.ConfirmOrderPresenter;
import com.calrezo.cloudshopmodule.shopcart.viewui.interfaces.IConfirmOrderView;
import com.calrezo.commonframework.common.base.BaseCommonActivity;
import com.calrezo.commonframework.common.base.vm.ToolBarBaseViewModel;

import java.util.List;

/**
 * 确认订单
 * 1.设置地址
 * 2.商品清单
 * 3.优惠和合计
 * 4.提交订单
 */
@RequiresPresenter(ConfirmOrderPresenter.class)
public class ConfirmOrderActivity extends BaseCommonActivity<ConfirmOrderPresenter> implements IConfirmOrderView {

    /**
     * Cached after super.onCreate; the submit click checks it for null, so a click before it is
     * set does nothing.
     */
    private ConfirmOrderPresenter presenter;
    private TextView tvOrderSubmit;
    private TextView tvTotalFee;
    private TextView tvTotalCoupon;
    private LinearLayout supplierList;
    private TextView addressName;
    private TextView addressPhone;
    private TextView addressDetail;
    private TextView tvTotalMoney;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = getPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_confirm_order1;
    }

    @Override
    protected void setTooBarVm(ToolBarBaseViewModel mToolBarBaseViewModel) {
        mToolBarBaseViewModel.getToolBarCenterViewModel().setContent("确认订单");
    }

    @Override
    public void initView() {
        tvTotalMoney = (TextView) findViewById(R.id.tv_total_money);
        tvOrderSubmit = (TextView) findViewById(R.id.tv_order_submit);
        tvTotalFee = (TextView) findViewById(R.id.tv_order_total_fee);
        tvTotalCoupon = (TextView) findViewById(R.id.tv_coupon_total_fee);
        supplierList = (LinearLayout) findViewById(R.id.ll_supplier_list);
        addressName = (TextView) findViewById(R.id.tv_address_name);
        addressPhone = (TextView) findViewById(R.id.tv_address_phone);
        addressDetail = (TextView) findViewById(R.id.tv_address_detail);
    }

    @Override
    public void addEvents() {
        tvOrderSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(presenter != null) {
                    presenter.submit();
                }
            }
        });
    }

    @Override
    public void setOrderData(List<SettleListEntity> viewModelList) {
        // A null list leaves the current rows untouched; otherwise clearing first keeps repeated
        // calls from stacking duplicate supplier rows.
        if(viewModelList != null) {
            supplierList.removeAllViews();
            int size = viewModelList.size();
            for(int i = 0; i < size; ++i) {
                // Each row comes from the shared ConfirmOrderItemView instance, which returns null
                // for a null entry, and such entries are skipped.
                View view = ConfirmOrderItemView.getInstance().getView(ConfirmOrderActivity.this, viewModelList.get(i));
                if(view != null) {
                    supplierList.addView(view);
                }
            }
        }
    }

    @Override
    public void setTotalMoney(String totalPay) {
        // The presenter passes its total fee here, and it is shown after the 实付 (paid) prefix once
        // it has been parsed and reformatted.
        double totalPay1 = CalculateUtil.getDouble(totalPay);
        tvTotalMoney.setText(String.format("实付: ¥%s", CalculateUtil.getNoSci(totalPay1)));
    }

    @Override
    public void setAddress(ReceiverInfoEntity entity) {
        // The entity is dereferenced without a check, so callers must pass a non-null receiver.
        addressName.setText(entity.getReceiverName());
        addressPhone.setText(entity.getReceiverPhone());
        addressDetail.setText(entity.getReceiverAddrress());
    }

    @Override
    public void setTotalFee(String totalFee) {
        double totalFee1 = CalculateUtil.getDouble(totalFee);
        tvTotalFee.setText(String.format("¥ %s", CalculateUtil.getNoSci(totalFee1)));
    }

    @Override
    public void setTotalCoupon(String couponFee) {
        double couponFee1 = CalculateUtil.getDouble(couponFee);
        // The value arrives already computed by the presenter as total minus fee; only the format
        // string adds the minus sign.
        tvTotalCoupon.setText(String.format("-¥ %s", CalculateUtil.getNoSci(couponFee1)));
    }
}
