/*
 * Collects a name, an ID-card number and a new payment password entered twice, and checks them all
 * on the device. Only when every check passes does it hand the name, ID number and new password to
 * the presenter. initView must run before addEvents, because the shared click listener compares
 * clicked view ids against the views initView looks up. judge fills the name, idCard and newPwdStr
 * fields that the confirm branch then reads, so those fields hold the last values checked. The
 * loading indicator is a NetProgressBar driven through NetProgressUtil.
 */
package com.calrezo.sellermodule.finance.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cyvirel.baseframework.common.passwordkey.dialog.PassDialog;
import com.cyvirel.baseframework.common.passwordkey.view.GridPasswordView;
import com.cyvirel.baseframework.common.view.MyToast;
import com.calrezo.commonframework.common.base.frame.SellerCommonActivity;
import com.calrezo.commonframework.common.base.frame.ToolBarModel;
import com.calrezo.commonframework.view.NetProgressBar;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.finance.financeutils.NetProgressUtil;
import com.calrezo.sellermodule.finance.financeutils.VerifyInfo;
import com.calrezo.sellermodule.finance.interfaces.LoadingCommonView;
import com.calrezo.sellermodule.finance.presenter.FindPaymentPassWordPresenter;

import java.text.ParseException;

public class FindPaymentPassWordActivity extends SellerCommonActivity<FindPaymentPassWordPresenter>
    implements LoadingCommonView{

    /**
     * Keypad dialog shared by both password grids; tapping a grid points the dialog's input at
     * that grid through setFocus.
     */
    private PassDialog dialog;
    private TextView tv_FinanceHelp;
    private GridPasswordView gd_newPwd;
    private GridPasswordView gd_againPwd;
    private EditText et_FinanceName;
    private EditText et_FinanceCard;
    private TextView bt_Confirm;
    private String name;
    private String idCard;
    private String newPwdStr;
    private String againPwdStr;
    private NetProgressBar netProgressBar;
    /**
     * One listener serves all four clickable views; the checks are separate ifs rather than
     * else-ifs, so a tap runs only the branch whose id matches.
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.getId() == bt_Confirm.getId()){
                // goToNext reads the fields that judge has just filled, so judge must run first in
                // this branch.
                if (judge()){
                    presenter.goToNext(name,idCard,newPwdStr);
                }
            }
            if (view.getId() == tv_FinanceHelp.getId()){
                presenter.goToHelper();
            }
            if (view.getId() == gd_newPwd.getId()){
                dialog.setFocus(gd_newPwd);
            }
            if (view.getId() == gd_againPwd.getId()){
                dialog.setFocus(gd_againPwd);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_foget_payment_pass_word;
    }

    @Override
    protected void setToolbarTitle(ToolBarModel toolBarModel) {
        toolBarModel.centerText = getString(R.string.finance_find_payment_password);
    }

    @Override
    public void initView() {
        dialog = new PassDialog(this);
        netProgressBar = new NetProgressBar(this);
        et_FinanceName = (EditText) findViewById(R.id.et_finance_name);
        et_FinanceCard = (EditText) findViewById(R.id.et_finance_card);
        gd_newPwd = (GridPasswordView) findViewById(R.id.new_pwd);
        gd_againPwd = (GridPasswordView) findViewById(R.id.again_pwd);
        tv_FinanceHelp = (TextView) findViewById(R.id.tv_finance_helper);
        bt_Confirm = (TextView) findViewById(R.id.bt_confirm);
    }

    @Override
    public void addEvents() {
        bt_Confirm.setOnClickListener(listener);
        tv_FinanceHelp.setOnClickListener(listener);
        gd_newPwd.setOnClickListener(listener);
        gd_againPwd.setOnClickListener(listener);
    }

    /**
     * Checks run in a fixed order, and a toast shows only the first failure: name, ID number, ID
     * validity, first password, second password, length, then equality. Returns true only when
     * every check passes. For example, 123456 twice passes, 12345 twice fails on length, and
     * 123456 with 123457 fails on the mismatch.
     */
    private boolean judge(){
        boolean valid = false;
        name = et_FinanceName.getText().toString();
        idCard =et_FinanceCard.getText().toString();
        newPwdStr = gd_newPwd.getPassWord();
        againPwdStr = gd_againPwd.getPassWord();
        if (TextUtils.isEmpty(name)){
            MyToast.show(this,"请输入姓名");
        }else if (TextUtils.isEmpty(idCard)){
            MyToast.show(this,"请输入身份证号");
        }else {
                          //身份证验证结果
            String IDCardValRsult = "";
            try {
                // An empty result means the number passed; any other text is shown to the user as
                // the error message.
                IDCardValRsult = VerifyInfo.IDCardValidate(idCard);
            } catch (ParseException e) {
                // A parse failure becomes a non-empty message, so the check below treats the
                // number as invalid.
                IDCardValRsult = "身份验证失败";
                e.printStackTrace();
            }
            if (!"".equals(IDCardValRsult)){
                MyToast.show(this,IDCardValRsult);
            }else {
                if (TextUtils.isEmpty(newPwdStr)){
                    MyToast.show(this,"请输入密码");
                }else if (TextUtils.isEmpty(againPwdStr)){
                    MyToast.show(this,"请再次输入密码");
                }else {
                    // Both entries are tested here, so a 6-digit first entry with a 5-digit second
                    // one fails on length before the mismatch check is reached.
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
