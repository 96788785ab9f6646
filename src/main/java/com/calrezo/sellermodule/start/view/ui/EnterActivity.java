/*
 * Entry screen with login and shop-registration buttons. When the public static flag is true,
 * creating the screen or delivering it a new intent forwards straight to login. The flag is
 * cleared on the way, so the redirect happens once. Back exits the app, and swipe-back is
 * disabled.
 */
package com.calrezo.sellermodule.start.view.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cyvirel.baseframework.common.widget.SwipeBackLayout;
import com.calrezo.commonframework.common.base.frame.SellerCommonActivity;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.common.utils.ExitUtil;
import com.calrezo.sellermodule.common.utils.JumpUtil;
import com.calrezo.sellermodule.login.view.ui.LoginActivity;
import com.calrezo.sellermodule.login.view.ui.RegisterShopActivity;

/**
 * 进入页面
 */
public class EnterActivity extends SellerCommonActivity implements View.OnClickListener {

    private TextView loginButton;
    private TextView registerButton;
    /**
     * Static, so it outlives any single instance of this screen; goLoginActivity resets it after
     * one use.
     */
    public static boolean jumpFlag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideToolbar();
        // The flag is checked here and again in onNewIntent, so the redirect works whether a new
        // instance starts or an existing one is reused.
        goLoginActivity();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_enter;
    }

    @Override
    public void initView() {
        loginButton = (TextView) findViewById(R.id.login_button);
        registerButton = (TextView) findViewById(R.id.register_button);
        loginButton.setOnClickListener(this);
        registerButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Compares by identity with the two buttons; clicks from any other view are ignored.
        if (v == loginButton) {
            JumpUtil.jump(EnterActivity.this.getContext(), LoginActivity.class.getName());
        } else if (v == registerButton) {
            JumpUtil.jump(EnterActivity.this.getContext(), RegisterShopActivity.class.getName());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        goLoginActivity();
    }

    private void goLoginActivity() {
        //判断是否要跳转到登录页面
        if (jumpFlag) {
            // Cleared before jumping, so coming back here does not redirect to login again.
            jumpFlag = false;
            JumpUtil.jump(EnterActivity.this.getContext(), LoginActivity.class.getName());
        }
    }

    @Override
    public void onBackPressed() {
        // Back leaves the whole app instead of returning to an earlier screen.
        ExitUtil.exitApp(this);
    }

    @Override
    public void configSwipeBackLayout(SwipeBackLayout swipeBackLayout) {
        swipeBackLayout.setEnableSwipe(false);
    }
}
