/*
 * Shows an order's code and final amount and offers three payment buttons. Two of them build a web
 * payment URL from the server base URL, the stored cookie string and the order id, then hand it to
 * a browser with ACTION_VIEW; the two differ only in their checkBank value. The third asks
 * OrderController for payment data, with reqFlag blocking repeat taps while a request is in
 * progress, and passes a successful result to onPayBenyuan.
 */
package com.cyvirel.esunny.mbl.ui.activity.order;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.cyvirel.esunny.mbl.R;
import com.cyvirel.esunny.mbl.controller.OrderController;
import com.cyvirel.esunny.mbl.core.callback.SimpleCallback;
import com.cyvirel.esunny.mbl.core.net.AppAssembly;
import com.cyvirel.esunny.mbl.entity.ret.BenYuanEntity;
import com.cyvirel.esunny.mbl.entity.ret.OrderPayBenyuanEntity;
import com.cyvirel.esunny.mbl.ui.activity.BaseActivity;
import com.cyvirel.esunny.mbl.util.AppUtil;
import com.cyvirel.esunny.mbl.util.StringUtil;
import com.cyvirel.esunny.mbl.util.ToastUtil;

/**
 * 在线支付 立即支付
 */
public class OrderPayOnlineActivity extends BaseActivity {

    private OrderController mOrderController;
    private String ordercode;
    private String finalMoney;
    private String orderid;
    /**
     * True while no payment-data request is pending. It is cleared before the request is sent and
     * set again at the start of the callback.
     */
    private boolean reqFlag = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paytype_online);
        ordercode = getIntent().getStringExtra("ordercode");
        finalMoney = getIntent().getStringExtra("finalMoney");
        orderid = getIntent().getStringExtra("orderid");
        mOrderController = new OrderController();
        initUI();
        initListener();
        initData();
    }

    private void initUI() {
        initTitleBarForLeft("快捷支付");
        TextView code = (TextView) findViewById(R.id.tv_order_pay_code);
        TextView total = (TextView) findViewById(R.id.tv_order_pay_money);
        code.setText(ordercode);
        // Null extras are shown as empty text rather than "null".
        total.setText(AppUtil.append(StringUtil.emptyIfNull(finalMoney), "元"));
    }

    private void initListener() {
        findViewById(R.id.iv_pay_online_secure).setOnClickListener(this);
        findViewById(R.id.iv_pay_online_online).setOnClickListener(this);
        findViewById(R.id.iv_pay_btn_benyuan).setOnClickListener(this);//犇元支付
    }

    private void initData() {

    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int i = view.getId();
        if (i == R.id.iv_pay_online_secure) {//安全支付
            try {
                // Any exception while building the URL or starting the view intent is printed and
                // ignored, so the screen stays as it is.
                String seUri = new StringBuffer().append(AppAssembly.getECUrl())
                        .append("mobile2web.do?").append(mConfigDao.getCookie()).
                        append("&orderId=").append(orderid).append("&checkBank=896").toString();
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(seUri)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (i == R.id.iv_pay_online_online) {//网上支付
            try {
                String onUri = new StringBuffer().append(AppAssembly.getECUrl())
                        .append("mobile2web.do?").append(mConfigDao.getCookie()).
                        append("&orderId=").append(orderid).append("&checkBank=700").toString();
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(onUri)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (i == R.id.iv_pay_btn_benyuan) {//犇元支付
            // Taps while a request is pending are ignored. The flag is reset in the callback
            // whatever the outcome, so the button works again after any reply.
            if (reqFlag) {
                reqFlag = false;
                showLoadingDialog("");
                mOrderController.reqOrderPayBenYuan(orderid, new SimpleCallback() {
                    @Override
                    public void onCallback(Object data) {
                        reqFlag = true;

                        hideLoadingDialog();

                        // A reply of another type makes the cast throw. That exception is caught
                        // and shown as the generic network message, as is any other exception in
                        // this block.
                        try {
                            BenYuanEntity entity = (BenYuanEntity) data;
                            if (entity != null) {
                                // Status "0" with data goes to onPayBenyuan. A non-zero status
                                // with an error message shows that message. Every other case,
                                // including status "0" with no data or a non-zero status without a
                                // message, shows the generic network message.
                                if ("0".equals(entity.status) && entity.data != null) {
                                    onPayBenyuan(entity.data);
                                } else if (!"0".equals(entity.status) && !TextUtils.isEmpty(entity.errorMsg)) {//业务异常走这里
                                    ToastUtil.showShortToast(OrderPayOnlineActivity.this, entity.errorMsg);
                                } else {//网络异常
                                    ToastUtil.showShortToast(OrderPayOnlineActivity.this, "网络异常,请稍后再试!");
                                }
                            } else {
                                ToastUtil.showShortToast(OrderPayOnlineActivity.this, "网络异常,请稍后再试!");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.showShortToast(OrderPayOnlineActivity.this, "网络异常,请稍后再试!");
                        }
                    }
                });
            }
        }
    }


    /**
     *  犇元支付 读取支付信息
     * @param data
     */
    private void onPayBenyuan(OrderPayBenyuanEntity data){
        data.getMessage();
        data.getSignature();
        data.getItrusHexEncry();
    }

}
