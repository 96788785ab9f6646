/*
 * Shows one order, fetched by the id passed in the launching Intent under "order_id". onCreate
 * binds the views, makes this activity the click listener and then requests the detail. A status
 * "0" response with product lines fills the RecyclerView adapter, and setListHeader fills the
 * money, payment, delivery and status fields and uses getOrderStatusType to pick which action
 * button to show. onClick routes taps to payment screens, a WXPay request, a copy-to-cart request,
 * or confirm dialogs that share one listener and lead to sign or close requests. Sign and close
 * success both reload the detail and post an OrderListEvent.
 */
package com.cyvirel.esunny.mbl.ui.activity.order;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyvirel.baseframework.common.view.MyToast;
import com.cyvirel.esunny.mbl.R;
import com.cyvirel.esunny.mbl.controller.OrderController;
import com.cyvirel.esunny.mbl.core.callback.SimpleCallback;
import com.cyvirel.esunny.mbl.entity.BaseResEntity;
import com.cyvirel.esunny.mbl.entity.OrderDetailEntity;
import com.cyvirel.esunny.mbl.entity.OrderProductItemModel;
import com.cyvirel.esunny.mbl.entity.order.WXPayEntity;
import com.cyvirel.esunny.mbl.ui.activity.BaseActivity;
import com.cyvirel.esunny.mbl.ui.adapter.OrderProductAdapter;
import com.cyvirel.esunny.mbl.ui.custom.mine.CustomDialog;
import com.cyvirel.esunny.mbl.ui.custom.mine.OrderStatusListDialog;
import com.cyvirel.esunny.mbl.ui.event.CartEvent;
import com.cyvirel.esunny.mbl.ui.event.OrderListEvent;
import com.cyvirel.esunny.mbl.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单详情页
 */
public class OrderDetailActivity extends BaseActivity {

    /**
     * Read from the Intent in onCreate and sent by the detail, sign and close requests. It is null
     * if the extra is absent.
     */
    private String mOrderId;

    /**
     * Set from any non-null detail callback, even one with an error status. It stays null until
     * then, so the click handlers check it before use.
     */
    private OrderDetailEntity mOrderDetail;
    private OrderController mOrderController;
//------------RecyclerView-------------

    private RecyclerView mRcOrderProduct;
    private OrderProductAdapter orderProductAdapter;
//-----------header---------------------

    private TextView mTvStatus, mTvOrderNumber, mTvOrderTime;

    private TextView mFinalMoney,mTotalMoney,mFavourableMoney,mFreightMoney;

    private TextView mTvPayType, mTvDate, mTvComment, mTvAddress;
    private ArrayList<String> scanbillurl;

    private Button mBtnOrderStatus, mBtnClose;
    /**
     * Built lazily on the first tap of the status text and then reused. Its list data is set only
     * at that moment.
     */
    private OrderStatusListDialog mOrderStatusDlg;

    /**
     * Each confirm dialog is built once and reused. mOnDialogClickListener tells the two apart by
     * comparing the dialog it receives with these fields.
     */
    private Dialog mConfSignDialog, mConfCloseDialog;
    private RelativeLayout mBtnPay,mMomneylayout1;
    /**
     * Hidden in initUI and shown in setListHeader, so the action and money areas stay out of view
     * until a detail has loaded.
     */
    private RelativeLayout mButtonLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        mOrderController = new OrderController();
        // Must be read before initData, because reqOrderDetail sends this id.
        mOrderId = getIntent().getStringExtra("order_id");

