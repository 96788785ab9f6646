/*
 * Lets the seller withdraw money to a bank card. The presenter delivers the card list and the
 * withdrawable balance through callBack, which fills the card views and stores the view model that
 * the "withdraw all" button and amount validation read later. Pressing confirm runs judge, which
 * records the typed amount in money, and only a valid amount goes to the presenter's withdrawal
 * check. The presenter answers through showWithdrawDialog or showCipherKeyboard, and both lead to
 * the payment password dialog, whose input goes back to the presenter through goToNext.
 */
package com.calrezo.sellermodule.finance.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cyvirel.baseframework.common.Platform;
import com.cyvirel.baseframework.common.passwordkey.dialog.PassDialog;
import com.cyvirel.baseframework.common.passwordkey.interfaces.ForgetPassWodr;
import com.cyvirel.baseframework.common.passwordkey.interfaces.RequestNetwork;
import com.cyvirel.baseframework.common.view.MyToast;
import com.calrezo.commonframework.common.base.frame.SellerCommonActivity;
import com.calrezo.commonframework.common.base.frame.ToolBarModel;
import com.calrezo.commonframework.view.NetProgressBar;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.finance.financeutils.FinanceDialogs;
import com.calrezo.sellermodule.finance.financeutils.FinanceUtil;
import com.calrezo.sellermodule.finance.financeutils.NetProgressUtil;
import com.calrezo.sellermodule.finance.financeutils.RestrictedInputWatcher;
import com.calrezo.sellermodule.finance.interfaces.IDialogClick;
import com.calrezo.sellermodule.finance.interfaces.IExtractMoneyView;
import com.calrezo.sellermodule.finance.presenter.ExtractMoneyPresenter;
import com.calrezo.sellermodule.finance.viewmodel.ExtractMoneyListVM;
import com.calrezo.sellermodule.finance.viewmodel.MyBankCardVM;

public class ExtractMoneyActivity extends SellerCommonActivity<ExtractMoneyPresenter> implements IExtractMoneyView {

    private LinearLayout layout_bankCard, layout_explain;
    private ImageView iv_bankCard;
    private TextView tv_bankName, tv_cardNum, tv_money, tv_allWithdraw, bt_confirm;
    private EditText et_money;
    /**
     * Amount text captured by the latest judge call, kept even when validation fails; every
     * dialog.show call displays this value, so judge must run before the password dialog opens.
     */
    private String money;
    /**
     * Payment password dialog; it is built in initView because addEvents attaches its listeners.
     */
    private PassDialog dialog;
    private NetProgressBar netProgressBar;
    /**
     * Set only by callBack; while it is null, "withdraw all" clears the field and judge treats the
     * balance as 0.
     */
    private ExtractMoneyListVM moneyListVM;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {

        return R.layout.activity_finance_extract_money;
    }

    @Override
    protected void setToolbarTitle(ToolBarModel toolBarModel) {

        toolBarModel.centerText = getString(R.string.finance_extract_money);
    }

    @Override
    public void initView() {
        netProgressBar = new NetProgressBar(this);
        dialog = new PassDialog(this, true, "取消");
        layout_bankCard = (LinearLayout) findViewById(R.id.layout_bankCard);
        layout_explain = (LinearLayout) findViewById(R.id.layout_explain);
        iv_bankCard = (ImageView) findViewById(R.id.iv_bankCard);
        tv_bankName = (TextView) findViewById(R.id.tv_bankName);
        tv_cardNum = (TextView) findViewById(R.id.tv_cardNum);
        et_money = (EditText) findViewById(R.id.et_money);
        tv_money = (TextView) findViewById(R.id.tv_money);
        tv_allWithdraw = (TextView) findViewById(R.id.tv_allWithdraw);
        bt_confirm = (TextView) findViewById(R.id.bt_confirm);
    }

    @Override
    public void addEvents() {
        RestrictedInputWatcher.setPricePoint(et_money);
        layout_bankCard.setOnClickListener(onClickListener);
        layout_explain.setOnClickListener(onClickListener);
        bt_confirm.setOnClickListener(onClickListener);
        tv_allWithdraw.setOnClickListener(onClickListener);
        // The dialog reports the entered password through requestNetwork and the forgot-password
        // action through forgetPassWodr.
        dialog.setRequestNetwork(requestNetwork);
        dialog.setForgetPassWodr(forgetPassWodr);
    }

    /**
     * 余额小于等于50元时先提示扣除手续费，再弹出密码键盘
     */
    private void showPassDialogAfterFeeCheck() {

        // The balance string is parsed as a float, and the comparison is inclusive: a balance of
        // exactly 50 gets the fee notice first, while 50.01 goes straight to the password dialog.
        float balance = Float.valueOf(moneyListVM.getAllMoney());

        if (balance <= 50) {

            // The password dialog opens only after the user confirms the fee notice.
            FinanceDialogs.showDeductionFeeDialog(ExtractMoneyActivity.this, "亲，您的余额小于等于50元，将从提现金额中扣除2元手续费!", new IDialogClick() {
                @Override
                public void cilck() {
                    dialog.show(money);
                }
            });
        } else if (balance > 50) {
            dialog.show(money);
        }
    }

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();

