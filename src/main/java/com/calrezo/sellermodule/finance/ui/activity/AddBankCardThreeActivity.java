/*
 * Runs the SMS-code step of binding a bank card. addEvents immediately disables the resend button
 * and starts a countdown: a Handler reposts runnable every second until mTime reaches zero.
 * smsFail resets the button and stops the countdown. Tapping resend restarts the countdown and
 * asks the presenter for a new code. Next passes a non-empty code to the presenter. A
 * FinishEventBus event closes the screen.
 */
package com.calrezo.sellermodule.finance.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cyvirel.baseframework.common.view.MyToast;
import com.calrezo.commonframework.common.base.frame.SellerCommonActivity;
import com.calrezo.commonframework.common.base.frame.ToolBarModel;
import com.calrezo.commonframework.view.NetProgressBar;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.finance.financeutils.NetProgressUtil;
import com.calrezo.sellermodule.finance.interfaces.IAddBnakCardThreeView;
import com.calrezo.sellermodule.finance.model.FinishEventBus;
import com.calrezo.sellermodule.finance.presenter.AddBankCardThreePresenter;

import org.greenrobot.eventbus.Subscribe;

public class AddBankCardThreeActivity extends SellerCommonActivity<AddBankCardThreePresenter> implements IAddBnakCardThreeView {

    public static final String ADD_URL = "url";

    public static final String ADD_KEYCODE = "ADD_keyCode";
    public static final String ADD_CHECKCODE = "checkCode";


    private TextView tv_phone;
    private EditText et_check_code;
    private TextView tv_get_captcha;
    private TextView bt_next;

    private String phone;
    private String checkCode;
    private NetProgressBar netProgressBar;

    /**
     * The handler is created in addEvents and is null before that, which is why onDestroy checks
     * it.
     */
    private Handler handler;

    /**
     * Holds the seconds left in the countdown. It is reset to CAPTCHA_TIME by addEvents and
     * smsFail.
     */
    private int mTime;
    private static final int CAPTCHA_TIME = 60;

    @Override
    protected void setToolbarTitle(ToolBarModel toolBarModel) {
        toolBarModel.centerText = getString(R.string.finance_add_bankcard);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_add_bank_card_three;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onDestroy() {
        // Removing pending callbacks stops runnable from updating views after the activity is
        // destroyed.
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
        super.onDestroy();
    }

    @Override
    public void initView() {
        netProgressBar = new NetProgressBar(this);
        tv_phone = (TextView)findViewById(R.id.tv_phone);
        et_check_code = (EditText)findViewById(R.id.et_check_code);
        tv_get_captcha = (TextView)findViewById(R.id.tv_get_captcha);
        bt_next = (TextView)findViewById(R.id.bt_next);
    }

    @Override
    public void addEvents() {
        handler = new Handler();
        mTime = CAPTCHA_TIME;
        tv_get_captcha.setOnClickListener(onClickListener);
        bt_next.setOnClickListener(onClickListener);
        // The button starts disabled because the countdown begins at once, before the user taps
        // anything.
        tv_get_captcha.setEnabled(false);
        handler.post(runnable);
    }

    @Subscribe
    public void onEvent(FinishEventBus finish){
        finish();
    }

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.getId() == tv_get_captcha.getId()){
                // The button is disabled while counting. Since smsFail has already reset mTime,
                // this post starts exactly one new countdown chain.
                tv_get_captcha.setEnabled(false);
                handler.post(runnable);
                presenter.setSms();
            }

            if (view.getId() == bt_next.getId()){
                if (judge()) {
                    presenter.goToNext(checkCode);
                }
            }
        }
    };

    @Override
    public void callBack(String phone) {
        tv_phone.setText(phone);
    }


    /**
     * Each tick shows mTime, then decrements it. From 60, the texts shown are 60 down to 1. When
     * the 1 tick decrements mTime to 0, smsFail runs instead of scheduling another tick, so the
     * countdown takes about 59 seconds.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {

            // 修改字体颜色
            tv_get_captcha.setTextColor(getResources().getColor(R.color.Seller_B2B2B2));
            tv_get_captcha.setText(mTime+"秒后重新发送");
            --mTime;
            if (mTime == 0) {
                smsFail();
            } else {
                handler.postDelayed(this, 1000);
            }
        }
    };

    /**
     * This ends the countdown early or at zero. It restores mTime, the colour, the enabled state
     * and the label, then removes any pending tick.
     */
    @Override
    public void smsFail() {
        mTime = CAPTCHA_TIME;
        tv_get_captcha.setTextColor(getResources().getColor(R.color.Seller_066B89));
        tv_get_captcha.setEnabled(true);
        tv_get_captcha.setText("获取验证码");
        handler.removeCallbacks(runnable);
    }

    /**
     * Only an empty code is rejected. The content and length are not checked here.
     */
    private boolean judge(){
        boolean isTure = true;
        checkCode = et_check_code.getText().toString();
        if (TextUtils.isEmpty(checkCode)){
            isTure = false;
            MyToast.show(AddBankCardThreeActivity.this,"请输入验证码");
        }
        return isTure;
    }

    @Override
    public void showLoading() {
        NetProgressUtil.show(netProgressBar);
    }

    @Override
    public void hideLoading() {
        NetProgressUtil.dismiss(netProgressBar);
    }
}
