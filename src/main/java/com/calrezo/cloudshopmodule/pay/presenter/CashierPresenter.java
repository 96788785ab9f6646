/*
 * Drives the cashier screen. On attach it reads the order number and amount, first from the launch
 * bundle and then from a JSON order parameter, and writes the formatted amount into the activity's
 * amount view. Channel-list and place-order requests go to a CashierModel. PayTypeListEntity and
 * PlaceOrderEntity events from EventBus are parsed from JSON into view models and passed to the
 * CashierView. The presenter registers with EventBus in onCreate and unregisters in onDetachView,
 * so it handles events only between those two calls.
 */
package com.calrezo.cloudshopmodule.pay.presenter;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.cyvirel.baseframework.common.ApiConstants;
import com.cyvirel.baseframework.common.utils.JsonUtils;
import com.cyvirel.baseframework.common.utils.network.NetWorkApiUntil;
import com.cyvirel.baseframework.mvp.presenter.Presenter;
import com.cyvirel.baseframework.network.api.interfaces.builder.IUrlBuilder;
import com.cyvirel.baseframework.router.model.PageRouterRequest;
import com.cyvirel.baseframework.router.utils.RootComponentJumping;
import com.calrezo.cloudshopmodule.pay.core.params.OrderCombine;
import com.calrezo.cloudshopmodule.pay.model.CashierModel;
import com.calrezo.cloudshopmodule.pay.model.entity.PayTypeListEntity;
import com.calrezo.cloudshopmodule.pay.model.entity.PlaceOrderEntity;
import com.calrezo.cloudshopmodule.pay.model.viewmodel.PayTypeListViewModel;
import com.calrezo.cloudshopmodule.pay.model.viewmodel.PlaceOrderViewModel;
import com.calrezo.cloudshopmodule.pay.view.interfaces.CashierView;
import com.calrezo.cloudshopmodule.pay.view.ui.activity.CashierActivity;
import com.calrezo.cloudshopmodule.router.utils.PageRouterRqBuilder;
import com.calrezo.commonframework.common.base.WebActivity;

import java.math.BigDecimal;
import java.text.DecimalFormat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CashierPresenter extends Presenter<CashierView>{
    /**
     * Bundle keys read in onAttachView; a caller that opens the cashier with a plain bundle must
     * use these exact strings.
     */
    public static final String MONEY = "total_pay_key";
    public static final String ORDER_SN = "order_sn_key";
    /**
     * Used by placeOrder and returned by getOrderNo. It stays null if neither source below
     * supplies it.
     */
    private String orderNo;

    /**
     * Created with the presenter, so every request from this screen goes through one model
     * instance.
     */
    private CashierModel cashierModel = new CashierModel();

    @Override
    protected void onAttachView(CashierView view) {
        super.onAttachView(view);
        // The bundle path runs first. If an OrderCombine parameter is also present, the block
        // below overwrites orderNo and the shown amount.
        Bundle bundle = getBundle();
        if (bundle != null) {
            orderNo = bundle.getString(ORDER_SN);
            String money = bundle.getString(MONEY);
            if (!TextUtils.isEmpty(money)) {
                // A string that is not a number makes the BigDecimal constructor throw
                // NumberFormatException. Examples: "12.345" rounds half-up to 12.35 and shows
                // "12.35"; "5" shows "5.00"; "0.5" shows "0.50".
                BigDecimal bigDecimal = new BigDecimal(money);
                double value = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP)
                        .doubleValue();
                String result = new DecimalFormat("#0.00").format(value);
                ((CashierActivity)getContext()).getPayMoney().setText("¥"+result);
            }
        }
        // Same formatting as above. Because this block runs second, its order number and amount
        // win over the bundle's when both exist.
        OrderCombine orderCombine = getParamEntityJsonString(OrderCombine.class);
        if (orderCombine != null) {
            orderNo = orderCombine.getOrderSn();
            String money = orderCombine.getTotalFee();
            if (!TextUtils.isEmpty(money)) {
                BigDecimal bigDecimal = new BigDecimal(money);
                double value = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP)
                        .doubleValue();
                String result = new DecimalFormat("#0.00").format(value);
                ((CashierActivity)getContext()).getPayMoney().setText("¥"+result);
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must pair with the unregister in onDetachView; without it the subscriber would stay
        // registered after the view is gone.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachView() {
        super.onDetachView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(PayTypeListEntity entity) {
        if (entity != null) {
            String result = entity.getResult();
            if (!TextUtils.isEmpty(result)) {
                PayTypeListViewModel parseJson = JsonUtils.parseJson(result, PayTypeListViewModel.class);
                if (parseJson != null) {
                    getView().appendData(parseJson);
                }
            }
        }
    }

    @Subscribe
    public void onEvent(PlaceOrderEntity entity) {
        if (entity != null) {
            String result = entity.getResult();
            if (!TextUtils.isEmpty(result)) {
                PlaceOrderViewModel parseJson = JsonUtils.parseJson(result, PlaceOrderViewModel.class);
                if (parseJson != null) {
                    getView().onPlaceOrder(parseJson);
                }
            }
        }
    }

    public void getPayType(String ordertype) {
        cashierModel.getPayType(ordertype);
    }

    /**
     * Sends the orderNo captured at attach time, which is null if neither source provided one.
     */
    public void placeOrder(String payChannel) {
        cashierModel.placeOrder(orderNo, payChannel);
    }

    public String getOrderNo() {
        return orderNo;
    }


    /**
     * 跳转到webView
     */
    public void forwardToWebViewActivity() {
        // Builds the address from the configured WAP host plus a fixed page path. It opens
        // WebActivity with FLAG_ACTIVITY_CLEAR_TOP, so a matching activity already in the back
        // stack has the ones above it cleared.
        Bundle bundle = new Bundle();
        IUrlBuilder urlBuilder = NetWorkApiUntil.instance.getNetWorkApi().getNetWorkApiBuilder().getUrlBuilder();
        String mHost = urlBuilder.getTargetHost(ApiConstants.HOST_WAP_KEY, -1);
        bundle.putString("url", mHost + "/yunshang/assets/pages/myOrder.html");
        PageRouterRequest.Builder builder = PageRouterRqBuilder.INSTANCE.getBuilder();
        PageRouterRequest request = builder.alias(WebActivity.class.getName()).startModeFlag(Intent.FLAG_ACTIVITY_CLEAR_TOP).paramBundle(bundle).build();
        RootComponentJumping.INSTANCES.onJump(getContext(), request);
    }
}
