/*
 * Edits the minimum order amount for delivery: the presenter fills the field through setMinMoney
 * and reads it back trimmed through getMinMoney, and the toolbar's right-hand OK button triggers
 * presenter.clickOK.
 */
package com.calrezo.sellermodule.shopsetting.homedelivery.view.ui;

import android.view.View;
import android.widget.EditText;

import com.calrezo.commonframework.common.base.frame.SellerCommonActivity;
import com.calrezo.commonframework.common.base.frame.ToolBarModel;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.shopsetting.homedelivery.presenter.MinDeliveryMoneyPresenter;
import com.calrezo.sellermodule.shopsetting.homedelivery.view.interfaces.IMinDeliveryMoneyView;

public class MinDeliveryMoney extends SellerCommonActivity<MinDeliveryMoneyPresenter> implements IMinDeliveryMoneyView{

    private EditText money;

    @Override
    public int getLayoutId() {
        return R.layout.activity_min_delivery_money;
    }

    @Override
    public void initView() {
        money = (EditText) findViewById(R.id.et_min_money);
    }

    @Override
    protected void setToolbarTitle(ToolBarModel toolBarModel) {
        toolBarModel.centerText = getString(R.string.delivery_min_money_setting);
        // This right-hand toolbar text is the OK button handled in onRightToolBarViewClick.
        toolBarModel.rightText = getString(R.string.ok);
    }

    @Override
    protected void onRightToolBarViewClick(View rightToolBarView) {
        if(presenter != null) {
            presenter.clickOK();
        }
    }

    @Override
    public void setMinMoney(String money) {
        // A null value leaves the field as it is; otherwise the cursor moves to the end of the new
        // text, so after "15" it sits at index 2.
        if(money != null) {
            this.money.setText(money);
            this.money.setSelection(money.length());
        }
    }

    @Override
    public String getMinMoney() {
        return money.getText().toString().trim();
    }
}
