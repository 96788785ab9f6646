/*
 * Payment-success screen. It reads the channel name, amount and order number that CashierActivity
 * put into its launch extras and shows the first two. It offers two selectable text buttons: one
 * opens the order page through the presenter, the other returns to the main activity. Clicking
 * either marks it selected and clears the other.
 */
package com.calrezo.cloudshopmodule.pay.view.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cyvirel.baseframework.mvp.interfaces.RequiresPresenter;
import com.calrezo.cloudshopmodule.R;
import com.calrezo.cloudshopmodule.pay.presenter.OrderPaySuccessPresenter;
import com.calrezo.commonframework.common.base.BaseCommonActivity;
import com.calrezo.commonframework.common.base.vm.ToolBarBaseViewModel;

@RequiresPresenter(OrderPaySuccessPresenter.class)
public class OrderPaySuccessActivity extends BaseCommonActivity<OrderPaySuccessPresenter> {
    private TextView mPayType;
    private TextView mPayAmount;
    private TextView mLookForOrder;
    private TextView mBackToMain;
    /**
     * Taken from the "ordersn" extra and passed to the presenter when "look for order" is tapped.
     */
    private String mOrderSn;

    @Override
    public int getLayoutId() {
        return R.layout.order_pay_success;
    }

    @Override
    protected void setTooBarVm(ToolBarBaseViewModel mToolBarBaseViewModel) {
        mToolBarBaseViewModel.getToolBarCenterViewModel().setContent("订单支付成功");
    }

    @Override
    public void initView() {
        mPayType = (TextView) findViewById(R.id.pay_type);
        mPayAmount = (TextView) findViewById(R.id.pay_amount);
        mLookForOrder = (TextView) findViewById(R.id.look_for_order);
        mBackToMain = (TextView) findViewById(R.id.back_to_main);
        // "Back to main" starts selected, so one of the two buttons shows as selected before any
        // click.
        mBackToMain.setSelected(true);

        // Without extras, both texts keep their layout defaults. A missing "amount" extra shows
        // "¥null", because concatenating a null string gives the text "null".
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mOrderSn = bundle.getString("ordersn");
            String payType = bundle.getString("channel.name");
            String payAmount = bundle.getString("amount");
            mPayType.setText(payType);
            mPayAmount.setText("¥"+payAmount);
        }

    }

    @Override
    public void addEvents() {
        // Each click selects its own button and deselects the other before navigating, so at most
        // one shows as selected.
        mLookForOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLookForOrder.setSelected(true);
                mBackToMain.setSelected(false);
                getPresenter().forwardToOrderDetailActivity(mOrderSn);
            }
        });
        mBackToMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBackToMain.setSelected(true);
                mLookForOrder.setSelected(false);
                getPresenter().forwardToMainCloudActivity();
            }
        });
    }
}
