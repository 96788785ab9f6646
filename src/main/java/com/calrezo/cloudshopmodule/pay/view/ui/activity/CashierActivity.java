/*
 * Cashier screen. It shows the amount written by CashierPresenter and a list of payment channels
 * loaded through the presenter when events are added. When the place-order response arrives, it
 * starts AliPay or WXPay depending on the stored channel value. A PayResultCode event then decides
 * the outcome: success opens OrderPaySuccessActivity with the order number, amount and channel
 * name; error or cancel shows a toast. The toolbar back button opens the web order page before
 * finishing.
 */
package com.calrezo.cloudshopmodule.pay.view.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvirel.baseframework.common.view.MyToast;
import com.cyvirel.baseframework.mvp.interfaces.RequiresPresenter;
import com.calrezo.cloudshopmodule.R;
import com.calrezo.cloudshopmodule.common.utils.ActivityUtil;
import com.calrezo.cloudshopmodule.common.utils.JumpUtil;
import com.calrezo.cloudshopmodule.pay.adapter.PayTypeAdapter;
import com.calrezo.cloudshopmodule.pay.core.alipay.AliPay;
import com.calrezo.cloudshopmodule.pay.core.params.PayResultCode;
import com.calrezo.cloudshopmodule.pay.core.wxpay.WXPay;
import com.calrezo.cloudshopmodule.pay.model.viewmodel.PayTypeItemViewModel;
import com.calrezo.cloudshopmodule.pay.model.viewmodel.PayTypeListViewModel;
import com.calrezo.cloudshopmodule.pay.model.viewmodel.PlaceOrderViewModel;
import com.calrezo.cloudshopmodule.pay.presenter.CashierPresenter;
import com.calrezo.cloudshopmodule.pay.view.interfaces.CashierView;
import com.calrezo.commonframework.common.base.BaseCommonActivity;
import com.calrezo.commonframework.common.base.vm.ToolBarBaseViewModel;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 支付收银台<br></br>
 *
 * 支持支付宝支付和微信支付
 */

@RequiresPresenter(CashierPresenter.class)
public class CashierActivity extends BaseCommonActivity<CashierPresenter> implements CashierView {
    /**
     * Exposed through getPayMoney so the presenter can write the formatted "¥" amount during
     * onAttachView.
     */
    private TextView mPayMoney;
    private ListView mListView;
    private PayTypeAdapter mPayTypeAdapter;
    /**
     * Set from outside through setPayChannel. onPlaceOrder acts only on "1" or "2"; any other
     * value, null included, starts no payment.
     */
    private String mPayChannel;
    private String mPayChannelName;
    /**
     * Kept so the success branch of the PayResultCode handler can read the total fee after the
     * payment SDK returns.
     */
    private PlaceOrderViewModel mPlaceOrderViewModel;

    public TextView getPayMoney() {
        return mPayMoney;
    }

    public void setPayChannel(String payChannel) {
        this.mPayChannel = payChannel;
    }

    public void setPayChannelName(String payChannelName) {
        this.mPayChannelName = payChannelName;
    }

    @Override
    public int getLayoutId() {
        return R.layout.cashier;
    }

    @Override
    protected void setTooBarVm(ToolBarBaseViewModel mToolBarBaseViewModel) {
        mToolBarBaseViewModel.getToolBarCenterViewModel().setContentResId(R.string.cashier_title);
    }

    @Override
    protected void onLeftToolBarViewClick(View view) {
        // Opens the web order page first, then finishes, so the cashier does not stay in the back
        // stack.
        getPresenter().forwardToWebViewActivity();
        finish();
    }

    @Override
    public void initView() {
        mPayMoney = (TextView) findViewById(R.id.tv_pay_money_content);
        mListView = (ListView) findViewById(R.id.lv_pay_type);
        mPayTypeAdapter = new PayTypeAdapter(this);
        mListView.setAdapter(mPayTypeAdapter);
        mListView.setDividerHeight(0);
    }

    @Override
    public void addEvents() {
        // An empty order type is passed; the channel list comes back through appendData.
        getPresenter().getPayType("");
    }

    @Override
    public void appendData(PayTypeListViewModel payTypeListViewModel) {
        if (payTypeListViewModel != null) {
            List<PayTypeItemViewModel> channelList = payTypeListViewModel.getChannelList();
            if (channelList != null) {
                // Appends to what the adapter already holds. A null model or a null channel list
                // leaves the list unchanged.
                mPayTypeAdapter.append(channelList);
            }
        }
    }

    @Override
    public void onPlaceOrder(PlaceOrderViewModel viewModel) {
        if (viewModel != null) {
            // Stored before paying so the result handler can still read the fee even if the
            // payment callback comes back later.
            mPlaceOrderViewModel = viewModel;
            if ("1".equals(mPayChannel)) {
                AliPay aliPay = new AliPay(this);
                aliPay.pay(viewModel.getTradeNo(), viewModel.getSubject(),
                        viewModel.getBody(), viewModel.getTotalFee(), viewModel.getNotifyUrl());
            } else if ("2".equals(mPayChannel)) {
                WXPay wxPay = WXPay.getInstance(this);
                wxPay.pay(viewModel.getPrepayId());
            }
        }

    }

    @Subscribe
    public void onEvent(PayResultCode resultCode) {
        if (resultCode != null) {
            switch (resultCode.getResultCode()) {
                case 0:
                    Bundle bundle = new Bundle();
                    if (mPlaceOrderViewModel != null) {
                        bundle.putString("ordersn", getPresenter().getOrderNo());
                        // The fee from the place-order response is passed unformatted; the success
                        // screen only adds "¥" in front of it.
                        bundle.putString("amount", mPlaceOrderViewModel.getTotalFee());
                        bundle.putString("channel.name", mPayChannelName);
                    }
                    JumpUtil.jump(this, -1, OrderPaySuccessActivity.class.getName(), bundle);
                    // Finishes the Activity that ActivityUtil resolves from this one, and only
                    // when that lookup returns non-null.
                    Activity aty = ActivityUtil.getAty(this);
                    if (aty != null)
                        aty.finish();
                    break;
                case 1:
                    MyToast.show(getApplicationContext(), "支付错误");
                    break;
                case 2:
                    MyToast.show(getApplicationContext(), "您已取消了支付");
                    break;
            }
        }
    }


}
