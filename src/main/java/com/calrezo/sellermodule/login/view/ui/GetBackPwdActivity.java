/*
 * Password recovery screen where the user enters a phone number, asks for a verification code and
 * submits phone plus code. Each tap is forwarded to the presenter: get-code to isRegister, submit
 * to testCode, help to getHelp with a page URL. The GetCodeView methods let the presenter ask for
 * confirmation before sending a code, relabel and lock the code button, or show a one-button
 * message.
 */
package com.calrezo.sellermodule.login.view.ui;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvirel.baseframework.common.Platform;
import com.calrezo.commonframework.common.base.frame.SellerCommonActivity;
import com.calrezo.commonframework.common.base.frame.ToolBarModel;
import com.calrezo.commonframework.common.view.BoxDialog;
import com.calrezo.commonframework.common.view.ClearEditText;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.login.presenter.CodeTextWatcher;
import com.calrezo.sellermodule.login.presenter.GetBackPwdPresenter;
import com.calrezo.sellermodule.login.view.interfaces.GetCodeView;
import com.calrezo.sellermodule.main.view.ui.activity.SellerMainActivity;

public class GetBackPwdActivity extends SellerCommonActivity<GetBackPwdPresenter> implements View.OnClickListener, GetCodeView {
    private Button getBackPwdBT;
    private ClearEditText phoneCET, codeCET;
    private TextView getCode;
    private TextView getHelp;
    private LinearLayout pwdll;

    @Override
    public int getLayoutId() {
        return R.layout.activity_get_back_pwd;
    }

    @Override
    protected void setToolbarTitle(ToolBarModel toolBarModel) {
        toolBarModel.centerText = getString(R.string.get_back_pwd_center);
    }

    @Override
    public void initView() {
        super.initView();
        getHelp = (TextView) findViewById(R.id.get_help_tv);
        getBackPwdBT = (Button) findViewById(R.id.getBackPwdBT);
        pwdll = (LinearLayout) findViewById(R.id.pwdll);

        getCode = (TextView) findViewById(R.id.getCode);
        codeCET = (ClearEditText) findViewById(R.id.codeCET);
        phoneCET = (ClearEditText) findViewById(R.id.phoneCET);
    }

    @Override
    public void addEvents() {
        super.addEvents();
        // The watcher receives both the phone field and the code button it works on.
        phoneCET.addTextChangedListener(new CodeTextWatcher(phoneCET, getCode));
        getCode.setOnClickListener(this);
        getBackPwdBT.setOnClickListener(this);
        getHelp.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.getCode) {   //获取验证码
            // The phone text is passed as typed, without trimming.
            presenter.isRegister(phoneCET.getText().toString());
        } else if (id == R.id.getBackPwdBT) {  //找回密码
            presenter.testCode(phoneCET.getText().toString(), codeCET.getText().toString());
        } else if (id == R.id.get_help_tv) {  //帮助
            presenter.getHelp(SellerMainActivity.getHostUrl("/m-store/assets/pages/help_zhifu_zhaohui.html"));
        }
    }

    @Override
    public void showSelectDialog(String msg) {
        new BoxDialog.Builder(this)
                .withTitle(false)
                .content(msg)
                .buttonsListener(new BoxDialog.OnClickListener[]{null, new BoxDialog.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        presenter.getCode();
                    }
                }})
                .build()
                .show();
    }

    @Override
    public void countDown(String content, boolean enable) {
        getCode.setText(content);
        getCode.setEnabled(enable);
        // Locking the button, as during a countdown, also moves focus to the code field and opens
        // the keyboard.
        if (!enable) {
            codeCET.requestFocus();
            Platform.openKeyBoard(this, codeCET);
        }
    }

    @Override
    public void showDialog(String msg) {
        // Style 1 with a single confirm button, matching the interface's description.
        new BoxDialog.Builder(this)
                .style(1)
                .withTitle(false)
                .content(msg)
                .buttons(new String[]{"确定"})
                .build()
                .show();
    }
}
