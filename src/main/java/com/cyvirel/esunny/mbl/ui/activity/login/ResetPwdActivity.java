/*
 * Final step of the password reset. It reads the account from the "forget_pwd_account" extra,
 * checks that the two password fields match, and sends the new password through LoginController.
 * On success it returns to LoginActivity and finishes itself.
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
import com.cyvirel.esunny.mbl.entity.BaseResEntity;
import com.cyvirel.esunny.mbl.ui.activity.BaseActivity;
import com.cyvirel.esunny.mbl.util.ToastUtil;

/**
 * <p>
 * 重设密码
 */

public class ResetPwdActivity extends BaseActivity {


    private EditText mEtPwdNew;
    private EditText mEtPwdConf;
    private LoginController mLoginController;
    private String mAccount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_reset_pwd);
        mLoginController = new LoginController();
        // This is null when the launching intent lacks the extra, and it is sent unchecked with
        // the reset request.
        mAccount = getIntent().getStringExtra("forget_pwd_account");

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
     * TODO 初始化界面
     */
    private void initUI() {
        initTitleBarForLeft(R.string.pwd_reset);
        mEtPwdNew = (EditText) findViewById(R.id.et_new_pwd);
        mEtPwdConf = (EditText) findViewById(R.id.et_pwd_conirm);
        findViewById(R.id.ll_shop_reset_pwd).setVisibility(View.GONE);
    }

    /**
     * TODO  初始化监听
     */
    private void initListener() {
        findViewById(R.id.btn_reset_pwd).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_reset_pwd:
                //重置密码
                reqRestPwd();
                break;
            default:
        }

    }

    private void reqRestPwd() {
        final String newPwd = mEtPwdNew.getText().toString();
        final String confPwd = mEtPwdConf.getText().toString();
        // Only zero length is rejected, so a password of spaces passes. The match check is exact,
        // case and spaces included, so sending confPwd sends the same text as newPwd.
        if (TextUtils.isEmpty(newPwd)) {
            ToastUtil.showLongToast(mContext, "请输入新密码");
        } else if (!newPwd.equals(confPwd)) {
            ToastUtil.showLongToast(mContext, "密码输入不一致");
        } else {
            //重设密码
            showLoadingDialog("正在重置密码...");
            mLoginController.reqResetPwd(mAccount, confPwd, new SimpleCallback() {
                @Override
                public void onCallback(Object data) {
                    hideLoadingDialog();
                    if (data == null) {
                        ToastUtil.showLongToast(mContext, R.string.common_neterror);
                    } else {
                        BaseResEntity bre = (BaseResEntity) data;
                        if ("0".equals(bre.status)) {
                            ToastUtil.showLongToast(mContext, "密码重置成功");
                            //TODO 重置密码成功
                            startActivity(new Intent(mContext, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP));
                            ResetPwdActivity.this.finish();
                        } else {
                            showDialog(bre.getErrorMsg());
                        }
                    }
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return 0;
    }
}
