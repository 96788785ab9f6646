/*
 * Unbinds a bank card once the user has entered a six-character password. PassDialog reports input
 * to onChanged, which passes a complete password to the presenter. The presenter then drives this
 * view through the progress, finish and password-error callbacks. A wrong password dismisses the
 * input dialog and shows an error dialog whose click leads to the forgot-password flow.
 */
package com.calrezo.sellermodule.finance.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.cyvirel.baseframework.common.passwordkey.dialog.PassDialog;
import com.cyvirel.baseframework.common.passwordkey.interfaces.OnDialogPasswordChangedListener;
import com.cyvirel.baseframework.common.passwordkey.view.GridPasswordView;
import com.calrezo.commonframework.common.base.frame.SellerCommonActivity;
import com.calrezo.commonframework.common.base.frame.ToolBarModel;
import com.calrezo.commonframework.view.NetProgressBar;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.finance.financeutils.FinanceDialogs;
import com.calrezo.sellermodule.finance.financeutils.NetProgressUtil;
import com.calrezo.sellermodule.finance.interfaces.IDialogClick;
import com.calrezo.sellermodule.finance.interfaces.IUnBindBankCardView;
import com.calrezo.sellermodule.finance.presenter.UnBindBankCardPresenter;

/**
 * 解绑银行卡
 */

public class UnBindBankCardActivity extends SellerCommonActivity<UnBindBankCardPresenter> implements IUnBindBankCardView, View.OnClickListener, OnDialogPasswordChangedListener {

    private NetProgressBar netProgressBar;
    private PassDialog passDialog;
    private GridPasswordView gridPasswordView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_un_bind_bank_card;
    }

    @Override
    protected void setToolbarTitle(ToolBarModel toolBarModel) {
        toolBarModel.centerText = getString(R.string.finance_unbind_bankcard);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refocusing on each resume puts input back on the password grid after the user returns
        // from another screen. The null check skips this until initView has created both objects.
        if (passDialog != null && gridPasswordView != null) {
            passDialog.setFocus(gridPasswordView);
        }
    }

    @Override
    public void initView() {
        netProgressBar = new NetProgressBar(this);
        gridPasswordView = (GridPasswordView) findViewById(R.id.gridPasswordView);
        passDialog = new PassDialog(this, false, "取消");
    }

    @Override
    public void addEvents() {
        gridPasswordView.setOnClickListener(this);
        // Typed characters reach this activity only through this listener, so onChanged depends on
        // it being registered.
        passDialog.setOnDialogPasswordChangedListener(this);
    }

    @Override
    public void onChanged(String psw) {
        // Only a full six-character entry sends the unbind request, so the earlier keystrokes do
        // nothing. For example, after "12345" nothing happens, and typing the sixth character
        // calls presenter.unBind once.
        if (psw.length() == 6) {
            presenter.unBind(psw);
        }
    }

    @Override
    public void onMaxLength(String psw) {

    }

    @Override
    public void onClick(View view) {
        // The only view registered for clicks here is the password grid, so any click refocuses
        // it.
        passDialog.setFocus(gridPasswordView);
    }

    @Override
    public void showProgressBar() {
        NetProgressUtil.show(netProgressBar);
    }

    @Override
    public void dismissProgressBar() {
        NetProgressUtil.dismiss(netProgressBar);
    }

    @Override
    public void finishView() {
        finish();
    }

    @Override
    public void showPwsErrorDialog(String s) {
        // The password dialog is closed before the error dialog opens, so the two are not stacked.
        passDialog.dismiss();
        FinanceDialogs.showPwsErrorDialog(this, s, new IDialogClick() {
            @Override
            public void cilck() {
                // The forgot-password step and the grid clearing run 300 ms after the click, on
                // the handler of the thread that handled it. Clearing the grid means the old wrong
                // entry is gone when the user comes back.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        presenter.goToForgetPws();
                        gridPasswordView.clearPassword();
                    }
                }, 300);

            }
        });

    }
}
