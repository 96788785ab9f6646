/*
 * Lets the user choose how to pay an order: through a seller or by bank transfer. It reads the
 * order id, payment type and total amount from its intent and forwards them to the chosen screen
 * under the same extra keys. It makes no requests and keeps no other state.
 */
package com.cyvirel.esunny.mbl.ui.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cyvirel.esunny.mbl.R;
import com.cyvirel.esunny.mbl.ui.activity.BaseActivity;

/**
 * 支付方式选择界面
 */
public class OrderPayChooseActivity extends BaseActivity {

    private String mOrderId; //订单ID
    private String mPayKey; //支付方式
    private String mTotalAmount; //交易金额

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_pay_chose);

        /*获取订单详情*/
        mOrderId = getIntent().getStringExtra("order_detail_id");
        mPayKey = getIntent().getStringExtra("order_pay_key");
        mTotalAmount = getIntent().getStringExtra("order_detail_totalamount");
        initUI();
        initListener();
        initData();
    }

    private void initData() {

    }

    private void initUI() {
        initTitleBarForLeft("选择汇款方式");
    }

    private void initListener() {
        findViewById(R.id.btn_pay_seller).setOnClickListener(this);
        findViewById(R.id.btn_pay_bank).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int i = view.getId();
        // The seller route receives only the order id and payment type. The bank route also
        // receives the total amount, which OrderPayBankActivity displays.
        if (i == R.id.btn_pay_seller) {
            /*选择收款人*/
            startAnimActivity(new Intent(mContext, SellerListActivity.class)
                    .putExtra("order_detail_id", mOrderId)
                    .putExtra("order_pay_key", mPayKey));

        } else if (i == R.id.btn_pay_bank) {
            /*选择银行汇款*/
            startAnimActivity(new Intent(mContext, OrderPayBankActivity.class)
                    .putExtra("order_detail_id", mOrderId)
                    .putExtra("order_pay_key", mPayKey).putExtra("order_detail_totalamount", mTotalAmount));
        }
    }

    @Override
    public int getLayoutId() {
        return 0;
    }
}
