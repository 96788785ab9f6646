/*
 * Shows an existing cashier discount and offers use, update and stop actions, each forwarded to
 * the presenter cached in onCreate. The presenter reports back through the view interface:
 * onUpdateCouponInfoForPage fills the info text, and failures or messages appear as toasts. The
 * screen closes through either of two paths, the presenter calling onExit or a
 * CashierDiscountStatusExitEvent arriving on the EventBus.
 */
package com.calrezo.sellermodule.poscashier;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.view.View;
import android.widget.TextView;

import com.cyvirel.baseframework.common.view.MyToast;
import com.cyvirel.baseframework.mvp.interfaces.RequiresPresenter;
import com.calrezo.commonframework.common.base.BaseCommonActivity;
import com.calrezo.commonframework.common.base.vm.ToolBarBaseViewModel;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.poscashier.model.eventbus.CashierDiscountStatusExitEvent;
import com.calrezo.sellermodule.poscashier.model.viewmodel.CouponInfoVm;
import com.calrezo.sellermodule.poscashier.presenter.CashierDiscountStatusPresenter;
import com.calrezo.sellermodule.poscashier.view.IViewCashierDiscountStatus;

import org.greenrobot.eventbus.Subscribe;

@RequiresPresenter(CashierDiscountStatusPresenter.class)
public class CashierDiscountStatusActivity extends BaseCommonActivity<CashierDiscountStatusPresenter> implements IViewCashierDiscountStatus {

    private CashierDiscountStatusPresenter cashierDiscountStatusPresenter;
    /**
     * Bound in initView and written only by onUpdateCouponInfoForPage. The presenter callback must
     * therefore come after initView has run.
     */
    private TextView tv_cashier_discount_info;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cashierDiscountStatusPresenter = getPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cashier_discount_status;
    }

    @Override
    public void initView() {
        tv_cashier_discount_info = (TextView)findViewById(R.id.tv_cashier_discount_info);
    }

    @Override
    protected void setTooBarVm(ToolBarBaseViewModel mToolBarBaseViewModel) {
        mToolBarBaseViewModel.getToolBarCenterViewModel().setContentResId(R.string.cashier_discount);
    }

    /**
     * The three click handlers carry no data. Each one only tells the presenter which action was
     * chosen.
     */
    public void onUseCashierDiscount(View view){
        cashierDiscountStatusPresenter.onUseCashierDiscount();
    }

    public void onUpdateCashierDiscount(View view){
        cashierDiscountStatusPresenter.onUpdateCashierDiscount();
    }

    public void onStopCashierDiscount(View view){
        cashierDiscountStatusPresenter.onStopCashierDiscount();
    }

    @Override
    public void onUpdateCouponInfoForPage(CouponInfoVm couponInfoVm) {
        // The three values fill the string resource's placeholders in this fixed order: consume
        // amount, deduction amount, deduction limit. Reordering the arguments would put each value
        // in the wrong slot of the sentence.
        String content = String.format(getResources().getString(R.string.cashier_discount_create_info), couponInfoVm.getConsumeAmount(), couponInfoVm.getDeductionAmount(), couponInfoVm.getDeductionLimit());
        tv_cashier_discount_info.setText(content);
    }

    @Override
    public void onStopCashierFail(String reason) {
        // The presenter supplies the failure text, so it is shown exactly as given.
        MyToast.show(this, reason);
    }

    @Override
    public void onExit() {
        // This is one of two exit paths. The other is the EventBus subscriber below, and both just
        // finish the screen.
        finish();
    }

    @Subscribe
    public void onEvent(CashierDiscountStatusExitEvent cashierDiscountStatusExitEvent) {
        finish();
    }

    @Override
    public void showToast(@StringRes int msgID) {
        MyToast.show(this, msgID);
    }

}
