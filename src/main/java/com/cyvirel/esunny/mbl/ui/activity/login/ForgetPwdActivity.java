/*
 * Starts the forgotten-password flow. The user types an account name and taps the title bar's
 * right-hand item, and LoginController checks the account. On success, VerifyActivity opens with
 * the typed text under the "forget_pwd_account" extra, the key VerifyActivity and ResetPwdActivity
 * read to carry the account through the later steps.
 */
package com.cyvirel.esunny.mbl.ui.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.cyvirel.esunny.mbl.R;
import com.cyvirel.esunny.mbl.controller.LoginController;
import com.cyvirel.esunny.mbl.core.callback.SimpleCallback;
import com.cyvirel.esunny.mbl.entity.VerifyAccountEntity;
import com.cyvirel.esunny.mbl.ui.activity.BaseActivity;
import com.cyvirel.esunny.mbl.util.ToastUtil;

/**
 * <p>
 * 忘记密码
 */

public class ForgetPwdActivity extends BaseActivity {


    private EditText mEtAccount;
    private LoginController mLoginController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pwd);
        mLoginController = new LoginController();

        initUI();

        initListener();

        initData();
    }

    /**
     * TODO 初始化数据
     */
    private void initData() {

    }

    /**
     * 初始化界面
     */
    private void initUI() {
        // Builds a title bar with a left and a right item; onClick only reacts to the right one,
        // matched by rl_title_bar_right.
        initTitleBarForBoth("忘记密码", "下一步");
        mEtAccount = (EditText) findViewById(R.id.et_login_account);
    }

    /**
     * TODO  初始化监听
     */
    private void initListener() {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.rl_title_bar_right:
                //验证用户信息
                reqVerifyAccount();
                break;
        }

    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    private void reqVerifyAccount() {
        // Only zero length is rejected, so an account of spaces is sent as typed. um is final
        // because the callback reads it to fill the next screen's extra.
        final String um = mEtAccount.getText().toString();
        if (TextUtils.isEmpty(um)) {
            ToastUtil.showLongToast(mContext, "请输入用户名");
        } else {
            showLoadingDialog("正在验证账号...");
            mLoginController.reqVerifyAccount(um, new SimpleCallback() {
                @Override
                public void onCallback(Object data) {
                    hideLoadingDialog();
                    // A null result counts as a network or server failure. Status "0" means the
                    // account was accepted; any other status shows the server's message in a
                    // dialog.
                    if (data == null) {
                        ToastUtil.showLongToast(mContext, R.string.common_neterror);
                    } else {
                        VerifyAccountEntity bre = (VerifyAccountEntity) data;
                        if ("0".equals(bre.status)) {
                            startActivity(new Intent(mContext, VerifyActivity.class).putExtra("forget_pwd_account", um));
                        } else {
                            showDialog(bre.getErrorMsg());
                        }
                    }
                }
            });
        }

    }
}
