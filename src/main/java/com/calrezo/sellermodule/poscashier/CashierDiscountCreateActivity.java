/*
 * Hosts the cashier-discount creation screen. Its View click handler forwards to the presenter
 * cached in onCreate, and the screen finishes when a CashierDiscountCreateExitEvent reaches its
 * EventBus subscriber.
 */
package com.calrezo.sellermodule.poscashier;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.cyvirel.baseframework.mvp.interfaces.RequiresPresenter;
import com.calrezo.commonframework.common.base.BaseCommonActivity;
import com.calrezo.commonframework.common.base.vm.ToolBarBaseViewModel;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.poscashier.model.eventbus.CashierDiscountCreateExitEvent;
import com.calrezo.sellermodule.poscashier.presenter.CashierDiscountCreatePresenter;
import com.calrezo.sellermodule.poscashier.view.IViewCashierDiscountCreate;

import org.greenrobot.eventbus.Subscribe;

@RequiresPresenter(CashierDiscountCreatePresenter.class)
public class CashierDiscountCreateActivity extends BaseCommonActivity<CashierDiscountCreatePresenter> implements IViewCashierDiscountCreate {

    private CashierDiscountCreatePresenter cashierDiscountCreatePresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cached right after super.onCreate so the click handler can reach the presenter. Before
        // this point the field is null.
        cashierDiscountCreatePresenter = getPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cashier_discount_create;
    }

    @Override
    protected void setTooBarVm(ToolBarBaseViewModel mToolBarBaseViewModel) {
        mToolBarBaseViewModel.getToolBarCenterViewModel().setContentResId(R.string.cashier_discount);
    }

    /**
     * Takes a View argument, the signature Android uses for onClick handlers declared in a layout.
     * It passes no data, so the presenter must gather whatever it needs itself.
     */
    public void onCreateCashierDiscount(View view){
        cashierDiscountCreatePresenter.onCreateCashierDiscount();
    }

    /**
     * Only the event's arrival matters. Its contents are ignored and the screen simply finishes.
     */
    @Subscribe
    public void onEvent(CashierDiscountCreateExitEvent model) {
        finish();
    }
}
