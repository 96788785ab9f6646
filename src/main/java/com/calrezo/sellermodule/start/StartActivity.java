package com.calrezo.sellermodule.start;

import android.os.Bundle;
import android.view.View;

import com.cyvirel.baseframework.mvp.interfaces.RequiresPresenter;
import com.calrezo.commonframework.common.base.BaseCommonActivity;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.start.presenter.StartPresenter;
import com.calrezo.sellermodule.start.view.StartView;

@RequiresPresenter(StartPresenter.class)
public class StartActivity extends BaseCommonActivity<StartPresenter> implements StartView {
    /**
     * Launch screen with no toolbar; login starts as soon as it is created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getToolbar().setVisibility(View.GONE);
        // Called on every creation, including when Android recreates the activity.
        getPresenter().autoLogin();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_start;
    }

}
