/*
 * Screen that waits for a payment result, titled with the pos_cash string, and asks the presenter
 * for the result whenever it becomes visible.
 */
package com.calrezo.sellermodule.scancode.view;

import com.calrezo.commonframework.common.base.frame.SellerCommonActivity;
import com.calrezo.commonframework.common.base.frame.ToolBarModel;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.scancode.presenter.WaitingPayResultPresenter;

public class WaitingPayResultActivity extends SellerCommonActivity<WaitingPayResultPresenter> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_waiting_pay_result;
    }

    @Override
    protected void setToolbarTitle(ToolBarModel toolBarModel) {
        toolBarModel.centerText = getString(R.string.pos_cash);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Called in onResume, so the request repeats each time the screen comes back to the
        // foreground, not just once.
        presenter.waitingPayResult();
    }
}
