/*
 * Shows the result of a finished payment and offers two ways on: the all-orders list or the main
 * screen. The caller passes a PaySuccessEntity in the intent under PAY_SUCCESS, and onCreate reads
 * it before building the screen. Views are looked up first, then click listeners are set, then the
 * payment mode and amount are filled in. Both buttons and the back key are routed through onClick
 * or onBackPressed to one of the two exits.
 */
package com.cyvirel.esunny.mbl.ui.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.cyvirel.esunny.mbl.R;
import com.cyvirel.esunny.mbl.entity.ret.PaySuccessEntity;
import com.cyvirel.esunny.mbl.order.view.activity.OrderAllActivity;
import com.cyvirel.esunny.mbl.ui.activity.BaseActivity;
import com.cyvirel.esunny.mbl.ui.activity.MainActivity;

/**
 * 支付成功页面
 *
 */
public class OrderPaySuccessActivity extends BaseActivity {
    /**
     * Intent extra key under which the caller must put a serializable PaySuccessEntity; onCreate
     * reads it back with getSerializableExtra.
     */
    public static final String PAY_SUCCESS = "order_pay_success";
    private PaySuccessEntity mOrderEntity;

    //支付详情
    private TextView tv_pay_details;
    //回到首页
    private TextView tv_to_main;

    //支付方式
    private TextView tv_pay_mode;
    //支付的钱数
    private TextView tv_pay_money;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_success_benyuan);

        // Null when the extra is absent, in which case initData leaves every view untouched.
        mOrderEntity = (PaySuccessEntity) getIntent().getSerializableExtra(PAY_SUCCESS);
        // initUI must run before initListener and initData, because both use the TextViews it
        // finds.
        initUI();
        initListener();
        initData();
    }

    private void initUI() {
        tv_pay_mode = (TextView) findViewById(R.id.tv_pay_success_pay_mode);
        tv_pay_money = (TextView) findViewById(R.id.tv_pay_success_pay_money);
        tv_pay_details = (TextView) findViewById(R.id.tv_pay_success_pay_details);
        tv_to_main = (TextView) findViewById(R.id.tv_pay_success_to_main);
}
    private void initListener() {
        // The activity itself is the listener, so both clicks arrive in onClick and are told apart
        // by view id.
        tv_pay_details.setOnClickListener(this);
        tv_to_main.setOnClickListener(this);
    }

    private void initData() {

        // If the entity is null, or a field is null or empty, the matching TextView keeps whatever
        // text the layout gave it.
        if (mOrderEntity != null) {

            if(!TextUtils.isEmpty(mOrderEntity.getPay_mode())){
                tv_pay_mode.setText(mOrderEntity.getPay_mode());
            }
            if(!TextUtils.isEmpty(mOrderEntity.getPay_money())){
                tv_pay_money.setText(mOrderEntity.getPay_money());
            }

        }
    }

    @Override

    public int getLayoutId() {
        return 0;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        switch (id) {
            case R.id.tv_pay_success_pay_details:
                jumpPayDetailsAcitvity();
                break;
            case R.id.tv_pay_success_to_main:
                jumpMain();
                break;
        }
    }

    private void jumpShoppingCart() {
    }

    /**
     * 跳转到全部订单页面
     */
    private void jumpPayDetailsAcitvity() {
        Intent intent=new Intent(this, OrderAllActivity.class);
        String tag=null;
        // The status extra is present but holds null, so a getStringExtra on the receiving side
        // returns null.
        intent.putExtra("extra_order_status",tag);
        startAnimActivity(intent);
    }

    private void jumpMain() {
        // finish() removes this screen, so backing out of the main screen does not come back to
        // the payment result.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    /**
     * 返回键显示回到主页面
     */
    @Override
    public void onBackPressed() {
        // The back key does not return to the payment screens; it always goes to the main screen
        // and closes this one.
        jumpMain();
    }


}
