/*
 * Screen that collects an amount as typed text. The toolbar's right-hand button submits it: the
 * field's contents go straight to the presenter's inputAmount.
 */
package com.calrezo.sellermodule.scancode.view;

import android.view.View;

import com.calrezo.commonframework.common.base.frame.SellerCommonActivity;
import com.calrezo.commonframework.common.base.frame.ToolBarModel;
import com.calrezo.commonframework.common.view.ClearEditText;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.scancode.presenter.InputAmountPresenter;

public class InputAmountActivity extends SellerCommonActivity<InputAmountPresenter> {

    private ClearEditText amountEdit;

    @Override
    public int getLayoutId() {
        return R.layout.activity_input_amount;
    }

    @Override
    protected void setToolbarTitle(ToolBarModel toolBarModel) {
        toolBarModel.centerText = getString(R.string.pos_cash);
        toolBarModel.rightText = getString(R.string.make_sure);
    }

    @Override
    public void initView() {
        super.initView();
        // Looked up after super.initView; onRightToolBarViewClick reads this field, so a click
        // that comes before initView would hit null.
        amountEdit = (ClearEditText) findViewById(R.id.amount_edit);
    }

    @Override
    protected void onRightToolBarViewClick(View v) {
        super.onRightToolBarViewClick(v);
        // No trimming or empty check is done here, so an empty field reaches the presenter as an
        // empty string.
        presenter.inputAmount(amountEdit.getText().toString());
    }
}
