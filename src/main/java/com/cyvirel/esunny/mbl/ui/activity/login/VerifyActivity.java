/*
 * Second step of the password reset, opened by ForgetPwdActivity or LoginActivity with the account
 * in the "forget_pwd_account" extra. The code button asks the server to send an SMS. On success
 * the button disables itself while VerifyDownTimer counts down on its label. The title bar's right
 * item submits the typed code, and a verified code opens ResetPwdActivity with the same account.
 */
package com.cyvirel.esunny.mbl.ui.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.cyvirel.esunny.mbl.R;
import com.cyvirel.esunny.mbl.controller.LoginController;
import com.cyvirel.esunny.mbl.core.callback.SimpleCallback;
import com.cyvirel.esunny.mbl.entity.BaseResEntity;
import com.cyvirel.esunny.mbl.ui.activity.BaseActivity;
import com.cyvirel.esunny.mbl.util.ToastUtil;

/**
 * <pre>
 * 验证短信
 */

public class VerifyActivity extends BaseActivity {



    private Button mBtnVerify;
    private EditText mEtCode;
    private LoginController mLoginController;
    private String mAccount;
    /**
     * Created in initUI, before any click can start it, and cancelled in onDestroy.
     */
    private VerifyDownTimer mCountDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify);
        mLoginController = new LoginController();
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
     * 初始化界面
     */
    private void initUI() {
        initTitleBarForBoth("验证短信", "下一步");
        mEtCode = (EditText) findViewById(R.id.et_password);
        mBtnVerify = (Button) findViewById(R.id.btn_pwd_code);
        // 60 000 ms in total, ticking every 1000 ms, so the label counts down for one minute.
        mCountDownTimer = new VerifyDownTimer(60 * 1000, 1000);
        TextView tv = (TextView) findViewById(R.id.tv_pwd_account);
        tv.setText(mAccount);
    }

    /**
     * TODO  初始化监听
     */
    private void initListener() {
        mBtnVerify.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.rl_title_bar_right:
                //验证短信
                reqVerifySms();
                break;
            case R.id.btn_pwd_code:
                // 获取验证码
                reqSendSms();
                break;
        }

    }

    /**
     * The button is disabled only after the server answers with status "0", so a failed request
     * leaves it usable for another try.
     */
    private void reqSendSms() {
        showLoadingDialog("正在发送...");
        mLoginController.reqSendSms(mAccount, new SimpleCallback() {
            @Override
            public void onCallback(Object data) {
                hideLoadingDialog();
                if (data == null) {
                    ToastUtil.showLongToast(mContext, R.string.common_neterror);
                } else {
                    BaseResEntity bre = (BaseResEntity) data;
                    if ("0".equals(bre.status)) {
                        //TODO 倒计时
                        ToastUtil.showLongToast(mContext, "短息下发成功，请注意查收");
                        mCountDownTimer.start();
                        mBtnVerify.setEnabled(false);
                    } else {
                        showDialog(bre.getErrorMsg());
                    }
                }

            }
        });
    }

    /**
     * An empty code gets a toast and no request. Otherwise the account and code are sent, and
     * status "0" opens ResetPwdActivity while this screen stays in the back stack.
     */
    private void reqVerifySms() {
        final String code = mEtCode.getText().toString();
        if (TextUtils.isEmpty(code)) {
            ToastUtil.showLongToast(mContext, "请输入手机验证码");
        } else {
            showLoadingDialog("正在验证短信...");
            mLoginController.reqVerifySms(mAccount, code, new SimpleCallback() {
                @Override
                public void onCallback(Object data) {
                    hideLoadingDialog();
                    if (data == null) {
                        ToastUtil.showLongToast(mContext, R.string.common_neterror);
                    } else {
                        BaseResEntity bre = (BaseResEntity) data;
                        if ("0".equals(bre.status)) {
                            startActivity(new Intent(mContext, ResetPwdActivity.class).putExtra("forget_pwd_account", mAccount));
                        } else {
                            showDialog(bre.getErrorMsg());
                        }
                    }
                }
            });
        }

    }

    @Override
    public int getLayoutId() {
        return 0;
    }


    /**
     * An inner class, so its callbacks can reach mBtnVerify.
     */
    class VerifyDownTimer extends CountDownTimer {

        public VerifyDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);

        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (null != mBtnVerify) {
                // Integer division truncates, so 59 500 ms remaining shows as 59″.
                mBtnVerify.setText(String.valueOf(millisUntilFinished / 1000) + "″");
            }
        }

        @Override
        public void onFinish() {
            if (null != mBtnVerify) {
                // Restores the label and re-enables the button so a new code can be requested.
                mBtnVerify.setText("获取验证码");
                mBtnVerify.setEnabled(true);
            }
        }

    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further onTick and onFinish calls after the activity is gone.
        if (mCountDownTimer != null) {
            // 停止定时器
            mCountDownTimer.cancel();
        }
        super.onDestroy();
    }
}