        // This order matters: initListener needs the views found in initUI, and the detail
        // callback writes into those views and the adapter.
        initUI();
        initListener();
        initData();
    }

    private void initUI() {
        initTitleBarForBoth("订单详细", "加入购物车");

        mTvStatus = (TextView) findViewById(R.id.tv_orderd_status);
        mRcOrderProduct = (RecyclerView) findViewById(R.id.rc_order_product);
        mTvPayType = (TextView) findViewById(R.id.tv_orderd_paytype);
        mTvDate = (TextView) findViewById(R.id.tv_orderd_date);
        mTvComment = (TextView) findViewById(R.id.tv_orderd_comment);
        mTvAddress = (TextView) findViewById(R.id.tv_orderd_address);
        mTvOrderNumber = (TextView) findViewById(R.id.tv_order_number);
        mTvOrderTime = (TextView) findViewById(R.id.tv_order_time);

        mBtnOrderStatus = (Button) findViewById(R.id.btn_order_status);
        mBtnClose = (Button) findViewById(R.id.btn_order_close);

        mBtnPay=(RelativeLayout) findViewById(R.id.button_pay);
        mButtonLayout=(RelativeLayout)findViewById(R.id.buttonLayout);
        mMomneylayout1=(RelativeLayout)findViewById(R.id.momneylayout1);
        mFinalMoney = (TextView) findViewById(R.id.final_momney);//最终价钱
        mTotalMoney=(TextView)findViewById(R.id.totalmoneys);//所有金额
        mFavourableMoney=(TextView)findViewById(R.id.preferentialMoney);//优惠金额
        mFreightMoney=(TextView)findViewById(R.id.freightMoney);//运费金额

        mButtonLayout.setVisibility(View.GONE);
        mMomneylayout1.setVisibility(View.GONE);
        orderProductAdapter = new OrderProductAdapter(this,R.layout.item_order_product);
        mRcOrderProduct.setItemAnimator(new DefaultItemAnimator());
        mRcOrderProduct.setHasFixedSize(true);
        mRcOrderProduct.setLayoutManager(new LinearLayoutManager(this));
        mRcOrderProduct.setAdapter(orderProductAdapter);
    }

    private void initListener() {
        // The activity itself is the listener, so every tap lands in onClick, which dispatches on
        // the view id.
        mTvStatus.setOnClickListener(this);
        mBtnOrderStatus.setOnClickListener(this);
        mBtnClose.setOnClickListener(this);
        mBtnPay.setOnClickListener(this);
    }

    private void initData() {
        reqOrderDetail();
    }


    /**
     * Runs only after a status "0" response with at least one product line, so mOrderDetail is
     * non-null here. The discount is shown with a minus sign, and freight is written only when
     * non-empty; otherwise the layout's own text stays.
     */
    private void setListHeader() {
        mTvStatus.setText(mOrderDetail.orderstatuskey);
        mTvOrderNumber.setText(mOrderDetail.ordercode);
        mTvOrderTime.setText(mOrderDetail.createDate);
        mFinalMoney.setText("¥"+mOrderDetail.finalMoney);
        mTotalMoney.setText("¥"+mOrderDetail.totalamount);
        mFavourableMoney.setText("-¥"+mOrderDetail.discountMoney);
        if(!TextUtils.isEmpty(mOrderDetail.freight)){
            mFreightMoney.setText("+¥"+mOrderDetail.freight);
        }


        // When no paytype entry matches payTypeKey, the pay type text keeps whatever it had.
        OrderDetailEntity.PayType pay = findPayType();
        if (pay != null) {
            mTvPayType.setText(pay.payvalue);
        }

        mTvDate.setText(mOrderDetail.reqArrivedDate);
        mTvComment.setText(mOrderDetail.comments);
        if ("K01".equals(mOrderDetail.shipType)) {
            mTvAddress.setText("自提");
        } else {
            mTvAddress.setText("收货地址：" + mOrderDetail.address);
        }
        // PAY sets only mBtnPay's visibility, so the other two buttons keep their current state.
        // SIGN and REPAY relabel mBtnOrderStatus and hide the other two. Any other value,
        // including 0, hides all three.
        int btnType = getOrderStatusType();
        mButtonLayout.setVisibility(View.VISIBLE);
        mMomneylayout1.setVisibility(View.VISIBLE);
        if (btnType == BtnStatus.PAY) {
            mBtnPay.setVisibility(View.VISIBLE);

        } else if (btnType == BtnStatus.SIGN) {
            mBtnOrderStatus.setText("签收");
            mBtnPay.setVisibility(View.GONE);
            mBtnClose.setVisibility(View.GONE);
            mBtnOrderStatus.setVisibility(View.VISIBLE);
        } else if (btnType == BtnStatus.REPAY) {
            mBtnOrderStatus.setText("还款");
            mBtnPay.setVisibility(View.GONE);
            mBtnClose.setVisibility(View.GONE);
            mBtnOrderStatus.setVisibility(View.VISIBLE);
        } else {
            mBtnOrderStatus.setVisibility(View.GONE);
            mBtnClose.setVisibility(View.GONE);
            mBtnPay.setVisibility(View.GONE);
        }
    }

    /**
     * 根据订单状态显示可以操作的按钮类型
     */
    private int getOrderStatusType() {
        // 0 means no button, and it is returned whenever no branch matches. For example,
        // payTypeKey "12" with orderstatusvalue "WPA" gives PAY, and "3" with "WRP" gives REPAY.
        // "4", or "2" with any other status, gives 0. Each comparison calls equals on the
        // constant, so a null field just falls through to 0.
        int type = 0;
        // 在线支付
        if ("1".equals(mOrderDetail.payTypeKey)||"12".equals(mOrderDetail.payTypeKey)) {
            // 待付款
            if ("WPA".equals(mOrderDetail.orderstatusvalue)) {
                type = BtnStatus.PAY;
            }
        }
        else if ("4".equals(mOrderDetail.payTypeKey)) {
            // do nothing
        }
        else if ("2".equals(mOrderDetail.payTypeKey) || "3".equals(mOrderDetail.payTypeKey)) {
            if ("WRP".equals(mOrderDetail.orderstatusvalue)) {
                type = BtnStatus.REPAY;

            }
        }
        return type;
    }

    /**
     * Linear search that returns the first entry whose paykey equals payTypeKey. It returns null
     * when there is no detail, no list or no match.
     */
    private OrderDetailEntity.PayType findPayType() {
        if (mOrderDetail == null) {
            return null;
        }
        ArrayList<OrderDetailEntity.PayType> payList = mOrderDetail.paytype;
        if (payList != null) {
            for (OrderDetailEntity.PayType pay : payList) {
                if (mOrderDetail.payTypeKey.equals(pay.paykey)) {
                    return pay;
                }
            }
        }
        return null;
    }


