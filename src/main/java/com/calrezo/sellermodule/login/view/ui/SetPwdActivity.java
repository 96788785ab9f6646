/*
 * Drives the screen where a new password is set, sending both entries to presenter.setPwd with a
 * true flag. The activity watches both password fields and enables the finish button only while
 * both hold text. The presenter answers through showDialog, closeKeyboard and setCanExit. finish
 * is held back by the exit flag: until it is set, leaving the screen shows a confirm dialog whose
 * second button sets the flag and finishes for real.
 */
package com.calrezo.sellermodule.login.view.ui;

import android.app.Dialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import com.cyvirel.baseframework.common.Platform;
import com.calrezo.commonframework.common.base.frame.SellerCommonActivity;
import com.calrezo.commonframework.common.base.frame.ToolBarModel;
import com.calrezo.commonframework.common.view.BoxDialog;
import com.calrezo.commonframework.common.view.ClearEditText;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.login.presenter.SetPwdPresenter;
import com.calrezo.sellermodule.login.view.interfaces.SetPwdView;

public class SetPwdActivity extends SellerCommonActivity<SetPwdPresenter>
        implements View.OnClickListener, SetPwdView, TextWatcher {
    private Button finishAndLoginBT;
    private ClearEditText pwdAgainCET, pwdCET;
    private Dialog backDialog;
    /**
     * Set by the presenter through setCanExit or by confirming the back dialog; while false,
     * finish only opens backDialog.
     */
    private boolean exit = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_pwd;
    }

    @Override
    protected void setToolbarTitle(ToolBarModel toolBarModel) {
        toolBarModel.centerText = getString(R.string.set_pwd);
    }

    @Override
    public void initView() {
        super.initView();
        finishAndLoginBT = (Button) findViewById(R.id.finishAndLoginBT);
        pwdAgainCET = (ClearEditText) findViewById(R.id.pwdAgainCET);
        pwdCET = (ClearEditText) findViewById(R.id.pwdCET);
        // The activity itself is the watcher for both fields, so an edit in either one checks
        // both.
        pwdCET.addTextChangedListener(this);
        pwdAgainCET.addTextChangedListener(this);

    }

    @Override
    public void addEvents() {
        super.addEvents();
        finishAndLoginBT.setOnClickListener(this);
        pwdCET.requestFocus();
    }

    @Override
    public void onClick(View v) {
        // The button is matched by id because this activity is the only click listener registered
        // here.
        if (v.getId() == R.id.finishAndLoginBT) {
            presenter.setPwd(pwdCET.getText().toString(), pwdAgainCET.getText().toString(), true);
        }
    }

    @Override
    public void showDialog(String msg) {
        new BoxDialog.Builder(this).style(1).withTitle(false).content(msg).buttons(new String[]{"确定"}).build().show();
    }

    @Override
    public void setCanExit() {
        exit = true;
    }

    @Override
    public void closeKeyboard() {
        Platform.close(SetPwdActivity.this, pwdAgainCET);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Example: pwdCET holds "ab" and pwdAgainCET is empty, so isClick is false and the button
        // is disabled. The check only runs on edits, so the state before any typing comes from the
        // layout.
        boolean isClick =! TextUtils.isEmpty(pwdCET.getText()) && !TextUtils.isEmpty(pwdAgainCET.getText());
        finishAndLoginBT.setClickable(isClick);
        finishAndLoginBT.setEnabled(isClick);
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public void finish() {
        if (exit) {
            super.finish();
        } else {
            // Created once and reused; the null first entry means only the second button closes
            // the screen.
            if (null == backDialog) {
                backDialog = new BoxDialog.Builder(this).content("确定返回并重新开始？").withTitle(false)
                        .buttonsListener(new BoxDialog.OnClickListener[]{null, new BoxDialog.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The flag is set first, so the recursive finish takes the
                                // super.finish branch.
                                exit = true;
                                finish();
                            }
                        }}).build();
            }
            if (!backDialog.isShowing()) {
                backDialog.show();
            }
        }
    }
}
