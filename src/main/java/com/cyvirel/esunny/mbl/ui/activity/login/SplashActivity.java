/*
 * Full-screen launch screen. It logs in with the account and password held in two local constants,
 * stores the returned LoginEntity through ConfigDao, and hands over to LoginActivity, which reads
 * that stored entry.
 */
package com.cyvirel.esunny.mbl.ui.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import com.cyvirel.esunny.mbl.R;
import com.cyvirel.esunny.mbl.controller.LoginController;
import com.cyvirel.esunny.mbl.core.callback.SimpleCallback;
import com.cyvirel.esunny.mbl.dao.ConfigDao;
import com.cyvirel.esunny.mbl.entity.LoginEntity;
import com.cyvirel.esunny.mbl.ui.activity.BaseActivity;
import com.cyvirel.esunny.mbl.util.ToastUtil;

/**
 * 启动界面
 */
public class SplashActivity extends BaseActivity {



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView; Android throws if content is
        // already set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.ys_activity_splash);
        initData();
    }

    @Override
    public int getLayoutId() {
        return 0;
    }


    private void initData() {
        //请求登录
        final String account = "13800000000";
        final String pwd = "PASSWORD_PLACEHOLDER";
        new LoginController().reqLogin(account, pwd, new SimpleCallback() {
            @Override
            public void onCallback(Object data) {
                Log.e("登录返回：", String.valueOf(data));
                hideLoadingDialog();
                // A null result leaves the splash open with a network-error toast and no retry.
                // Any other result is stored whatever its status, since LoginActivity checks the
                // status itself.
                if (data == null) {
                    ToastUtil.showLongToast(mContext, R.string.common_neterror);
                } else {
                    LoginEntity bre = (LoginEntity) data;
                    ConfigDao.getInstance().setLoginInfo(bre);
                    startActivity(new Intent(mContext, LoginActivity.class));
                    finish();

                }
            }
        });
    }

}
