/*
 * Waits for a payment to finish. It reads payId from the bundle on attach and starts polling
 * through PayResultModel when waitingPayResult is called. When a PayResultEntity arrives on the
 * EventBus, it opens the success screen and closes this one. Detaching unregisters from the bus
 * and stops the poll, so no result is handled after the screen goes.
 */
package com.calrezo.sellermodule.scancode.presenter;

import com.calrezo.commonframework.common.base.frame.ISellerCommonView;
import com.calrezo.commonframework.common.base.frame.SellerCommonPresenter;
import com.calrezo.sellermodule.common.utils.JumpUtil;
import com.calrezo.sellermodule.scancode.model.entities.PayResultEntity;
import com.calrezo.sellermodule.scancode.model.repository.PayResultModel;
import com.calrezo.sellermodule.scancode.view.PaySuccessActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class WaitingPayResultPresenter extends SellerCommonPresenter<ISellerCommonView> {
    public static final String PAY_ID = "pay_id";
    private String payId;
    private PayResultModel payResultMode = new PayResultModel();

    @Override
    public void onAttach() {
        EventBus.getDefault().register(this);

        if (view != null) {
            payId = view.getBundle().getString(PAY_ID);
        }
    }

    public void waitingPayResult() {
        // Must be called after onAttach, since payId is only set there; calling it again restarts
        // the poll rather than adding a second one.
        payResultMode.pullPayResult(payId);
    }

    @Subscribe
    public void onEvent(PayResultEntity event) {
        // The success screen opens with no extras, so it gets nothing from the polled entity.
        JumpUtil.jump(getContext(), PaySuccessActivity.class.getName());
        if (view != null) {
            view.finish();
        }
    }

    @Override
    public void onDetach() {
        EventBus.getDefault().unregister(this);
        payResultMode.stopPull();
    }
}