//-----------Requests---------------
    private void reqOrderDetail() {
        // Each outcome of the callback starts by hiding this loading dialog.
        showLoadingDialog(null);
        mOrderController.reqOrderDetail(mOrderId, new SimpleCallback() {
            @Override
            public void onCallback(Object data) {
                hideLoadingDialog();
                // A null result is treated as a network or server failure.
                if (data == null) {
                    showDialog("网络或服务器异常");
                } else {
                    mOrderDetail = (OrderDetailEntity) data;
                    // The expired-session check runs before the status check, so a timed-out
                    // session never reaches the error dialog.
                    if (isCookieInvalid(mOrderDetail)) {
                        showCookieTimeoutTims(mOrderDetail);
                    } else if ("0".equals(mOrderDetail.status)) {
                        // A status "0" response with no product lines is still shown as an error.
                        // setListHeader is then skipped, which leaves the buttons and money area
                        // hidden.
                        if (mOrderDetail.data != null && mOrderDetail.data.size() > 0) {

                            // Product lines and giftline are turned into adapter rows. replaceAll
                            // receives them on every successful load, including the reloads after
                            // sign and close.
                            List<OrderProductItemModel> orderProductItemModels=OrderProductItemModel.transformViewModel(mOrderDetail.data,
                                    mOrderDetail.giftline);
                            orderProductAdapter.replaceAll(orderProductItemModels);
                            setListHeader();
                        } else {
                            showDialog(mOrderDetail.getErrorMsg());
                        }
                    } else {
                        showDialog(mOrderDetail.getErrorMsg());
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Button kinds returned by getOrderStatusType. 0, which is not listed here, means no button.
     */
    private static final class BtnStatus {
        /** 付款按钮 **/
        public static final int PAY = 1;
        /** 签收按钮 **/
        public static final int SIGN = 2;
        /** 还款按钮 **/
        public static final int REPAY = 3;

    }

    /**
     * The layout is set directly in onCreate with setContentView, not through this value.
     */
    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first, then this method dispatches on the view id.
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.tv_orderd_status) {
            // The status history is copied in only when the dialog is first created. Later reloads
            // of mOrderDetail do not change what it lists.
            if (mOrderStatusDlg == null) {
                mOrderStatusDlg = new OrderStatusListDialog(mContext, "状态变更记录");
                if (mOrderDetail != null && mOrderDetail.orderStatus != null) {
                    mOrderStatusDlg.setListData(mOrderDetail.orderStatus);
                }
            }
            mOrderStatusDlg.show();

        } else if (id == R.id.rl_title_bar_right) {
            // The right title bar action, labelled "加入购物车" in initUI, copies this order into the
            // cart. It is ignored until a detail has loaded.
            if (mOrderDetail != null) {
                reqCopyOrder();
            }

        } else if (id == R.id.btn_order_status) {
            if (mOrderDetail != null) {
                // Re-evaluated from the current detail, so it follows the latest reload. PAY sends
                // the whole entity as an extra, which requires OrderDetailEntity to be
                // Serializable or Parcelable. REPAY sends the id, pay key and total as separate
                // extras.
                int btnType = getOrderStatusType();
                if (btnType == BtnStatus.PAY) {
                    startAnimActivity(new Intent(mContext, OrderPayOnlineActivity.class)
                    .putExtra("order_detail_entity", mOrderDetail));
                } else if (btnType == BtnStatus.SIGN) {
                    confirmSignOrder("请确认已经收到货");
                } else if (btnType == BtnStatus.REPAY) {
                    startAnimActivity(new Intent(mContext, OrderPayChooseActivity.class)
                    .putExtra("order_detail_id", mOrderDetail.orderid)
                    .putExtra("order_pay_key", mOrderDetail.payTypeKey)
                    .putExtra("order_detail_totalamount", mOrderDetail.totalamount));
                }
            }

        } else if (id == R.id.btn_order_close) {
            // Needs no null check, since it only opens a dialog and reqCloseOrder sends mOrderId
            // rather than fields of mOrderDetail.
            confirmCloseOrder("请确认要关闭此订单?");

        } else if (id == R.id.button_pay) {
            // Branches on payTypeKey. "1" opens the online pay screen with the code, final money
            // and id as separate extras, "12" calls requestWXPay, and any other key does nothing.
            if(mOrderDetail!=null){
                if(TextUtils.equals(mOrderDetail.payTypeKey,"1")){
                    Intent intent=new Intent(mContext,OrderPayOnlineActivity.class);
                    intent.putExtra("ordercode",mOrderDetail.ordercode);
                    intent.putExtra("finalMoney",mOrderDetail.finalMoney);
                    intent.putExtra("orderid", mOrderDetail.orderid);
                    startAnimActivity(intent);

                }
                else if(TextUtils.equals(mOrderDetail.payTypeKey,"12")){
                    requestWXPay(mOrderDetail.orderid);
                }
            }
        }
    }

    private void requestWXPay(String orderId) {
        // The callback hides the loader, then handles null data with the failure dialog and an
        // expired session with the timeout prompt. Any resultCode other than "1" shows the
        // server's msg in a toast.
        showLoadingDialog(null);
        mOrderController.requestWXPay(orderId, new SimpleCallback() {
            @Override
            public void onCallback(Object data) {
                hideLoadingDialog();
                if(data==null){
                    showDialog("网络或服务器异常");
                }else{
                    WXPayEntity entity=(WXPayEntity)data;
                    if (isCookieInvalid(entity)) {
                        showCookieTimeoutTims(entity);
                    }
                    else if (!TextUtils.equals(entity.resultCode, "1")) {
                        MyToast.show(OrderDetailActivity.this,entity.msg);
                    }
                }

            }
        });
    }

    /**
     * 签收单
     */
    private void scanbill(){ if(scanbillurl!=null&&!scanbillurl.isEmpty()){
        // Passes the URL list under the "list" extra. A null or empty list shows a toast instead
        // of opening the viewer.
        startAnimActivity(new Intent(mContext,TracePhotoViewActivity.class)
                .putExtra("list",scanbillurl));
    }else{
        ToastUtil.showShortToast(mContext,"暂无原始单据！");
    }
    }

    //btn
    private void confirmSignOrder(String title) {
        // The dialog is built with the first title it gets. Every call then sets the title again,
        // so reuse always shows the title passed in.
        if (mConfSignDialog == null) {
            mConfSignDialog = CustomDialog.createCommonCustomDialog(mContext, title, "取消", "确认", mOnDialogClickListener);
        }
        CustomDialog.setDialogTitle(mConfSignDialog, title);
        mConfSignDialog.show();
    }

    //btn
    private void confirmCloseOrder(String title) {
        // Same reuse pattern as the sign dialog: built once, with its title reset on each call.
        if (mConfCloseDialog == null) {
            mConfCloseDialog = CustomDialog.createCommonCustomDialog(mContext, title, "取消", "确认", mOnDialogClickListener);
        }
        CustomDialog.setDialogTitle(mConfCloseDialog, title);
        mConfCloseDialog.show();
    }

    /**
     * Shared by both confirm dialogs. It dismisses first, then picks the request by which stored
     * dialog fired. Only BUTTON_RIGHT starts a request; any other button just closes the dialog.
     */
    private DialogInterface.OnClickListener mOnDialogClickListener = new DialogInterface.OnClickListener() {

        @Override
        public void onClick(DialogInterface dgi, int button) {
            dgi.dismiss();
            if (dgi.equals(mConfSignDialog)) {
                switch (button) {
                    // confirm button of the custom dialog
                    case CustomDialog.BUTTON_RIGHT:
                        reqSignOrder();
                        break;

                    default:
                        break;
                }
            } else if (dgi.equals(mConfCloseDialog)) {
                switch (button) {
                    // confirm button of the custom dialog
                    case CustomDialog.BUTTON_RIGHT:
                        reqCloseOrder();
                        break;

                    default:
                        break;
                }
            }
        }
    };

    private void reqCopyOrder() {
        showLoadingDialog(null);
        // Sends orderid and deptNo from the loaded detail. onClick calls this only when
        // mOrderDetail is non-null.
        mOrderController.reqCopyOrder(mOrderDetail.orderid, mOrderDetail.deptNo, new SimpleCallback() {
            @Override
            public void onCallback(Object data) {
                hideLoadingDialog();
                if (data == null) {
                    showDialog("网络或服务器异常");
                } else {
                    BaseResEntity baseResEntity = (BaseResEntity) data;
                    if(isCookieInvalid(baseResEntity)){
                        showCookieTimeoutTims(baseResEntity);
                    }else if ("0".equals(baseResEntity.status)) {
                        ToastUtil.showLongToast(mContext, "加入购物车成功");
                        // A CartEvent is posted only after a status "0" response.
                        post(new CartEvent());
                    } else {
                        showDialog(baseResEntity.getErrorMsg());
                    }
                }
            }
        });
    }

    private void reqSignOrder() {
        showLoadingDialog(null);
        // Uses the id from the Intent, not mOrderDetail.orderid.
        mOrderController.reqSignOrder(mOrderId, new SimpleCallback() {
            @Override
            public void onCallback(Object data) {
                hideLoadingDialog();
                if (data == null) {
                    showDialog("网络或服务器异常");
                } else {
                    BaseResEntity baseResEntity = (BaseResEntity) data;
                    if (isCookieInvalid(baseResEntity)) {
                        showCookieTimeoutTims(baseResEntity);
                    } else if ("0".equals(baseResEntity.status)) {
                        showToast("签收成功");
                        // The reload runs setListHeader again, so the status text and buttons
                        // follow the order's new state. The OrderListEvent is posted alongside it.
                        reqOrderDetail();
                        post(new OrderListEvent());
                    } else {
                        showDialog(baseResEntity.getErrorMsg());
                    }
                }
            }
        });
    }

    private void reqCloseOrder() {
        showLoadingDialog(null);
        // Uses mOrderId like reqSignOrder, and its result handling follows the same order: loader,
        // null data, expired session, status.
        mOrderController.reqCloseOrder(mOrderId, new SimpleCallback() {
            @Override
            public void onCallback(Object data) {
                hideLoadingDialog();
                if (data == null) {
                    showDialog("网络或服务器异常");
                } else {
                    BaseResEntity baseResEntity = (BaseResEntity) data;
                    if (isCookieInvalid(baseResEntity)) {
                        showCookieTimeoutTims(baseResEntity);
                    } else if ("0".equals(baseResEntity.status)) {
                        showToast("关闭成功");
                        // On success this reloads the detail, so the status text and buttons
                        // refresh, and it posts an OrderListEvent.
                        reqOrderDetail();
                        post(new OrderListEvent());
                    } else {
                        showDialog(baseResEntity.getErrorMsg());
                    }
                }
            }
        });
    }

}
