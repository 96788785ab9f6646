/*
 * Success screen after a scan payment. It sets its layout and toolbar title through the base
 * activity's hooks, and its done button closes the screen.
 */
package com.calrezo.sellermodule.scancode.view;

import android.view.View;

import com.calrezo.commonframework.common.base.frame.SellerCommonActivity;
import com.calrezo.commonframework.common.base.frame.SellerCommonPresenter;
import com.calrezo.commonframework.common.base.frame.ToolBarModel;
import com.calrezo.sellermodule.R;

/**
 * 扫码收款成功页
 */
public class PaySuccessActivity extends SellerCommonActivity<SellerCommonPresenter> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_success;
    }

    @Override
    protected void setToolbarTitle(ToolBarModel toolBarModel) {
        toolBarModel.centerText = getString(R.string.pos_cash);
    }

    @Override
    public void addEvents() {
        // The base class registers its events first, and this click handler is added after them.
        super.addEvents();
        findViewById(R.id.pay_success_done_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only this activity closes; no result is handed back to the caller.
                finish();
            }
        });
    }
}
