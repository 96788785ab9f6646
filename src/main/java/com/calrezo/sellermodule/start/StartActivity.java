/*
 * Launch activity that shows the activity_start layout without a toolbar, typed on StartPresenter
 * through SellerCommonActivity.
 */
package com.calrezo.sellermodule.start;

import android.os.Bundle;

import com.calrezo.commonframework.common.base.frame.SellerCommonActivity;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.start.presenter.StartPresenter;

public class StartActivity extends SellerCommonActivity<StartPresenter> {
    /**
     * Launch screen with no toolbar; StartPresenter jumps on from onResume.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // hideToolbar is called after super.onCreate.
        hideToolbar();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_start;
    }

}
