/*
 * Starts coupon creation by opening the coupon edit page. No parameter bundle goes with the jump,
 * so CashierDiscountUpdatePresenter finds no coupon, sends the edit request with type "0" and
 * announces success with CashierDiscountCreateExitEvent.
 */
package com.calrezo.sellermodule.poscashier.presenter;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.cyvirel.baseframework.mvp.presenter.Presenter;
import com.cyvirel.baseframework.router.model.PageRouterRequest;
import com.cyvirel.baseframework.router.utils.RootComponentJumping;
import com.calrezo.sellermodule.poscashier.CashierDiscountUpdateActivity;
import com.calrezo.sellermodule.poscashier.view.IViewCashierDiscountCreate;
import com.calrezo.sellermodule.router.utils.PageRouterRqBuilder;

/**
 * IViewCashierDiscountCreate的Presenter，这个类负责创建优惠
 */

public class CashierDiscountCreatePresenter extends Presenter<IViewCashierDiscountCreate> {

    /**
     * Request code attached to the jump; 0x111 is 273, one below the edit presenter's 0x112.
     */
    public static final int FINISH_REQUEST_CODE = 0x111;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 创建收银优惠
     */
    public void onCreateCashierDiscount() {

        PageRouterRequest request = PageRouterRqBuilder.INSTANCE.getBuilder()
                .alias(CashierDiscountUpdateActivity.class.getName())
                .requestCode(FINISH_REQUEST_CODE)
                .build();

        RootComponentJumping.INSTANCES.onJump(getContext(),request);
    }
}
