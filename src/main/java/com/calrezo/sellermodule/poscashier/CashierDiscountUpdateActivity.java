/*
 * Edits a cashier discount through three amount fields. The presenter fills them via
 * onUpdateCouponInfoForPage, and onUseAtOnce validates them before sending the raw strings back to
 * the presenter. Input filters set in addEvents restrict what can be typed. The presenter answers
 * with a failure toast, a message, or onExit, and an EventBus event can also close the screen.
 */
package com.calrezo.sellermodule.poscashier;

import android.support.annotation.StringRes;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.cyvirel.baseframework.common.view.MyToast;
import com.cyvirel.baseframework.mvp.interfaces.RequiresPresenter;
import com.calrezo.commonframework.common.base.BaseCommonActivity;
import com.calrezo.commonframework.common.base.vm.ToolBarBaseViewModel;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.common.CashierInputFilter;
import com.calrezo.sellermodule.poscashier.model.eventbus.CashierDiscountUpdateExitEvent;
import com.calrezo.sellermodule.poscashier.model.viewmodel.CouponInfoVm;
import com.calrezo.sellermodule.poscashier.presenter.CashierDiscountUpdatePresenter;
import com.calrezo.sellermodule.poscashier.view.IViewCashierDiscountUpdate;

import org.greenrobot.eventbus.Subscribe;

@RequiresPresenter(CashierDiscountUpdatePresenter.class)
public class CashierDiscountUpdateActivity extends BaseCommonActivity<CashierDiscountUpdatePresenter> implements IViewCashierDiscountUpdate {

    /**
     * Unlike the sibling screens, this activity fetches the presenter in initView rather than
     * onCreate. It is therefore null until the views are bound.
     */
    private CashierDiscountUpdatePresenter cashierDiscountUpdatePresenter;

    private EditText et_consumption_amount;
    private EditText et_discount_amount;
    private EditText et_maximum_discount;

    @Override
    public int getLayoutId() {
        return R.layout.activity_cashier_discount_update;
    }

    @Override
    public void initView() {
        et_consumption_amount = (EditText)findViewById(R.id.et_consumption_amount);
        et_discount_amount = (EditText)findViewById(R.id.et_discount_amount);
        et_maximum_discount = (EditText)findViewById(R.id.et_maximum_discount);
        cashierDiscountUpdatePresenter = getPresenter();
    }

    @Override
    protected void setTooBarVm(ToolBarBaseViewModel mToolBarBaseViewModel) {
        mToolBarBaseViewModel.getToolBarCenterViewModel().setContentResId(R.string.cashier_discount);
    }

    @Override
    public void addEvents() {
        // Only the consumption field gets the 50000 argument. The two discount fields use the
        // single-argument filter.
        et_consumption_amount.setFilters(new InputFilter[]{new CashierInputFilter(true, 50000)});
        et_discount_amount.setFilters(new InputFilter[]{new CashierInputFilter(true)});
        et_maximum_discount.setFilters(new InputFilter[]{new CashierInputFilter(true)});
    }

    /**
     * The rules are checked in order: consumption and discount must be non-empty, the maximum
     * discount must not exceed consumption, and the discount must not exceed the maximum. Example:
     * consumption 100, discount 10, maximum 20 passes all three, while maximum 150 fails the
     * second check.
     */
    public void onUseAtOnce(View view){
        if (!checkUseCondition()) {
            MyToast.show(this, R.string.cashier_discount_use_tips1);
        } else {
            String consumptionAmount = et_consumption_amount.getText().toString();
            String discountAmount = et_discount_amount.getText().toString();
            String maximumDiscount = et_maximum_discount.getText().toString();

            // Each field is parsed to a number only for the comparisons below. An empty maximum
            // field becomes 0, so with consumption 100 and discount 10 the third rule fails (10 >
            // 0) and the tips3 toast appears.
            double consumptionAmountDou = checkAmount(consumptionAmount);
            double discountAmountDou = checkAmount(discountAmount);
            double maximumDiscountDous = checkAmount(maximumDiscount);

            if (maximumDiscountDous > consumptionAmountDou) {
                MyToast.show(this, R.string.cashier_discount_use_tips2);
            } else if (discountAmountDou > maximumDiscountDous) {
                MyToast.show(this, R.string.cashier_discount_use_tips3);
            } else {
                // The original text is forwarded, not the parsed doubles, so the presenter
                // receives exactly what was typed.
                cashierDiscountUpdatePresenter.onUseAtOnce(consumptionAmount, discountAmount, maximumDiscount);
            }
        }
    }

    /**
     * Returns 0 for empty text, and also for text Double.parseDouble rejects, such as "." (the
     * exception is only printed). "12.5" gives 12.5.
     */
    private double checkAmount(String amount){
        double result = 0;
        if(!TextUtils.isEmpty(amount)){
            try {
                result = Double.parseDouble(amount);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    private boolean checkUseCondition(){
        // consumptionAmount 和discountAmount不能为空
        return !(TextUtils.isEmpty(et_consumption_amount.getText().toString()) || TextUtils.isEmpty(et_discount_amount.getText().toString()));
    }

    @Override
    public void onUpdateCouponInfoForPage(CouponInfoVm couponInfoVm) {
        // These writes overwrite whatever the user had typed. Each value passes through the
        // field's input filter like typed text does.
        et_consumption_amount.setText(couponInfoVm.getConsumeAmount());
        et_discount_amount.setText(couponInfoVm.getDeductionAmount());
        et_maximum_discount.setText(couponInfoVm.getDeductionLimit());
    }

    @Override
    public void onUpdateCashierDiscountFail(String reason) {
        MyToast.show(this, reason);
    }

    @Override
    public void onExit() {
        finish();
    }

    @Override
    public void showToast(@StringRes int msgID) {
        MyToast.show(this, msgID);
    }

    @Override
    public void showToast(String msg) {
        MyToast.show(this, msg);
    }

    @Subscribe
    public void onEvent(CashierDiscountUpdateExitEvent model) {
        finish();
    }
}
