/*
 * Lets the seller enter an amount for a scanned payment code. payId comes from the bundle on
 * attach, and inputAmount shows loading and sends the request through a fresh InputAmountModel.
 * Results come back as EventBus events: success opens the waiting screen with the same payId, an
 * error only clears loading, and a PayResultEntity closes this screen too. Registering on attach
 * and unregistering on detach must stay paired, or the bus keeps delivering events to a detached
 * presenter.
 */
package com.calrezo.sellermodule.scancode.presenter;

import android.os.Bundle;

import com.calrezo.commonframework.common.base.frame.ISellerCommonView;
import com.calrezo.commonframework.common.base.frame.SellerCommonPresenter;
import com.calrezo.sellermodule.common.data.ShopIndexData;
import com.calrezo.sellermodule.common.utils.JumpUtil;
import com.calrezo.sellermodule.main.model.entity.TabShopEntity;
import com.calrezo.sellermodule.scancode.model.entities.PayAmountSuccessEvent;
import com.calrezo.sellermodule.scancode.model.entities.PayErrorEvent;
import com.calrezo.sellermodule.scancode.model.entities.PayResultEntity;
import com.calrezo.sellermodule.scancode.model.repository.InputAmountModel;
import com.calrezo.sellermodule.scancode.view.WaitingPayResultActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class InputAmountPresenter extends SellerCommonPresenter<ISellerCommonView> {
public static final String BAR_CODE="bar_code";
    /**
     * 二维码
     */
    private String payId;

    @Override
    public void onAttach() {
        EventBus.getDefault().register(this);
        if (view != null) {
            // payId stays null when there is no view at attach time and is then passed to
            // payAmount as null.
            payId = view.getBundle().getString(BAR_CODE);
        }
    }

    @Override
    public void onDetach() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * 设置支付金额
     */
    public void inputAmount(String inputAmount) {
        view.showLoading();
        TabShopEntity tabShopEntity = ShopIndexData.getInstance().getShopEntity(getContext());
        String shopName = tabShopEntity.getShopId();

        // The model is not kept; its reply arrives only through the bus, so this presenter must
        // still be registered when it lands.
        InputAmountModel inputAmountModel = new InputAmountModel();

        inputAmountModel.payAmount(inputAmount, payId, shopName);
    }

    @Subscribe
    public void onEvent(PayAmountSuccessEvent event) {
        if (view != null) {
            view.dismissLoading();
        }
        Bundle bundle = new Bundle();
        // The PAY_ID key ties this bundle to WaitingPayResultPresenter, which reads the same payId
        // back to start polling.
        bundle.putString(WaitingPayResultPresenter.PAY_ID, payId);
        JumpUtil.jump(getContext(), WaitingPayResultActivity.class.getName(), bundle);
    }

    @Subscribe
    public void onEvent(PayResultEntity event) {
        //支付完成后关闭页面
        if (view != null) {
            view.finish();
        }
    }

    @Subscribe
    public void onEvent(PayErrorEvent event) {
        // The view is checked for null because bus events can arrive after it is gone.
        if (view != null) {
            view.dismissLoading();
        }
    }

}
