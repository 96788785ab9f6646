/*
 * Drives a password reset screen, sending the two typed passwords to the presenter with a false
 * flag. The presenter answers through showDialog, closeKeyboard and setCanExit. finish is gated by
 * canFinish: until setCanExit runs, leaving the screen shows a confirm dialog instead. That
 * dialog's second button sets the flag and calls finish again, which then really closes the
 * activity.
 */
package com.calrezo.sellermodule.login.view.ui;

import android.app.Dialog;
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

public class ResetPwdActivity extends SellerCommonActivity<SetPwdPresenter> implements SetPwdView {
    private Button resetPwdBT;
    private ClearEditText pwdAgainCET, pwdCET;
    private Dialog backDialog;

    /**
     * Stays false until the presenter calls setCanExit or the user confirms the back dialog; only
     * then does finish close the activity.
     */
    private boolean canFinish = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_reset_pwd;
    }


    @Override
    protected void setToolbarTitle(ToolBarModel toolBarModel) {
        toolBarModel.centerText = getString(R.string.reset_pwd);
    }

    @Override
    public void initView() {
        super.initView();
        resetPwdBT = (Button) findViewById(R.id.resetPwdBT);
        pwdAgainCET = (ClearEditText) findViewById(R.id.pwdAgainCET);
        pwdCET = (ClearEditText) findViewById(R.id.pwdCET);
        // Hides the ll_mall_reset_pwd section on this screen.
        findViewById(R.id.ll_mall_reset_pwd).setVisibility(View.GONE);
    }

    @Override
    public void addEvents() {
        super.addEvents();
        resetPwdBT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The false third argument separates this flow from SetPwdActivity, which passes
                // true to the same setPwd.
                presenter.setPwd(pwdCET.getText().toString(), pwdAgainCET.getText().toString(), false);
            }
        });
        pwdCET.requestFocus();
    }

    @Override
    public void showDialog(String msg) {
        new BoxDialog.Builder(this).style(1).withTitle(false).content(msg).buttons(new String[]{"确定"}).build().show();
    }

    @Override
    public void setCanExit() {
        canFinish = true;
    }

    @Override
    public void closeKeyboard() {
        Platform.close(this, pwdAgainCET);
    }

    @Override
    public void finish() {
        if (canFinish) {
            super.finish();
        } else {
            if (backDialog == null) {
                // Built once and reused; only the second button has a listener.
                backDialog = new BoxDialog.Builder(this).withTitle(false).content("确定返回并重新开始？").
                        buttonsListener(new BoxDialog.OnClickListener[]{null, new BoxDialog.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The flag is set before calling finish again, so the second pass
                                // reaches super.finish rather than reopening this dialog.
                                canFinish = true;
                                finish();
                            }
                        }}).build();
            }
            // Stops a repeated back press from showing the same dialog twice.
            if (!backDialog.isShowing()) {
                backDialog.show();
            }
        }
    }
}
