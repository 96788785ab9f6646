/*
 * Login-password change screen with three clearable text fields: current, new and confirm. The
 * confirm button passes their text to ChangePwdPresenter, which validates the values and reports
 * errors through showDialog. Success handling and navigation happen entirely in the presenter.
 */
package com.calrezo.sellermodule.personal.view.ui;

import android.view.View;
import android.widget.Button;

import com.cyvirel.baseframework.common.Platform;
import com.calrezo.commonframework.common.base.frame.SellerCommonActivity;
import com.calrezo.commonframework.common.base.frame.ToolBarModel;
import com.calrezo.commonframework.common.view.BoxDialog;
import com.calrezo.commonframework.common.view.ClearEditText;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.personal.presenter.ChangePwdPresenter;

public class ChangePwdActivity extends SellerCommonActivity<ChangePwdPresenter> {

    private Button makeSureBT;
    /**
     * passwordedit holds the current password, newpwdedit the new one, newpwdedit2 the
     * confirmation.
     */
    private ClearEditText newpwdedit2, newpwdedit, passwordedit;

    @Override
    protected void setToolbarTitle(ToolBarModel toolBarModel) {
        toolBarModel.centerText = getString(R.string.change_pwd);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_pwd;
    }

    @Override
    public void initView() {
        super.initView();
        makeSureBT = (Button)findViewById(R.id.makeSureBT);
        newpwdedit2 = (ClearEditText)findViewById(R.id.new_pwd_edit2);
        newpwdedit = (ClearEditText)findViewById(R.id.new_pwd_edit);
        passwordedit = (ClearEditText)findViewById(R.id.password_edit);
    }

    @Override
    public void addEvents() {
        super.addEvents();
        makeSureBT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The argument order must stay current, new, confirm to match the presenter's
                // parameters.
                presenter.changePwd(passwordedit.getText().toString(), newpwdedit.getText().toString(), newpwdedit2.getText().toString());
            }
        });
    }

    /**
     * Error messages from the presenter appear as a single-button box with no title;
     * Platform.close is called on the new-password field first.
     */
    @Override
    public void showDialog(String msg) {
        Platform.close(this, newpwdedit);
        new BoxDialog.Builder(ChangePwdActivity.this)
                .style(1)
                .withTitle(false)
                .content(msg)
                .buttons(new String[]{"确定"})
                .build()
                .show();
    }
}
