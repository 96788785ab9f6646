/*
 * Pay-password change screen with three six-cell grid inputs: old, new and confirm. A PassDialog
 * supplies the typed digits to whichever grid has focus. Tapping a grid moves focus to it, and
 * filling a grid moves focus forward automatically. The commit button passes the three values to
 * ChangePayPwdPresenter, and validation errors come back through showDialog as a one-button box.
 */
package com.calrezo.sellermodule.personal.view.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cyvirel.baseframework.common.passwordkey.dialog.PassDialog;
import com.cyvirel.baseframework.common.passwordkey.interfaces.OnDialogPasswordChangedListener;
import com.cyvirel.baseframework.common.passwordkey.view.GridPasswordView;
import com.calrezo.commonframework.common.base.frame.SellerCommonActivity;
import com.calrezo.commonframework.common.base.frame.ToolBarModel;
import com.calrezo.commonframework.common.view.BoxDialog;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.personal.presenter.ChangePayPwdPresenter;

public class ChangePayPwdActivity extends SellerCommonActivity<ChangePayPwdPresenter> implements View.OnClickListener {

    private GridPasswordView passwordOldGpv;
    private GridPasswordView passwordNewGpv;
    private GridPasswordView passwordNew2Gpv;
    private Button commitBtn;
    private TextView tv_findPwd;

    /**
     * Shared input dialog; its focus decides which grid view receives typed digits.
     */
    private PassDialog passDialog;

    /**
     * Starts at the old-password view and is advanced by switchPasswordView.
     */
    private GridPasswordView currentGirdPasswordView;   //当前输入密码的控件

    @Override
    protected void setToolbarTitle(ToolBarModel toolBarModel) {
        toolBarModel.centerText = getString(R.string.change_pay_pwd_title);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_pay_pwd;
    }


    @Override
    public void initView() {
        passwordOldGpv = (GridPasswordView) findViewById(R.id.password_old_gpv);
        passwordNewGpv = (GridPasswordView) findViewById(R.id.password_new_gpv);
        passwordNew2Gpv = (GridPasswordView) findViewById(R.id.password_new2_gpv);
        tv_findPwd = (TextView) findViewById(R.id.tv_findPwd);

        commitBtn = (Button) findViewById(R.id.commit_btn);
        // Built here because addEvents registers its listener and needs it non-null.
        passDialog = new PassDialog(this);
        currentGirdPasswordView = passwordOldGpv;
    }

    @Override
    public void addEvents() {
        super.addEvents();
        commitBtn.setOnClickListener(this);
        passwordOldGpv.setOnClickListener(this);
        passwordNewGpv.setOnClickListener(this);
        passwordNew2Gpv.setOnClickListener(this);
        tv_findPwd.setOnClickListener(this);

        // Focus moves old → new → confirm: typing the sixth digit into the old grid moves focus to
        // the new grid, and the confirm grid keeps focus once full.
        passDialog.setOnDialogPasswordChangedListener(new OnDialogPasswordChangedListener() {
            @Override
            public void onChanged(String s) {
                //输满6位后，焦点切换到下一个输入框
                if(s.length()>=6){
                    // Identity comparison against the exact view instances found in initView.
                    if(passDialog.getFocus()== passwordOldGpv){
                        passDialog.setFocus(passwordNewGpv);
                    }else if(passDialog.getFocus()== passwordNewGpv){
                        passDialog.setFocus(passwordNew2Gpv);
                    }
                }
            }

            @Override
            public void onMaxLength(String s) {

            }
        });
    }

    /**
     * Advances one step along old → new → confirm; at the confirm view it stays put.
     */
    private void switchPasswordView() {
        if (currentGirdPasswordView == passwordOldGpv) {
            currentGirdPasswordView = passwordNewGpv;
        } else if (currentGirdPasswordView == passwordNewGpv) {
            currentGirdPasswordView = passwordNew2Gpv;
        }
    }

    @Override
    public void onClick(View v) {
        // Sends the raw grid values; the presenter decides whether they are empty, too short or
        // mismatched.
        if (v == commitBtn) {
            //确认
            presenter.changePayPwd(passwordOldGpv.getPassWord(),
                    passwordNewGpv.getPassWord(),
                    passwordNew2Gpv.getPassWord());

        } else if (v == passwordOldGpv) {
            // Tapping a grid lets the user go back and edit it, overriding the automatic focus
            // order.
            passDialog.setFocus(passwordOldGpv);
        } else if (v == passwordNewGpv) {
            passDialog.setFocus(passwordNewGpv);
        } else if (v == passwordNew2Gpv) {
            passDialog.setFocus(passwordNew2Gpv);
        }else if(v.getId() == tv_findPwd.getId()){
            //find pay pwd
            presenter.goToFinaPwd();
        }
    }

    /**
     * Shows presenter validation messages in a single-button box with no title.
     */
    @Override
    public void showDialog(String msg) {
        new BoxDialog.Builder(ChangePayPwdActivity.this)
                .style(1)
                .withTitle(false)
                .content(msg)
                .buttons(new String[]{"确定"})
                .build()
                .show();
    }
}
