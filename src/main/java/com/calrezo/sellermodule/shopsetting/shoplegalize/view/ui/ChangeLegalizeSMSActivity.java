/*
 * Lets the user request an SMS code and type it in. The toolbar's right action asks the presenter
 * to continue, and the presenter reads the input back through getSMS. startCountDown disables the
 * request button and runs a once-per-second countdown. The countdown uses a Handler whose callback
 * is this activity.
 */
package com.calrezo.sellermodule.shopsetting.shoplegalize.view.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calrezo.commonframework.common.base.frame.SellerCommonActivity;
import com.calrezo.commonframework.common.base.frame.ToolBarModel;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.shopsetting.shoplegalize.presenter.ChangeLegalizeSMSPresenter;
import com.calrezo.sellermodule.shopsetting.shoplegalize.view.interfaces.IChangeLegalizeSMSView;

import java.util.Locale;

public class ChangeLegalizeSMSActivity extends SellerCommonActivity<ChangeLegalizeSMSPresenter> implements IChangeLegalizeSMSView, Handler.Callback {
    private EditText etSmsInput;
    private TextView tvSmsGet;
    /**
     * Seconds left in the countdown, reset to 60 by startCountDown.
     */
    private int time = 60;
    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Messages from this handler are delivered to handleMessage below, on the thread running
        // onCreate.
        handler = new Handler(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_legalize_sms;
    }

    @Override
    protected void setToolbarTitle(ToolBarModel toolBarModel) {
        toolBarModel.centerText = "短信验证";
        toolBarModel.rightText = "下一步";
    }

    @Override
    protected void onRightToolBarViewClick(View v) {
        if (presenter!=null){
            presenter.next();
        }
    }

    @Override
    public void initView() {
        etSmsInput = (EditText) findViewById(R.id.et_sms_input);
        tvSmsGet = (TextView) findViewById(R.id.tv_sms_get);
        tvSmsGet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (presenter!=null) {
                    presenter.getSMSCode();
                }
            }
        });
    }

    @Override
    public void startCountDown() {
        time = 60;
        tvSmsGet.setEnabled(false);
        tvSmsGet.setClickable(false);
        // The first tick runs right away and shows 60.
        handler.sendEmptyMessage(0);
    }

    @Override
    public boolean handleMessage(Message message) {
        // Trace from 60: each tick shows the value and then decrements, so the label reads 60 down
        // to 1, one second apart. The tick that shows 0 drops time to -1, then at once restores
        // the label and re-enables the button, 60 seconds after the start.
        if (message.what == 0) {
            tvSmsGet.setText(String.format(Locale.getDefault(), "（%ds 后重新获取）", time));
            time--;
            if (time >= 0) {
                handler.sendEmptyMessageDelayed(0, 1000);
            } else {
                tvSmsGet.setText("获取验证码");
                tvSmsGet.setEnabled(true);
                tvSmsGet.setClickable(true);
            }
        }
        // Returning false lets the Handler's own handleMessage run after this callback as well.
        return false;
    }

    @Override
    public String getSMS() {
        return etSmsInput.getText().toString();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // A tick still queued fires once more. With time at -1 it decrements to -2, takes the
            // else branch and does not reschedule, so the nulled handler field is not touched.
            time = -1;
            handler = null;
        }
    }
}
