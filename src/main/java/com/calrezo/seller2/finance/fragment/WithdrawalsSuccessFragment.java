/*
 * Shows the result of a finished withdrawal: the amount, and the bank name with the last four
 * digits of the card. initView reads the "money", "bankName" and "bankNum" arguments and works out
 * the short card number, and initData writes them into the two text views. The done button returns
 * to FinanceManagerFragment.
 */
package com.calrezo.seller2.finance.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.calrezo.seller2.R;
import com.calrezo.seller2.common.base.BaseFragment;
import com.calrezo.seller2.common.log.Logger;

/**
 * 提现成功
 */
public class WithdrawalsSuccessFragment extends BaseFragment{


    private TextView moneyTextView;// 提现金额
    private TextView bankTextView;// 银行
    private Button determineBtn;// 完成

    Bundle bundle;
    String money;// 提现金额
    String bankName;// 银行名
    String bankNum;// 银行卡号
    /**
     * Derived from bankNum in initView; it stays null when no card number was passed.
     */
    String number;// 银行卡后4位

    @Override
    protected int getViewId() {
        return R.layout.fragment_withdrawals_success;
    }


    @Override
    protected void initView(View view) {
        moneyTextView = (TextView) view.findViewById(R.id.money_tv);
        bankTextView = (TextView) view.findViewById(R.id.bank_tv);
        determineBtn = (Button) view.findViewById(R.id.determine_btn);
        bundle = getArguments();
        if (bundle != null) {
            money = bundle.getString("money");
            bankName = bundle.getString("bankName");
            bankNum = bundle.getString("bankNum");
            Logger.i("withdraw", "~~~~~~money:" + money + ",bankName:" + bankName + ",bankNum:" + bankName);
        }

        if (bankNum != null) {
            if (bankNum.length() > 4) {
                // Keeps the last four characters, so "6222020012345678" becomes "5678"; a number
                // of four characters or fewer is shown whole.
                number = bankNum.substring(bankNum.length() - 4, bankNum.length());
            } else {
                number = bankNum;
            }

        }

        setListener();
    }

    private void setListener() {
        determineBtn.setOnClickListener(this);

    }


    @Override
    protected void initData() {

        // Without a bank name, a zero amount and a blank bank line are shown instead.
        if (bankName != null) {
            moneyTextView.setText("¥" + money);
            bankTextView.setText(bankName + "(* " + number + ")");
        } else {
            moneyTextView.setText("¥0.0");
            bankTextView.setText("");
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == determineBtn.getId()) {
            // Returns to the finance manager fragment with no bundle.
            getOwnerActivity().backFragmentByClass(FinanceManagerFragment.class, null);
        }
    }
}
