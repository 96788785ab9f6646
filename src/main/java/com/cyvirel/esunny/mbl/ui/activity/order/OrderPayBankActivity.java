/*
 * Collects payer details for an offline bank-transfer repayment and submits them through
 * OrderController. The order id, payment type and amount come from intent extras set by
 * OrderPayChooseActivity; only the amount is displayed. After the server accepts the payment, the
 * activity returns to OrderListActivity and finishes, which leads that list to reload.
 */
package com.cyvirel.esunny.mbl.ui.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cyvirel.esunny.mbl.R;
import com.cyvirel.esunny.mbl.controller.OrderController;
import com.cyvirel.esunny.mbl.core.callback.SimpleCallback;
import com.cyvirel.esunny.mbl.entity.BaseResEntity;
import com.cyvirel.esunny.mbl.ui.activity.BaseActivity;
import com.cyvirel.esunny.mbl.util.AppUtil;
import com.cyvirel.esunny.mbl.util.StringUtil;

/**
 * 线下支付
 */
public class OrderPayBankActivity extends BaseActivity {

    private EditText mEtNumber, mEtName; //银行账号 银行汇款人
    private TextView mTvTotal; //付款金额
    private String mOrderId; //订单ID
    private String mPayKey; //支付方式
    private String mTotalAmount; //最终金额
    private OrderController mOrderController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_pay_bank);

        mOrderController = new OrderController();

        /*获取订单详情*/
        mOrderId = getIntent().getStringExtra("order_detail_id");
        // These extra keys match the ones OrderPayChooseActivity puts in its intent. A missing
        // amount is shown as an empty string rather than "null".
        mPayKey = getIntent().getStringExtra("order_pay_key");
        mTotalAmount = getIntent().getStringExtra("order_detail_totalamount");
        initUI();
        initListener();
        initData();
    }

    private void initData() {

    }

    private void initUI() {
        initTitleBarForLeft("银行汇款");
        mEtNumber = (EditText) findViewById(R.id.et_bank_number);
        mEtName = (EditText) findViewById(R.id.et_bank_name);
        mTvTotal = (TextView) findViewById(R.id.tv_bank_total);
        mTvTotal.setText(AppUtil.append("交易金额：", StringUtil.emptyIfNull(mTotalAmount)) + "元");
    }

    private void initListener() {
        findViewById(R.id.btn_pay_bank).setOnClickListener(this);
    }

    private void reqOrderPay() {
        // The seller id is always sent empty on this path. The order id and payment type are
        // passed through exactly as received.
        String orderid = mOrderId, repaytype = mPayKey, repayaccountname
                = mEtName.getText().toString(), repayaccountnum = mEtNumber.getText().toString(), sellerid = "";

        // The account number is checked before the remitter name, so only the first missing field
        // is reported, and no request is sent until both are filled.
        if (TextUtils.isEmpty(repayaccountnum)) {
            showToast("请填写开户行");

        } else if (TextUtils.isEmpty(repayaccountname)) {
            showToast("请填写汇款人");

        } else {

            // The loading dialog is hidden first in the callback, before any branch, so every
            // outcome dismisses it.
            showLoadingDialog(null);
            mOrderController.reqOrderPay(orderid, repaytype, repayaccountname,
                    repayaccountnum, sellerid,
                    new SimpleCallback() {
                        @Override
                        public void onCallback(Object data) {

                            hideLoadingDialog();

                            if (data == null) {
                                showDialog("网络或服务器异常");
                            } else {
                                BaseResEntity entity = (BaseResEntity) data;
                                if (isCookieInvalid(entity)) {
                                    showCookieTimeoutTims(entity);
                                } else if ("0".equals(entity.status)) {
                                    showToast("还款已确认，我们会尽快核对，如若还款未成功，将于3日内回复待还款状态");
                                    // CLEAR_TOP with SINGLE_TOP pops any activities above an
                                    // existing OrderListActivity and delivers this intent to its
                                    // onNewIntent, which reloads page 1. finish() then removes
                                    // this screen.
                                    startAnimActivity(new Intent(mContext, OrderListActivity.class)
                                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                            .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                                    finish();

                                } else {
                                    showDialog(entity.getErrorMsg());
                                }

                            }
                        }
                    });
        }

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int i = view.getId();
        if (i == R.id.btn_pay_bank) {
            reqOrderPay();
        }
    }

    @Override
    public int getLayoutId() {
        return 0;
    }
}
