/*
 * Takes a new payment password entered twice in two keypad grids, validates the pair on the device
 * and passes it to the presenter only when it is valid. Click handling is wired inside initView,
 * and clicks are matched against layout ids rather than stored view fields. A FinishEventBus post
 * closes the screen, whereas the same event makes the bank card screen reload.
 */
package com.calrezo.sellermodule.finance.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.cyvirel.baseframework.common.passwordkey.dialog.PassDialog;
import com.cyvirel.baseframework.common.passwordkey.view.GridPasswordView;
import com.cyvirel.baseframework.common.view.MyToast;
import com.calrezo.commonframework.common.base.frame.SellerCommonActivity;
import com.calrezo.commonframework.common.base.frame.ToolBarModel;
import com.calrezo.commonframework.view.NetProgressBar;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.finance.financeutils.NetProgressUtil;
import com.calrezo.sellermodule.finance.interfaces.ISetPaymentPassWordView;
import com.calrezo.sellermodule.finance.model.FinishEventBus;
import com.calrezo.sellermodule.finance.presenter.SetPaymentPassWordPresenter;

import org.greenrobot.eventbus.Subscribe;

public class SetPaymentPassWordActivity extends SellerCommonActivity<SetPaymentPassWordPresenter>
                    implements ISetPaymentPassWordView {

    private GridPasswordView gp_newPwd;
    private GridPasswordView gp_againPwd;
    private TextView btConfirm;
    private String newPwdStr;
    private String againPwdStr;
    /**
     * Shared keypad dialog; tapping a grid directs its input to that grid.
     */
    private PassDialog passDialog;

    private NetProgressBar netProgressBar;
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Ids are compared against R constants, so the listener reacts only to views that
            // carry these layout ids.
            if (view.getId() == R.id.bt_confirm){
                if (judge()){
                    // goToBinding reads newPwdStr, which judge has just set.
                    presenter.goToBinding(newPwdStr);
                }
            }
            if (view.getId() == R.id.new_pwd){
                passDialog.setFocus(gp_newPwd);
            }
            if (view.getId() == R.id.again_pwd){
                passDialog.setFocus(gp_againPwd);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_financeset_payment_pass_word;
    }

    @Override
    protected void setToolbarTitle(ToolBarModel toolBarModel) {
        toolBarModel.centerText = getString(R.string.finance_set_payment_password);
    }

    @Override
    public void initView() {
        netProgressBar = new NetProgressBar(this);
        passDialog = new PassDialog(this);
        gp_newPwd = (GridPasswordView) findViewById(R.id.new_pwd);
        gp_againPwd = (GridPasswordView) findViewById(R.id.again_pwd);
        btConfirm = (TextView) findViewById(R.id.bt_confirm);
        gp_newPwd.setOnClickListener(listener);
        gp_againPwd.setOnClickListener(listener);
        btConfirm.setOnClickListener(listener);
    }

    @Subscribe
    public void onEvent(FinishEventBus finish){
        this.finish();
    }
    /**
     * Shows a toast for the first rule that fails, in this order: first entry empty, second entry
     * empty, either entry under 6 characters, entries differ. Returns true only if no rule fails.
     * For example, 123456 twice passes, and 123456 with 654321 fails on the mismatch.
     */
    private boolean judge(){
        boolean valid = false;
        newPwdStr = gp_newPwd.getPassWord();
        againPwdStr = gp_againPwd.getPassWord();
        if (TextUtils.isEmpty(newPwdStr)){
            MyToast.show(this,"请输入密码");
        }else if (TextUtils.isEmpty(againPwdStr)){
            MyToast.show(this,"请输入再次输入密码");
        }else {
            // Length is checked before equality, so two equal 5-character entries get the length
            // message and not success.
            if (newPwdStr.length() < 6 || againPwdStr.length() < 6){
                MyToast.show(this,"密码不能少于6位");
            }else {
                if (!TextUtils.equals(newPwdStr, againPwdStr)) {
                    MyToast.show(this, "两次密码输入不一致");
                } else {
                    valid = true;
                }
            }
        }
        return valid ;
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
