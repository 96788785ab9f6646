/*
 * Entry screen with one login and one register button, and no toolbar. Each button hands off to a
 * presenter method to move to the next screen. Pressing back exits the app through ExitUtil
 * instead of going back to an earlier screen.
 */
package com.calrezo.sellermodule.start;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cyvirel.baseframework.mvp.interfaces.MvpView;
import com.cyvirel.baseframework.mvp.interfaces.RequiresPresenter;
import com.calrezo.commonframework.common.base.BaseCommonActivity;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.common.utils.ExitUtil;
import com.calrezo.sellermodule.start.presenter.EnterPresenter;

@RequiresPresenter(EnterPresenter.class)
public class EnterActivity extends BaseCommonActivity<EnterPresenter> implements MvpView, View.OnClickListener {
    private TextView loginButton;
    private TextView registerButton;

    @Override
    public void initView() {
        loginButton = (TextView) findViewById(R.id.login_button);
        registerButton = (TextView) findViewById(R.id.register_button);
        loginButton.setOnClickListener(this);
        registerButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Buttons are matched by identity against the fields set in initView, so a click from any
        // other view does nothing.
        if (v == loginButton) {
            getPresenter().forwardLogin();
        } else if (v == registerButton) {
            getPresenter().forwardRegister();
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the default finish-and-return behaviour is
        // replaced by ExitUtil.exitApp.
        ExitUtil.exitApp(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The toolbar is hidden only after super.onCreate has run.
        getToolbar().setVisibility(View.GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_enter;
    }

    @Override
    protected void onResume() {
        super.onResume();
        getIntent();
    }


}
