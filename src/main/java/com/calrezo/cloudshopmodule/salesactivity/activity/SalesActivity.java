/*
 * Screen that shows the sales layout under a toolbar with a back icon and a centered title. The
 * base activity passes its toolbar model to setTooBarVm, which configures the model and stores it.
 * A tap on the left toolbar item then closes the screen.
 */
package com.calrezo.cloudshopmodule.salesactivity.activity;

import android.view.View;

import com.calrezo.cloudshopmodule.R;
import com.calrezo.commonframework.common.base.BaseCommonActivity;
import com.calrezo.commonframework.common.base.vm.ToolBarBaseViewModel;

public class SalesActivity extends BaseCommonActivity{

    private ToolBarBaseViewModel mToolBarBaseViewModel;

    @Override
    protected void setTooBarVm(ToolBarBaseViewModel toolBarBaseViewModel) {
        toolBarBaseViewModel.getToolBarLeftViewModel().setDrawableID(R.drawable.common_nav_btn_back);
        toolBarBaseViewModel.getToolBarCenterViewModel().setTxtColorId(R.color.Seller_333333);
        toolBarBaseViewModel.getToolBarCenterViewModel().setContentResId(R.string.sales_title);
        // Stored so that the left click handler can tell the toolbar has been set up.
        mToolBarBaseViewModel = toolBarBaseViewModel;
    }

    @Override
    protected void onLeftToolBarViewClick(View view) {
        // The screen finishes only once setTooBarVm has run; before that, the click does nothing.
        if(mToolBarBaseViewModel != null) {
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sales;
    }
}
