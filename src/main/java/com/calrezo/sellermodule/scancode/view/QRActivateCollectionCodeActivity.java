/*
 * Verifies an SMS code while activating a QR collection code. Once events are wired, a Handler
 * runs a self-reposting Runnable that counts down 60 seconds on the resend label, which stays
 * disabled until smsFail turns it back into a tappable resend link. Next checks that the code is
 * non-empty and hands it to presenter.goToNext. callBack shows a phone number formatted by
 * FinanceUtil, and showOneBtnDialog reports success and jumps to SellerMainActivity. Back through
 * the toolbar or the back key asks for confirmation first; confirming stops the countdown and
 * finishes.
 */
package com.calrezo.sellermodule.scancode.view;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cyvirel.baseframework.common.view.MyToast;
import com.calrezo.commonframework.common.base.frame.SellerCommonActivity;
import com.calrezo.commonframework.common.base.frame.ToolBarModel;
import com.calrezo.commonframework.view.NetProgressBar;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.common.maindialog.MainDialogUtils;
import com.calrezo.sellermodule.common.maindialog.interfaces.IMainDialogOneClick;
import com.calrezo.sellermodule.common.utils.JumpUtil;
import com.calrezo.sellermodule.finance.financeutils.FinanceUtil;
import com.calrezo.sellermodule.finance.financeutils.NetProgressUtil;
import com.calrezo.sellermodule.finance.interfaces.IDialogClick;
import com.calrezo.sellermodule.main.view.ui.activity.SellerMainActivity;
import com.calrezo.sellermodule.scancode.presenter.QRActivateCollectionCodePresenter;
import com.calrezo.sellermodule.scancode.view.interfaces.IQRActivateCollectionCodeView;

/**
 * 企业二维码---验证验证码
 */
public class QRActivateCollectionCodeActivity extends SellerCommonActivity<QRActivateCollectionCodePresenter> implements IQRActivateCollectionCodeView, View.OnClickListener {
    private TextView tv_phone;
    private EditText et_check_code;
    private TextView tv_get_captcha;
    private TextView bt_next;
    /**
     * Filled by judge() and read right after it in onClick, so it always holds the last text
     * checked.
     */
    private String checkCode;

    /**
     * Length of the resend countdown, in seconds.
     */
    private static final int CAPTCHA_TIME = 60;
    /**
     * Each tick shows mTime, then decrements it. Starting from 60, the first tick shows "60" at
     * once and the tick that shows "1" drops mTime to 0 and calls smsFail instead of reposting, so
     * the label counts 60 down to 1 over about 59 seconds.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            tv_get_captcha.setTextColor(QRActivateCollectionCodeActivity.this.getResources().getColor(R.color.Seller_B2B2B2));
            tv_get_captcha.setText(mTime + "秒后重新发送");
            mTime--;
            if (mTime == 0) {
                smsFail();
            } else {
                handler.postDelayed(this, 1000);
            }
        }
    };
    /**
     * Created in addEvents; the Runnable uses it, so the Runnable must not run before addEvents.
     */
    private Handler handler;
    /**
     * Seconds left to display; smsFail resets it to CAPTCHA_TIME.
     */
    private int mTime;

    private NetProgressBar netProgressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_qractivate_collection_code;
    }

    @Override
    protected void setToolbarTitle(ToolBarModel toolBarModel) {
        toolBarModel.centerText = getString(R.string.qr_activate_collection_code_title);
    }

    @Override
    public void initView() {
        netProgressBar = new NetProgressBar(this);
        tv_phone = (TextView) findViewById(R.id.tv_phone);
        et_check_code = (EditText) findViewById(R.id.et_check_code);
        tv_get_captcha = (TextView) findViewById(R.id.tv_get_captcha);

        bt_next = (TextView) findViewById(R.id.bt_next);
    }

    @Override
    public void addEvents() {
        // The countdown starts as soon as events are wired, with the resend label disabled until
        // it ends.
        handler = new Handler();
        mTime = CAPTCHA_TIME;
        tv_get_captcha.setOnClickListener(this);
        bt_next.setOnClickListener(this);

        tv_get_captcha.setEnabled(false);
        handler.post(runnable);
        // The toolbar's left area goes through onClick, so it shows the same close dialog as the
        // back key.
        toolbarBinding.rlLeftToolBar.setOnClickListener(this);
    }

    @Override
    public void callBack(String phone) {
        if (!TextUtils.isEmpty(phone)) {
            tv_phone.setText(FinanceUtil.getLastFourPhoneNum(phone));
        }
    }

    @Override
    public void smsFail() {
        // Reached both from the Runnable at zero and from outside. Resetting mTime and removing
        // the pending tick stops the countdown and readies a fresh 60-second run.
        mTime = CAPTCHA_TIME;
        tv_get_captcha.setTextColor(getResources().getColor(R.color.Seller_066B89));
        tv_get_captcha.setEnabled(true);
        tv_get_captcha.setText("重新获取");
        handler.removeCallbacks(runnable);
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == tv_get_captcha.getId()) {
            // The label is enabled only after smsFail, so mTime is back at 60 here and each resend
            // restarts a full countdown before the SMS request goes out.
            tv_get_captcha.setEnabled(false);
            handler.post(runnable);
            presenter.setSms();
        } else if (view.getId() == bt_next.getId()) {
            // judge() also stores the text in checkCode, so it must run before goToNext reads that
            // field.
            if (judge()) {
                presenter.goToNext(checkCode);
            }
        } else if (view.getId()==toolbarBinding.rlLeftToolBar.getId()) {
            showCloseDialog();
        }
    }

    /**
     * TextUtils.isEmpty checks only for null or zero length, so a code of spaces passes and is
     * sent as is.
     */
    private boolean judge() {
        checkCode = et_check_code.getText().toString();
        if (TextUtils.isEmpty(checkCode)) {
            MyToast.show(QRActivateCollectionCodeActivity.this, "请输入验证码");
            return false;
        }
        return true;
    }

    @Override
    public void showLoading() {
        NetProgressUtil.show(netProgressBar);
    }

    @Override
    public void hideLoading() {
        NetProgressUtil.dismiss(netProgressBar);
    }

    private void showCloseDialog() {
        MainDialogUtils.showQRPageCloseDialog(this, "验证码短信可能略有延迟，确定返回并重新开始？", new IDialogClick() {
            @Override
            public void cilck() {
                // Removing the pending tick before finish stops the Runnable from touching views
                // of a finished screen.
                handler.removeCallbacks(runnable);
                QRActivateCollectionCodeActivity.this.finish();
            }
        });
    }

    @Override
    public void showOneBtnDialog() {
        MainDialogUtils.showPromptDialog(this, "该二维码已激活成功", false, false, new IMainDialogOneClick() {
            @Override
            public void btnClick() {
                // Confirming the success prompt jumps to SellerMainActivity, with -1 and null
                // passed as given.
                JumpUtil.jump(QRActivateCollectionCodeActivity.this, -1, SellerMainActivity.class.getName(),null);
            }

            @Override
            public void dismissListener() {

            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first press of back shows the dialog. It returns false without calling super,
        // so the default back handling does not start, while held-key repeats still fall through
        // to super.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            showCloseDialog();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