            // These are separate if checks rather than else-if; each view has its own id, so a
            // click matches a single branch.
            if (id == tv_allWithdraw.getId()) {
                et_money.setText(moneyListVM == null ? "" : moneyListVM.getAllMoney());
                // Moving the cursor to the end lets further typing continue after the filled-in
                // balance.
                Platform.moveCursorToEnd(et_money);
            }
            if (id == layout_bankCard.getId()) {
                presenter.goToBankList();
            }
            if (id == layout_explain.getId()) {
                presenter.goToExplain();
            }
            if (id == bt_confirm.getId()) {
                // judge stores the amount in money first, and the dialogs that follow the
                // presenter check show that value.
                if (judge()) presenter.getWithdrawCheckHelper(money);
            }
        }
    };


    /**
     * 校验提现金额：不能为空、须大于零且不超过可提现余额
     *
     * @return 金额是否有效
     */
    private boolean judge() {
        money = et_money.getText().toString();
        boolean result;

        if (TextUtils.isEmpty(money)) {
            MyToast.show(this, "请输入金额");
            result = false;
        } else {
            // Example: input "120" with balance "100" gives 120 > 100, so the insufficient-balance
            // toast is shown and false is returned; input "100" equals the balance and passes.
            float moneyMon = Float.valueOf(money);
            if (moneyMon <= 0) {
                MyToast.show(this, "金额不能小于或等于零");
                result = false;
            } else {
                // With no data loaded the balance is 0, so every positive amount is rejected as
                // exceeding it.
                float balance = Float.valueOf(moneyListVM == null ? "0" : moneyListVM.getAllMoney());
                if (moneyMon > balance) {
                    MyToast.show(this, "亲，您的可提现余额不足!");
                    result = false;
                } else {
                    result = true;
                }
            }
        }
        return result;
    }

    /**
     * Receives the password dialog's result and forwards the key and value unchanged to
     * presenter.goToNext.
     */
    RequestNetwork requestNetwork = new RequestNetwork() {
        @Override
        public void requestNetwork(String keys, String value) {
            //请求网络
            presenter.goToNext(keys, value);
        }
    };

    ForgetPassWodr forgetPassWodr = new ForgetPassWodr() {
        @Override
        public void forgetPassWord() {
            //忘记密码
            presenter.goToForgetPassWord();
            // Dismissed after the presenter starts the forgot-password flow, so the dialog does
            // not stay open over it.
            dialog.dismiss();
        }
    };

    /**
     * 网络请求成功
     */
    @Override
    public void callBack(ExtractMoneyListVM moneyListVM) {
        // Kept for the later balance reads in judge, the withdraw-all button and clickCallBack.
        this.moneyListVM = moneyListVM;

        // The first card in the list is the one displayed initially.
        MyBankCardVM myBankCardVM = moneyListVM.getList().get(0);

        tv_bankName.setText(myBankCardVM.getBankName());
        // The card number goes through FinanceUtil.getAroundFourBankNum before it is shown.
        tv_cardNum.setText(FinanceUtil.getAroundFourBankNum(myBankCardVM.getCardNum()));
        tv_money.setText(moneyListVM.getAllMoney());
        Glide.with(this)
                .load(myBankCardVM.getLogoUrl())
                .centerCrop()
                .crossFade()
                .into(iv_bankCard);

    }

    /**
     * 从银行卡列表选择后返回时刷新银行卡信息
     */
    @Override
    public void clickCallBack(MyBankCardVM myBankCardVM) {

        tv_bankName.setText(myBankCardVM.getBankName());
        tv_cardNum.setText(FinanceUtil.getAroundFourBankNum(myBankCardVM.getCardNum()));
        // The balance is re-read from the view model that callBack stored, so this path relies on
        // callBack having run first.
        tv_money.setText(moneyListVM.getAllMoney());
        Glide.with(this)
                .load(myBankCardVM.getLogoUrl())
                .centerCrop()
                .crossFade()
                .into(iv_bankCard);
    }


    @Override
    public void finishView() {
        finish();
    }

    /**
     * 弹出手续费提示框，确认后弹出密码键盘
     *
     * @param content 手续费提示内容
     */
    @Override
    public void showWithdrawDialog(String content) {

        // Confirming the fee dialog opens the password dialog through showCipherKeyboard.
        FinanceDialogs.shopWithdrawDialogDialog(ExtractMoneyActivity.this, content, new IDialogClick() {
            @Override
            public void cilck() {
                showCipherKeyboard();
            }
        });
    }

    /**
     * 弹出密码键盘（确认按钮事件）
     */
    @Override
    public void showCipherKeyboard() {
        // Shows the amount recorded by the latest judge call.
        dialog.show(money);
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
