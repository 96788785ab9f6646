/*
 * Account-security screen with two text entries, one for changing the login password and one for
 * changing the pay password. Clicks go to AccountSecurityManagePresenter, which opens the matching
 * screen. The presenter decides on attach whether the pay-password entry is visible, and calls
 * back through showChangePayPwdTab.
 */
package com.calrezo.sellermodule.personal.view.ui;

import android.view.View;
import android.widget.TextView;

import com.calrezo.commonframework.common.base.frame.SellerCommonActivity;
import com.calrezo.commonframework.common.base.frame.ToolBarModel;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.personal.presenter.AccountSecurityManagePresenter;
import com.calrezo.sellermodule.personal.view.interfaces.AccountSecurityMamangeView;

public class AccountSecurityManageActivity extends SellerCommonActivity<AccountSecurityManagePresenter> implements View.OnClickListener ,AccountSecurityMamangeView{

    private TextView changePwdTV;
    private TextView changePayPwdTV;

    @Override
    protected void setToolbarTitle(ToolBarModel toolBarModel) {
        toolBarModel.centerText = getString(R.string.account_security_manage);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_security_manage;
    }

    @Override
    public void initView() {
        super.initView();
        // addEvents attaches listeners to these views, so initView must run before it or the
        // listener calls would hit null fields.
        changePayPwdTV = (TextView) findViewById(R.id.changePayPwdTV);
        changePwdTV = (TextView)findViewById(R.id.changePwdTV);
    }

    @Override
    public void addEvents() {
        super.addEvents();
        changePwdTV.setOnClickListener(this);
        changePayPwdTV.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Clicks that arrive while no presenter is present are ignored.
        if(presenter!=null){
            int id = v.getId();
            if (id == R.id.changePayPwdTV) { //修改支付密码
                presenter.forwardChangePayPwd();
            } else if (id == R.id.changePwdTV) {
                presenter.forwardChangePwd();
            }
        }
    }

    @Override
    public void showChangePayPwdTab(int visibility) {
        // Receives View.VISIBLE or View.GONE from the presenter, depending on whether the shop has
        // a pay password.
        changePayPwdTV.setVisibility(visibility);
    }
}
