/*
 * Lets the user pick the seller who collected payment for an order, then confirms that repayment
 * with the server. The seller list is fetched through OrderController and fed into
 * SellerListAdapter. Tapping a row stores that seller's id and opens a confirmation dialog, and
 * confirming sends the repayment request. That request uses the order id and pay key from the
 * intent, the stored seller id and two empty account fields. Both requests handle replies in the
 * same order: hide the loading dialog, treat null as a network error, check the session, then test
 * for status "0". A confirmed repayment opens OrderListActivity and closes this screen.
 */
package com.cyvirel.esunny.mbl.ui.activity.order;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.cyvirel.esunny.mbl.R;
import com.cyvirel.esunny.mbl.controller.OrderController;
import com.cyvirel.esunny.mbl.core.callback.SimpleCallback;
import com.cyvirel.esunny.mbl.entity.BaseResEntity;
import com.cyvirel.esunny.mbl.entity.ResSellerEntity;
import com.cyvirel.esunny.mbl.ui.activity.BaseActivity;
import com.cyvirel.esunny.mbl.ui.adapter.SellerListAdapter;
import com.cyvirel.esunny.mbl.ui.custom.mine.CustomDialog;

/**
 * 业务员列表, 确认业务员已收款
 */
public class SellerListActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    private OrderController mOrderController;
    private SellerListAdapter mAdapter;
    private ListView mListView;
    /**
     * Order id and pay key come from the "order_detail_id" and "order_pay_key" extras, and the
     * seller id is taken from the last tapped row; reqOrderPay reads all three when it builds the
     * request.
     */
    private String mOrderId;
    private String mSellerId;
    private String mPayKey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seller_list);

        //controller
        mOrderController = new OrderController();

        //获取订单id
        mOrderId = getIntent().getStringExtra("order_detail_id");
        //支付key
        mPayKey = getIntent().getStringExtra("order_pay_key");
        //视图加载
        initUI();
        //监听
        initListener();
        //数据获取
        initData();
    }

    /**
     * 加载数据
     */
    private void initData() {

        //获取业务员列表
        reqSellerList();
    }

    /**
     * 初始化ui
     */
    private void initUI() {
        // 标题  业务员列表
        initTitleBarForLeft("业务员列表");
        //列表
        mListView = (ListView) findViewById(R.id.lv_seller_list);
        // The adapter starts empty and is only filled when the seller request returns status "0".
        mAdapter = new SellerListAdapter(mContext);
        mListView.setAdapter(mAdapter);
    }

    /**
     * 监听
     */
    private void initListener() {
         mListView.setOnItemClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    /**
     * 获取业务员列表
     */
    private void reqSellerList() {
        //显示加载框
        showLoadingDialog(null);
        // The loading dialog is hidden first on every reply path, so it never stays on top of an
        // error dialog or timeout prompt.
        mOrderController.reqSellerList(new SimpleCallback() {
            @Override
            public void onCallback(Object data) {
                //隐藏加载框
                hideLoadingDialog();
                //判断数据是否为空
                if (data != null) {
                    ResSellerEntity entity = (ResSellerEntity) data;
                    //登录失效
                    if (isCookieInvalid(entity)) {
                        // The session check comes before the status check, so an expired login
                        // shows the timeout prompt rather than a generic error.
                        showCookieTimeoutTims(entity);
                        //接口调用成功
                    } else if ("0".equals(entity.status)) {
                        //适配器设置数据
                        mAdapter.setListData(entity.data);
                    } else {
                        //弹出dialog
                        showDialog(entity.getErrorMsg());
                    }
                } else {
                    // A null reply is treated as a network or server failure.
                    showDialog("网络或服务器异常");
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        v.getId();
    }

    /**
     * 条目点击事件
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes the adapter directly, since no header views are added to the list; the
        // row's adminId is kept for reqOrderPay.
        ResSellerEntity.SellerEntity e = (ResSellerEntity.SellerEntity) mAdapter.getItem(position);
        //获取业务员id
        mSellerId = e.adminId;

        //弹窗 确认业务员是否已经收款
        confirmPaySeller("确认业务员  " + e.adminName + " 已收款?");

    }

    /**
     * Built on the first tap and reused on later taps.
     */
    private Dialog mConfirmDialog;

    /**
     * 确认业务员是否已收款
     *
     * @param title 弹窗标题
     */
    private void confirmPaySeller(String title) {
        //弹窗
        if (mConfirmDialog == null) {
            // The listener is only created once, but reqOrderPay reads mSellerId when the button
            // is pressed, so a reused dialog still sends the seller tapped most recently.
            mConfirmDialog = CustomDialog.createCommonCustomDialog(mContext, title, "取消", "确认", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    switch (which) {
                        // Only the button reported with which == BUTTON_RIGHT sends the repayment
                        // request; any other button only dismisses the dialog.
                        case CustomDialog.BUTTON_RIGHT:
                            //请求业务还款
                            reqOrderPay();
                            break;
                    }
                }
            });
        }

        // The title is set again on every show because the reused dialog was built with the first
        // seller's name.
        CustomDialog.setDialogTitle(mConfirmDialog, title);
        mConfirmDialog.show();
    }

    /**
     * 请求业务还款
     */
    private void reqOrderPay() {
        //订单id
        String orderid = mOrderId;
        //还款方式
        String repaytype = mPayKey;
        //收款公帐账户户名
        String repayaccountname = "";
        //收款公帐账户号
        String repayaccountnum = "";
        //业务员id
        String sellerid = mSellerId;
        //显示加载
        showLoadingDialog(null);
        // The reply goes through the same order of checks as the list request; on status "0" a
        // toast is shown and the order list is brought forward with CLEAR_TOP and SINGLE_TOP
        // before this screen finishes.
        mOrderController.reqOrderPay(orderid, repaytype, repayaccountname, repayaccountnum, sellerid, new SimpleCallback() {
            @Override
            public void onCallback(Object data) {
                //隐藏加载
                hideLoadingDialog();
                if (data != null) {
                    BaseResEntity e = (BaseResEntity) data;
                    //登录失效
                    if (isCookieInvalid(e)) {
                        //超时
                        showCookieTimeoutTims(e);
                        //成功
                    } else if ("0".equals(e.status)) {
                        //还款确认成功
                        showToast("还款已确认，我们会尽快核对，如若还款未成功，将于3日内回复待还款状态");
                        //跳转到订单列表
                        startAnimActivity(new Intent(mContext, OrderListActivity.class)
                                //清除目标界面之上的界面
                                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                //目标界面在栈顶时复用
                                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));

                        //销毁自身
                        finish();
                        //接口调用失败
                    } else {
                        // The server's own error text is shown when the status is anything other
                        // than "0".
                        showDialog(e.getErrorMsg());
                    }
                } else {
                    showDialog("网络或服务器异常");
                }
            }
        });
    }
}
