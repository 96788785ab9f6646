/*
 * Screen for the delivery fee and an optional reduce-money amount. The toolbar confirm button
 * hands off to the presenter, which reads the fields back through the view getters. The switch
 * icon shows or hides the reduce-money row, and that row's visibility is the only place its on/off
 * state is kept.
 */
package com.calrezo.sellermodule.shopsetting.homedelivery.view.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.calrezo.commonframework.common.base.frame.SellerCommonActivity;
import com.calrezo.commonframework.common.base.frame.ToolBarModel;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.shopsetting.homedelivery.presenter.DeliveryFeeSettingPresenter;
import com.calrezo.sellermodule.shopsetting.homedelivery.view.interfaces.IDeliveryFeeSettingView;

public class DeliveryFeeSettingActivity extends SellerCommonActivity<DeliveryFeeSettingPresenter> implements IDeliveryFeeSettingView, View.OnClickListener {

    private EditText etDeliveryFee;
    private ImageView ivSwitch;
    private LinearLayout llFavorable;
    private EditText etFavorable;

    @Override
    public int getLayoutId() {
        return R.layout.activity_delivery_fee_setting;
    }

    @Override
    protected void setToolbarTitle(ToolBarModel toolBarModel) {
        toolBarModel.centerText = getString(R.string.delivery_fee_setting);
        toolBarModel.rightText = getString(R.string.ok);
    }

    @Override
    public void initView() {
        etDeliveryFee = (EditText) findViewById(R.id.et_delivery_fee);
        ivSwitch = (ImageView) findViewById(R.id.iv_switch);
        llFavorable = (LinearLayout) findViewById(R.id.ll_favorable);
        etFavorable = (EditText) findViewById(R.id.et_favorable);
    }

    @Override
    public void addEvents() {
        // Only the switch and the toolbar button use this listener, which onClick relies on.
        ivSwitch.setOnClickListener(this);
        toolbarBinding.rlRightToolBar.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Any view other than the toolbar button is treated as the switch.
        if(v == toolbarBinding.rlRightToolBar) {
            if(presenter != null) {
                presenter.clickOk();
            }
        }else{
            // The toggle reads the current state from the row's visibility and flips it, updating
            // the icon at the same time.
            boolean flag = getReduceMoneyVisible();
            setReduceMoneyVisible(!flag);
        }
    }

    @Override
    public void setDeliveryFee(String deliveryFee) {
        // Null or empty input is ignored, so the field keeps whatever text it already holds;
        // otherwise the cursor moves to the end.
        if(!TextUtils.isEmpty(deliveryFee)) {
            etDeliveryFee.setText(deliveryFee);
            etDeliveryFee.setSelection(deliveryFee.length());
        }
    }

    @Override
    public String getDeliveryFee() {
        // Trimmed so that surrounding spaces never reach the presenter.
        return etDeliveryFee.getText().toString().trim();
    }

    @Override
    public void setReduceMoneyVisible(boolean visible) {
        // Icon and row visibility are set together so they cannot disagree.
        ivSwitch.setImageResource(visible ? R.drawable.btn_shop_action_sel : R.drawable.btn_shop_action_n);
        llFavorable.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean getReduceMoneyVisible() {
        // Derived from visibility rather than a field, so it always matches what the user sees.
        return llFavorable.getVisibility() == View.VISIBLE;
    }

    @Override
    public void setReduceMoney(String reduceMoney) {
        etFavorable.setText(reduceMoney);
    }

    @Override
    public String getReduceMoney() {
        return etFavorable.getText().toString().trim();
    }
}
