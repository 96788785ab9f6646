/*
 * Builds the checkout screen for an order: it reads a product list or a cart list from the
 * launching intent, asks the server for the order detail and the address list, and shows the
 * lines, promotions, pay types, freight and a bottom money summary. A commit goes from a pay-type
 * dialog into reqCommitOrder, which checks the chosen promotion and the address, posts the order,
 * and then, by pay key, closes the screen, opens the online pay screen or requests a WX payment.
 * The three stored amount strings are reset from the order detail and changed by promotion clicks.
 * setBottomPaySummary adds the current freight text to them only for display. Address edits arrive
 * as AddressEditEvent and trigger a freight recalculation once the order detail carries a weight.
 */
package com.cyvirel.esunny.mbl.ui.activity.order;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyvirel.baseframework.common.view.MyToast;
import com.cyvirel.esunny.mbl.R;
import com.cyvirel.esunny.mbl.controller.AddressController;
import com.cyvirel.esunny.mbl.controller.OrderController;
import com.cyvirel.esunny.mbl.core.callback.SimpleCallback;
import com.cyvirel.esunny.mbl.entity.BaseResEntity;
import com.cyvirel.esunny.mbl.entity.FlashCartEntity;
import com.cyvirel.esunny.mbl.entity.LoginEntity;
import com.cyvirel.esunny.mbl.entity.OrderDetailEntity;
import com.cyvirel.esunny.mbl.entity.PromotionLimitEntity;
import com.cyvirel.esunny.mbl.entity.ReqCommitCartEntity;
import com.cyvirel.esunny.mbl.entity.ReqCommitProductEntity;
import com.cyvirel.esunny.mbl.entity.ResAddressEntity;
import com.cyvirel.esunny.mbl.entity.ResCartEntity;
import com.cyvirel.esunny.mbl.entity.ResProductEntity;
import com.cyvirel.esunny.mbl.entity.ResVerifyOrderEntity;
import com.cyvirel.esunny.mbl.entity.RetListEntity;
import com.cyvirel.esunny.mbl.entity.order.FreightCalculationEntity;
import com.cyvirel.esunny.mbl.entity.order.PromotionEntity;
import com.cyvirel.esunny.mbl.entity.order.WXPayEntity;
import com.cyvirel.esunny.mbl.order.interfaces.IPayTypeDialogInterface;
import com.cyvirel.esunny.mbl.order.view.PayTypeDialog;
import com.cyvirel.esunny.mbl.ui.activity.BaseActivity;
import com.cyvirel.esunny.mbl.ui.activity.MainActivity;
import com.cyvirel.esunny.mbl.ui.adapter.OrderCommitListAdapter;
import com.cyvirel.esunny.mbl.ui.callback.OnListDialogItemClickListener;
import com.cyvirel.esunny.mbl.ui.custom.adapter.MultiItemCommonAdapter;
import com.cyvirel.esunny.mbl.ui.custom.adapter.MultiItemTypeSupport;
import com.cyvirel.esunny.mbl.ui.custom.adapter.ViewHolder;
import com.cyvirel.esunny.mbl.ui.custom.mine.CustomDialog;
import com.cyvirel.esunny.mbl.ui.custom.mine.SingleChooseListDialog;
import com.cyvirel.esunny.mbl.ui.entity.UISingleChoiceEntity;
import com.cyvirel.esunny.mbl.ui.event.AddressEditEvent;
import com.cyvirel.esunny.mbl.ui.event.CartEvent;
import com.cyvirel.esunny.mbl.ui.popwin.PopupWinPromotionLimit;
import com.cyvirel.esunny.mbl.util.AppUtil;
import com.cyvirel.esunny.mbl.util.DateUtils;
import com.cyvirel.esunny.mbl.util.ListViewUtils;
import com.cyvirel.esunny.mbl.util.ToastUtil;
import com.trello.rxlifecycle2.LifecycleTransformer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import javax.annotation.Nonnull;

/**
 * The activity is registered for events in onCreate and unregistered in onDestroy, so onEvent can
 * only be delivered while the screen exists.
 */
public class OrderCommitActivity extends BaseActivity {
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_commit_qty)
    TextView mTvQty;
    @BindView(R.id.tv_commit_freight_money)
    TextView mTvFreightMoney;
    @BindView(R.id.tv_pay_type_value)
    TextView mTvPaytype;
    @BindView(R.id.tv_commit_date)
    TextView mTvDate;
    @BindView(R.id.et_comment)
    EditText mEtComment;
    @BindView(R.id.lv_commit_order)
    ListView mListView;
    @BindView(R.id.btn_order_peisong)
    Button mBtnMarket;
    @BindView(R.id.btn_order_ziti)
    Button mBtnZiTi;
    private SingleChooseListDialog mChooseListDialog;
    private OrderController mOrderController;
    private AddressController mAddressController;
    private ResAddressEntity.AddressEntity mAddressEntity;
    private PromotionEntity mCurrentPromotion;
    private OrderDetailEntity mOrderDetail;
    private ArrayList<ResProductEntity.ProductEntity> mProductList;
    private ArrayList<ResCartEntity.CartEntity> mCartList;
    @BindView(R.id.tv_commit_total_money)
    TextView mTvTotal;
    @BindView(R.id.tv_commit_final_money)
    TextView mTvFinalMoney;
    @BindView(R.id.tv_commit_discount_money)
    TextView mTvDiscountMoney;
    /**
     * Created lazily by showVerifySmsDialog with a 60 second span and one second ticks, then
     * reused for every later dialog.
     */
    private VerifyDownTimer mCountDownTimer;
    /**
     * Becomes true only when the address list answers with status "100", and it never returns to
     * false. While set, both the commit button and the address row show the same dialog instead of
     * acting.
     */
    private boolean isLostAddress = false;

    /**
     * Filled from the intent with 9 as the default. The value 8 sends the product list and 9 sends
     * the cart list; any other value sends both lists as null.
     */
    private int mFromWhere;
    private OrderCommitListAdapter mAdapter;
    @BindView(R.id.lv_commit_privilege)
    ListView mPrivilegeListView;
    @BindView(R.id.tv_privilege_hint)
    TextView mTvPrivilege;
    private PrivilegeAdapter mPrivilegeAdapter;
    private PopupWinPromotionLimit mPopPromotion;
    /**
     * These three strings hold the amounts without freight. setBottomPaySummary receives them as
     * parameters and adds freight only to its local copies, so calling it again does not add
     * freight twice.
     */
    private String disMoney = "0";
    private String finalMoney = "0";
    private String totalMoney = "0";
    /**
     * A new dialog is built on every commit click, so it always shows the current dList.
     */
    private PayTypeDialog payTypeDialog;
    /**
     * Built by setPayTypeData and still null until the order detail request succeeds with status
     * "0".
     */
    ArrayList<UISingleChoiceEntity> dList;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commit_order_1);
        ButterKnife.bind(this);
        mOrderController = new OrderController();
        mAddressController = new AddressController();
        // When the extra is missing, 9 sends the request down the cart branch of reqCommitDetail.
        mFromWhere = getIntent().getIntExtra("extra_2_commit_detail", 9);
        mCartList = (ArrayList<ResCartEntity.CartEntity>) getIntent().getSerializableExtra
                ("cart_commit_list");
        mProductList = (ArrayList<ResProductEntity.ProductEntity>) getIntent().getSerializableExtra
                ("product_commit_list");
        register(this);
        initUI();
        initListener();
        initData();
    }

    /**
     * Receives the address chosen on the address list screen. A null address is still stored, but
     * updateAddress then leaves the old text on screen. Freight is requested again only when both
     * an address and an order detail with a non-empty weight are present, so an event that arrives
     * before the detail loads only updates the text.
     */
    public void onEvent(AddressEditEvent event) {
        mAddressEntity = event.address;
        updateAddress();
        if (mAddressEntity != null && mOrderDetail != null && !TextUtils.isEmpty(mOrderDetail.weight)) {
            reqFreightCalculation(mAddressEntity.city, mAddressEntity.province, mOrderDetail.weight);
        }
    }

    private void initUI() {
        // Delivery starts on the mBtnMarket side, so a commit without a toggle sends an empty
        // shipType and needs an address.
        initTitleBarForLeft("订单结算");
        mPrivilegeAdapter = new PrivilegeAdapter();
        mPrivilegeListView.setAdapter(mPrivilegeAdapter);
        mBtnMarket.setSelected(true);
        mAdapter = new OrderCommitListAdapter(this);
        mListView.setAdapter(mAdapter);
        mChooseListDialog = new SingleChooseListDialog(mContext, "请选择支付方式");
        mPopPromotion = new PopupWinPromotionLimit(this);
    }

    private void initListener() {
        // Picking an item in this list dialog shows its text and commits at once with that pay
        // type.
        mChooseListDialog.registerListItemClickListener(new OnListDialogItemClickListener() {
            @Override
            public void onItemClick(int position) {
                OrderDetailEntity.PayType pay = (OrderDetailEntity.PayType) mChooseListDialog
                        .getSelectedItem();
                mTvPaytype.setText(pay.payvalue);
                mChooseListDialog.dismiss();
                reqCommitOrder(pay);
            }
        });

        findViewById(R.id.tv_pay_type_value).setOnClickListener(mHeaderClickListener);
        findViewById(R.id.btn_order_peisong).setOnClickListener(mHeaderClickListener);
        findViewById(R.id.btn_order_ziti).setOnClickListener(mHeaderClickListener);
        findViewById(R.id.tv_commit_date).setOnClickListener(mHeaderClickListener);
    }

    /**
     * monthOfYear comes from the DatePicker counting from zero, which is what Calendar.set
     * expects, so month 0 prints as "-01-" in the yyyy-MM-dd text. This text is later sent by
     * reqCommitOrder as both remark and reqArrivedDate.
     */
    private void updateTime(int year, int monthOfYear, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        calendar.set(year, monthOfYear, dayOfMonth);
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        mTvDate.setText(df.format(calendar.getTime()));
    }


    /**
     * Passing true greys out mBtnZiTi and disables it, and false restores it. In the code shown,
     * only setDeliveryMode calls this, and it always passes true.
     */
    private void updateZiTiEnabled(boolean isNation) {
        if (isNation) {
            mBtnZiTi.setTextColor(Color.parseColor("#D8D8D8"));
            mBtnZiTi.setEnabled(false);
        } else {
            mBtnZiTi.setTextColor(Color.parseColor("#353535"));
            mBtnZiTi.setEnabled(true);
        }
    }

    /**
     * The selected state set here is the only thing reqCommitOrder reads to choose between the two
     * delivery modes. It decides shipType and whether an address uid is sent.
     */
    private void updateDeliveryType(boolean isZiTi) {
        if (isZiTi) {
            mBtnMarket.setSelected(false);
            mBtnZiTi.setSelected(true);
            findViewById(R.id.ll_delivery_ps).setVisibility(View.GONE);
            findViewById(R.id.ll_delivery_ziti).setVisibility(View.VISIBLE);
        } else {
            mBtnZiTi.setSelected(false);
            mBtnMarket.setSelected(true);
            findViewById(R.id.ll_delivery_ps).setVisibility(View.VISIBLE);
            findViewById(R.id.ll_delivery_ziti).setVisibility(View.GONE);
        }
    }

    private View.OnClickListener mHeaderClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Dispatches on view id. A tap on the pay type text goes into an empty branch and does
            // nothing.
            int i = v.getId();
            if (i == R.id.tv_pay_type_value) {
            } else if (i == R.id.btn_order_peisong) {
                updateDeliveryType(false);
            } else if (i == R.id.btn_order_ziti) {
                updateDeliveryType(true);
            } else if (i == R.id.tv_commit_date) {
                // The picker result is written straight into mTvDate through updateTime.
                DateUtils.getDateDialog(mContext, new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                                  int dayOfMonth) {
                                updateTime(year, monthOfYear, dayOfMonth);
                            }
                        }).
                        show();
            }
        }
    };

    @OnClick(R.id.btn_ui_commit)
    public void onClickCommit(View v) {
        if (isLostAddress) {
            showDialog("请在云店的店铺信息设置中完善您的店铺信息");
        } else {
            payTypeDialog = new PayTypeDialog(this, dList, new IPayTypeDialogInterface() {
                @Override
                public void payTypeDialogCallBack(Object position) {
                    OrderDetailEntity.PayType pay = (OrderDetailEntity.PayType) position;
                    mTvPaytype.setText(pay.payvalue);
                    reqCommitOrder(pay);
                    payTypeDialog.dismiss();
                }
            });
            payTypeDialog.show();
        }
    }

    @OnClick(R.id.ll_ui_address)
    public void onClickAddress(View v) {
        if (isLostAddress) {
            showDialog("请在云店的店铺信息设置中完善您的店铺信息");
        } else {
            startAnimActivity(new Intent(mContext, AddressListActivity.class));
        }
    }

    /**
     * The two requests are independent and their answers may arrive in either order. The first
     * address load does not trigger a freight calculation; only onEvent does.
     */
    private void initData() {
        reqCommitDetail();
        reqAddressList();
    }

    /**
     * Converts the intent's lists into request entities and loads the order detail, which is
     * needed for promotions, pay types and the order id used on commit.
     */
    private void reqCommitDetail() {
        showLoadingDialog(null);
        ArrayList<ReqCommitProductEntity> productList = null;
        ArrayList<ReqCommitCartEntity> cartList = null;
        if (mFromWhere == 8) {
            productList = new ArrayList<ReqCommitProductEntity>();
            if (mProductList != null) {
                for (ResProductEntity.ProductEntity p : mProductList) {
                    // Each product must carry a non-null productUnit, and its count is sent as a
                    // string.
                    productList.add(new ReqCommitProductEntity(p.deptId, p.price, p.dpid, p
                            .prodid, String.valueOf(p.productUnit.count), p
                            .productUnit.unit, p.productUnit.priceno));
                }
            }
        } else if (mFromWhere == 9) {
            cartList = new ArrayList<ReqCommitCartEntity>();
            if (mCartList != null) {
                for (ResCartEntity.CartEntity c : mCartList) {
                    cartList.add(new ReqCommitCartEntity(c.cartid, c.quantity));
                }
            }
        }
        showLoadingDialog(null);
        mOrderController.reqCommitDetail(productList, cartList, new SimpleCallback() {
            @Override
            public void onCallback(Object data) {
                hideLoadingDialog();
                // A null result is treated as a network or server failure. The screen stays open,
                // but nothing is filled in.
                if (data == null) {
                    showDialog("网络或服务器异常");
                } else {
                    mOrderDetail = (OrderDetailEntity) data;
                    // An expired session is checked before the status, so its prompt wins over any
                    // status message.
                    if (isCookieInvalid(mOrderDetail)) {
                        showCookieTimeoutTims(mOrderDetail);
                    } else if ("0".equals(mOrderDetail.status)) {
                        mAdapter.setListData(mOrderDetail.data);
                        // The count is the number of order lines, not the sum of quantities. For
                        // example, 3 lines of 2 pieces each show 3.
                        mTvQty.setText(String.format("共%d件商品", mOrderDetail.data.size()));
                        // An empty freight field keeps the freight text that is already on screen.
                        if (!TextUtils.isEmpty(mOrderDetail.freight)) {
                            mTvFreightMoney.setText(mOrderDetail.freight);
                        }
                        // Promotions start unchecked, so the discount is reset to "0" and both
                        // final and total amounts take totalamount.
                        disMoney = "0";
                        finalMoney = mOrderDetail.totalamount;
                        totalMoney = mOrderDetail.totalamount;
                        // This must run after the freight text above is set, because
                        // setBottomPaySummary reads the freight back from that TextView.
                        setBottomPaySummary(disMoney, finalMoney, totalMoney);
                        setPromotionData();
                        setPayTypeData();
                        setDeliveryMode();
                    } else {
                        // Any other status shows the server message and closes the screen when the
                        // dialog is confirmed.
                        showDialog(mOrderDetail.getErrorMsg(), new
                                DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        finish();
                                    }
                                });
                    }
                }
            }
        });
    }

    /**
     * Scans the lines, and the first one whose isGlobal equals "1" disables the ZiTi option and
     * stops the scan. With no such line the button keeps its current state.
     */
    private void setDeliveryMode() {
        if (mOrderDetail.data == null ||  mOrderDetail.data.size() <= 0 )
            return;
        for (int x = 0; x < mOrderDetail.data.size(); x++) {
            if (TextUtils.equals(mOrderDetail.data.get(x).isGlobal, "1")) {
                updateZiTiEnabled(true);
                return;
            }
        }
    }

    /**
     * paytype must be non-null here, because the loop iterates it directly. The first entry with
     * isDefined set becomes the preselected choice and its text is shown. If none has it set,
     * nothing is preselected.
     */
    private void setPayTypeData() {
        if (mOrderDetail != null) {
            dList = new ArrayList<>();
            for (OrderDetailEntity.PayType pt : mOrderDetail.paytype) {
                dList.add(new UISingleChoiceEntity(pt.payvalue, pt));

            }
            mChooseListDialog.setListData(dList);
            for (OrderDetailEntity.PayType pt : mOrderDetail.paytype) {
                if (pt.isDefined) {
                    mChooseListDialog.setSelection(pt);
                    mTvPaytype.setText(pt.payvalue);
                    break;
                }
            }
        }
    }

    private void setPromotionData() {
        if (mOrderDetail == null || mOrderDetail.promotionList == null
                || mOrderDetail.promotionList.isEmpty()) {
            findViewById(R.id.ll_privilege).setVisibility(View.GONE);
        } else {
            // The hint is formatted with the promotion count and the fixed value 1.
            mTvPrivilege.setText(Html.fromHtml(String
                    .format(getString(R.string.order_privilege_hint), mOrderDetail
                            .promotionList.size(), 1)));
            mPrivilegeAdapter.setListData(mOrderDetail.promotionList);
            // The list height is set from its rows, so it must run after the data is set.
            ListViewUtils.setListViewHeightBasedOnChildren(mPrivilegeListView);
            findViewById(R.id.ll_privilege).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Loads the saved addresses and keeps the first one whose isdefault equals "1". If none
     * matches, the previous address, null at start, stays and nothing is shown.
     */
    private void reqAddressList() {
        mAddressController.reqAddressList(new SimpleCallback() {
            @Override
            public void onCallback(Object data) {
                if (data == null) {
                    showDialog("网络或服务器异常");
                } else {
                    ResAddressEntity entity = (ResAddressEntity) data;
                    if (isCookieInvalid(entity)) {
                        showCookieTimeoutTims(entity);
                    } else if ("0".equals(entity.status)) {
                        if (entity.addressMOList != null) {
                            for (ResAddressEntity.AddressEntity address : entity.addressMOList) {
                                if ("1".equals(address.isdefault)) {
                                    mAddressEntity = address;
                                    break;
                                }
                            }
                            updateAddress();
                        }
                    } else if ("100".equals(entity.status)) {
                        isLostAddress = true;
                        showDialog("请在云店的店铺信息设置中完善您的店铺信息");
                    } else {
                        showDialog(entity.getErrorMsg());
                    }
                }
            }
        });
    }

    /**
     * Shows the address, contact and phone, separated by two spaces and then one space. A null
     * address leaves the view unchanged.
     */
    private void updateAddress() {
        if (mAddressEntity != null) {
            mTvAddress.setText(mAddressEntity.getAddress() + "  " + mAddressEntity.contact + " "
                    + mAddressEntity.mtel);
        }
    }

    /**
     * Asks for freight for the given city, province and weight. On status "0" a non-empty amount
     * replaces the freight text, and the summary is redrawn from the stored amounts so the new
     * freight is included. Other statuses only toast the error, and the old freight stays.
     */
    private void reqFreightCalculation(String city, String province, String weight) {
        mOrderController.reqFreightCalculation(city, province, weight, new SimpleCallback() {
            @Override
            public void onCallback(Object data) {
                if (data == null) {
                    showDialog("网络或服务器异常");
                } else {
                    FreightCalculationEntity entity = (FreightCalculationEntity) data;
                    if ("0".equals(entity.status)) {
                        if (!TextUtils.isEmpty(entity.getFreightAmount())) {
                            mTvFreightMoney.setText(entity.getFreightAmount());
                        }
                        setBottomPaySummary(disMoney, finalMoney, totalMoney);
                    } else {
                        MyToast.show(OrderCommitActivity.this, entity.errorMsg);
                    }
                }
            }
        });
    }

    /**
     * Gathers the form values and validates them. The gift check runs before the address check, so
     * with both missing only the gift prompt appears. A null or keyless pay type sends an empty
     * paytype, and a missing order detail sends an empty order id.
     */
    private void reqCommitOrder(final OrderDetailEntity.PayType pay) {
        String orderid = mOrderDetail == null ? "" : mOrderDetail.orderid;
        final String paytype=pay == null || TextUtils.isEmpty(pay.paykey) ? "" : pay.paykey;
        String comment = mEtComment.getText().toString();
        // remark and reqArrivedDate are both taken from the same date text.
        String remark = mTvDate.getText().toString();
        String reqArrivedDate = mTvDate.getText().toString();
        // The two delivery modes are told apart by mBtnZiTi's selected state. ZiTi sends "K01" and
        // no address, while the other mode sends an empty shipType and the address uid.
        String shipType = mBtnZiTi.isSelected() ? "K01" : "";
        String addressno = "";
        if (mAddressEntity != null) {
            addressno = mBtnZiTi.isSelected() ? "" : mAddressEntity.uid;
        }
        boolean sendSms = true;
        // sendSms is fixed to true, so isSmsToEmp is always "1".
        String isSmsToEmp = sendSms ? "1" : "0";
        PromotionEntity promotion = mCurrentPromotion;

        // A chosen promotion whose type is neither "05" nor "03" must have gifts picked through
        // the gift popup first. An empty or null gift list stops the commit here.
        if (promotion != null && !"05".equals(promotion.privilegeType) && !"03".equals(promotion
                .privilegeType) && (promotion.privilegeGifts == null || promotion.privilegeGifts
                .isEmpty())) {
            showDialog("请选择赠品");
        } else if (!mBtnZiTi.isSelected() && TextUtils.isEmpty(addressno)) {
            showDialog("请设置收货地址");
        } else {
            showLoadingDialog(null);
            mOrderController.reqCommitOrder(orderid, paytype, comment, remark, reqArrivedDate,
                    shipType, addressno, isSmsToEmp, promotion, new SimpleCallback() {
                        @Override
                        public void onCallback(Object data) {
                            hideLoadingDialog();
                            if (data == null) {
                                showDialog("网络或服务器异常");
                            } else {
                                ResVerifyOrderEntity entity = (ResVerifyOrderEntity) data;
                                if (isCookieInvalid(entity)) {
                                    showCookieTimeoutTims(entity);
                                } else if ("0".equals(entity.status)) {
                                    // Every successful commit posts FlashCartEntity before
                                    // branching on the pay key.
                                    post(new FlashCartEntity());
                                    // Pay keys "2" and "3", and "4" with a different message, post
                                    // CartEvent and close the screen. A key outside 1, 2, 3, 4 and
                                    // 12 leaves the screen open with no further action.
                                    if ("2".equals(paytype) || "3".equals(paytype)) {
                                        showToast("下单成功");
                                        post(new CartEvent());
                                        finish();
                                    } else if ("4".equals(paytype)) {
                                        showToast("订单已提交成功，审核成功后请到订单管理继续支付");
                                        post(new CartEvent());
                                        finish();
                                    } else if ("1".equals(paytype)) {
                                        // Key "1" hands the order code, final amount and order id
                                        // from the commit response to the online pay screen, then
                                        // closes this one.
                                        Intent intent = new Intent(mContext, OrderPayOnlineActivity.class);
                                        intent.putExtra("ordercode", entity.orderCode);
                                        intent.putExtra("finalMoney", entity.finalMoney);
                                        intent.putExtra("orderid", entity.orderId);
                                        startAnimActivity(intent);
                                        finish();
                                    }else if ("12".equals(paytype)){
                                        // Key "12" posts CartEvent and keeps the screen open while
                                        // the WX payment request runs.
                                        post(new CartEvent());
                                        requestWXPay(entity.orderId);
                                    }
                                } else {
                                    showDialog(entity.getErrorMsg());
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Fetches the payment data for the order. The screen closes on an expired session, or after
     * toasting msg when resultCode is not "1". When resultCode is "1" this callback only hides the
     * loading dialog.
     */
    private void requestWXPay(String orderid) {
        showLoadingDialog(null);
        mOrderController.requestWXPay(orderid, new SimpleCallback() {
            @Override
            public void onCallback(Object data) {
                hideLoadingDialog();
                if (data == null) {
                    showDialog("网络或服务器异常");
                } else {
                    WXPayEntity entity = (WXPayEntity)data;
                    if (isCookieInvalid(entity)){
                        showCookieTimeoutTims(entity);
                        finish();
                    }else{
                        if (!TextUtils.equals(entity.resultCode, "1")){
                            MyToast.show(OrderCommitActivity.this, entity.msg);
                            finish();
                        }
                    }
                }
            }
        });
    }
    @Nonnull
    @Override
    public LifecycleTransformer bindUntilEvent(@Nonnull Object event) {
        return null;
    }

    /**
     * The dialog's button index 0 asks for a new code and index 1 confirms with the typed code.
     * Each new dialog rebinds the shared timer to its own resend button, so the countdown always
     * updates the latest dialog.
     */
    private void showVerifySmsDialog(final String orderId) {
        if (mCountDownTimer == null) {
            mCountDownTimer = new VerifyDownTimer(60 * 1000, 1000);
        }
        Dialog dialog = CustomDialog.createVerifySmsDialog(this, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                EditText editText = (EditText) CustomDialog.findDialogViewById((Dialog) dialog, R
                        .id.et_smscode);
                if (which == 0) {
                    reqOrderVerify(orderId);
                } else if (which == 1) {
                    reqOrderConfirm(orderId, editText.getText().toString());
                }
            }
        });
        Button button = (Button) CustomDialog.findDialogViewById(dialog, R.id.btn_resend);
        mCountDownTimer.setButton(button);
        TextView account = (TextView) CustomDialog.findDialogViewById(dialog, R.id.tv_verify_account);
        // The phone number comes from the stored login info, which must be present.
        account.setText(String.format("验证码已发送到手机%s中", mConfigDao.getLoginInfo().mtel));
        // The dialog is not shown once the activity is finishing.
        if (!isFinishing()) {
            dialog.show();
        }
    }

    /**
     * Sends the verification code. On success the dialog is shown before startTimer is called,
     * because showVerifySmsDialog creates the timer and binds the resend button that startTimer
     * disables.
     */
    private void reqOrderVerify(String orderid) {
        showLoadingDialog(null);
        mOrderController.reqOrderVerify(orderid, new SimpleCallback() {
            @Override
            public void onCallback(Object data) {
                hideLoadingDialog();
                if (data == null) {
                    ToastUtil.showLongToast(mContext, R.string.common_neterror);
                } else {
                    BaseResEntity entity = (BaseResEntity) data;
                    if (isCookieInvalid(entity)) {
                        showCookieTimeoutTims(entity);
                    } else if ("0".equals(entity.status)) {
                        ToastUtil.showLongToast(mContext, "短息下发成功，请注意查收");
                        showVerifySmsDialog(orderid);
                        mCountDownTimer.startTimer();
                    } else {
                        showDialog(entity.getErrorMsg());
                    }
                }
            }
        });
    }

    /**
     * An empty code is rejected locally without a request. On success the app returns to
     * MainActivity with CLEAR_TOP and SINGLE_TOP, so the existing main screen is reused. It posts
     * both cart events and closes this screen.
     */
    private void reqOrderConfirm(String orderid, String verifyCode) {
        if (TextUtils.isEmpty(verifyCode)) {
            showToast("请输入验证码");
        } else {
            showLoadingDialog(null);
            mOrderController.reqOrderConfirm(orderid, verifyCode, new SimpleCallback() {
                @Override
                public void onCallback(Object data) {
                    hideLoadingDialog();
                    if (data == null) {
                        ToastUtil.showLongToast(mContext, R.string.common_neterror);
                    } else {
                        BaseResEntity entity = (BaseResEntity) data;
                        if (isCookieInvalid(entity)) {
                            showCookieTimeoutTims(entity);
                        } else if ("0".equals(entity.status)) {
                            showToast("提交成功");
                            startAnimActivity(new Intent(mContext, MainActivity.class)
                                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent
                                            .FLAG_ACTIVITY_SINGLE_TOP));
                            post(new CartEvent());
                            post(new FlashCartEntity());
                            finish();
                        } else {
                            showDialog(entity.getErrorMsg());
                        }
                    }
                }
            });
        }
    }

    /**
     * Counts down for the resend button. While it runs the button is disabled and shows the
     * remaining seconds, and when it finishes the button is enabled again.
     */
    class VerifyDownTimer extends CountDownTimer {
        Button button;

        public VerifyDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        public void setButton(Button button) {
            this.button = button;
        }

        /**
         * The button is disabled before start, so it cannot be tapped during the first tick.
         */
        public void startTimer() {
            if (button != null) {
                button.setEnabled(false);
            }
            start();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (button != null) {
                // Seconds are found by integer division, so 45500 ms left shows 45.
                button.setText(String.format("已发送(%ss)", String.valueOf(millisUntilFinished / 1000)));
            }
        }

        @Override
        public void onFinish() {
            if (button != null) {
                button.setText("重新发送");
                button.setEnabled(true);
            }
        }
    }

    /**
     * Shows each promotion in one of two layouts. Types "05" and "03" use the minus layout with
     * view type 0, and every other type uses the present layout with view type 1. getViewTypeCount
     * returns 2 to cover both values.
     */
    class PrivilegeAdapter extends MultiItemCommonAdapter<PromotionEntity> {

        public PrivilegeAdapter() {
            super(OrderCommitActivity.this, new MultiItemTypeSupport<PromotionEntity>() {
                        @Override
                        public int getLayoutId(int position, PromotionEntity item) {
                            return !"05".equals(item.privilegeType) && !"03".equals(item
                                    .privilegeType) ?
                                    R.layout.layout_order_privilege_present : R.layout
                                    .layout_order_privilege_minus;
                        }

                        @Override
                        public int getViewTypeCount() {
                            return 2;
                        }

                        @Override
                        public int getItemViewType(int postion, PromotionEntity item) {
                            return !"05".equals(item.privilegeType) && !"03".equals(item
                                    .privilegeType) ? 1 : 0;
                        }
                    }
            );
        }

        @Override
        public void convert(ViewHolder holder, final PromotionEntity item) {
            if (holder.getLayoutId() == R.layout.layout_order_privilege_minus) {
                // Only type "03" overwrites the tag text. For "05" the tag keeps whatever the
                // layout or recycled view holds.
                if ("03".equals(item.privilegeType)) {
                    holder.setText(R.id.tv_minus_tag, "折扣");
                }
                holder.setText(R.id.tv_minus_text, item.promotionName);
                holder.setSelected(R.id.cb_select_minus, item.checked);
            } else if (holder.getLayoutId() == R.layout.layout_order_privilege_present) {
                holder.setText(R.id.tv_present_text, item.promotionName);
                holder.setText(R.id.tv_present_item, item.getCheckedText());
                holder.setSelected(R.id.cb_select_present, item.checked);
                // The gift chooser button is enabled only while the row is checked, so gifts can
                // be requested only for the selected promotion.
                holder.setEnabled(R.id.btn_choose_present, item.checked);
                holder.setOnClickListener(R.id.btn_choose_present, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LoginEntity user = mConfigDao.getLoginInfo();
                        // This relies on the login info having selDept and selEabac set. The
                        // resulting number is sent with the gift request.
                        String ntcno = String.valueOf(user.selDept.selEabac.cno);
                        reqPrivilegeGift(ntcno, item);

                    }
                });
            }
            // A row click toggles the promotion and applies the steps in order. First the other
            // promotions are unchecked, then the current promotion and stale gift choices are
            // reset, then the amounts are recomputed and redrawn.
            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    item.checked = !item.checked;
                    setItemCheckStatus(item);
                    setPormotionText();
                    // A checked "05" or "03" promotion takes discount, final and total from the
                    // order detail. Anything else goes back to totalamount with no discount. For
                    // example, discountMoney "10", finalMoney "90" and freight "8" show a discount
                    // of 10 and a final amount of 98.
                    if (item.checked && ("05".equals(item.privilegeType)
                            || "03".equals(item.privilegeType))) {
                        disMoney = mOrderDetail.discountMoney;
                        finalMoney = mOrderDetail.finalMoney;
                        totalMoney = mOrderDetail.totalMoney;
                    } else {
                        disMoney = "0";
                        finalMoney = mOrderDetail.totalamount;
                        totalMoney = mOrderDetail.totalamount;
                    }
                    setBottomPaySummary(disMoney, finalMoney, totalMoney);
                }
            });
        }

        /**
         * Sets mCurrentPromotion to the first checked entry or null. With none selected, or a
         * "05"/"03" selection, every entry's gift data is cleared. Otherwise only unchecked
         * entries lose theirs, so the selected promotion keeps its gifts.
         */
        void setPormotionText() {
            PromotionEntity selected = getSelectedItem();
            mCurrentPromotion = selected;
            if (selected == null) {
                for (PromotionEntity pro : mListData) {
                    pro.selectedCount = 0;
                    pro.selectItems = null;
                    pro.privilegeGifts = null;
                }
            } else if ("05".equals(selected.privilegeType) || "03".equals(selected
                    .privilegeType)) {
                for (PromotionEntity pro : mListData) {
                    pro.selectedCount = 0;
                    pro.selectItems = null;
                    pro.privilegeGifts = null;
                }
            } else {
                for (PromotionEntity pro : mListData) {
                    if (!pro.checked) {
                        pro.selectedCount = 0;
                        pro.selectItems = null;
                        pro.privilegeGifts = null;
                    }
                }
            }
            PrivilegeAdapter.this.notifyDataSetChanged();
        }

        /**
         * Checking an item unchecks every entry with a different shopPromotionNo, which keeps at
         * most one promotion group checked. Unchecking leaves the others as they are. The item's
         * shopPromotionNo must be non-null.
         */
        void setItemCheckStatus(PromotionEntity item) {
            if (mListData == null || mListData.isEmpty()) {
                return;
            } else {
                for (PromotionEntity pro : mListData) {
                    if (!item.shopPromotionNo.equals(pro.shopPromotionNo)) {
                        if (item.checked) {
                            pro.checked = false;
                        }
                    }
                }
                notifyDataSetChanged();
            }
        }

        /**
         * Returns the first checked entry, or null when none is checked or the list is empty.
         */
        PromotionEntity getSelectedItem() {
            if (mListData == null || mListData.isEmpty()) {
                return null;
            } else {
                for (PromotionEntity entity : mListData) {
                    if (entity.checked) {
                        return entity;
                    }
                }
                notifyDataSetChanged();
                return null;
            }
        }

        /**
         * Writes the gift summary and count into every entry whose shopConditionId matches.
         * Entries must have a non-null shopConditionId.
         */
        void updatePromotionText(String shopConditionId, String selectedItems, int count) {
            if (mListData == null || mListData.isEmpty()) {
                return;
            }
            for (PromotionEntity pro : mListData) {
                if (pro.shopConditionId.equals(shopConditionId)) {
                    pro.selectItems = selectedItems;
                    pro.selectedCount = count;
                }
            }
            PrivilegeAdapter.this.notifyDataSetChanged();
        }

    }

    /**
     * mCurrentPromotion is set before the request so that PromotionCallback stores the chosen
     * gifts on this promotion. A non-zero status hides the loader and shows nothing else.
     */
    private void reqPrivilegeGift(String ntcno, final PromotionEntity promotion) {
        mCurrentPromotion = promotion;
        showLoadingDialog("正在获取优惠活动");
        mOrderController.reqPrivilegeGift(ntcno, promotion.shopConditionId, new SimpleCallback()
        {
            @Override
            public void onCallback(Object data) {
                hideLoadingDialog();
                if (data == null) {
                    ToastUtil.showLongToast(mContext, R.string.common_neterror);
                } else {
                    RetListEntity<PromotionLimitEntity> entity = (RetListEntity<PromotionLimitEntity>) data;
                    if ("0".equals(entity.status)) {
                        mPopPromotion.setListData(entity.data, promotion.maxCount);
                        mPopPromotion.showFromBottom(findViewById(R.id.root));
                        // The callback is tied to this promotion's condition id, so the popup's
                        // result updates the matching rows.
                        mPopPromotion.setCallback(new PromotionCallback(promotion
                                .shopConditionId));
                    }
                }
            }
        });

    }

    /**
     * Turns the popup's selection into a summary. Each gift with choosenum above zero adds a line
     * "pname    xN" and adds N to the count. For gifts A×2 and B×1 this gives count 3 and the text
     * "A    x2\nB    x1" once the trailing newline is removed.
     */
    private class PromotionCallback implements SimpleCallback {
        String shopConditionId;

        public PromotionCallback(String shopConditionId) {
            this.shopConditionId = shopConditionId;
        }

        @Override
        public void onCallback(Object data) {
            ArrayList<PromotionLimitEntity> plist = (ArrayList<PromotionLimitEntity>) data;
            StringBuffer sbf = new StringBuffer();
            int count = 0;
            for (PromotionLimitEntity limit : plist) {
                if (limit.choosenum > 0) {
                    count += limit.choosenum;
                    sbf.append(limit.pname).append("    ").append("x").append(limit.choosenum).append
                            ("\n");
                }
            }
            // With a count of 0 the text is empty and any earlier privilegeGifts stays on the
            // current promotion. Only a non-empty choice replaces it.
            if (count > 0) {
                sbf.deleteCharAt(sbf.length() - 1);
                if (mCurrentPromotion != null) {
                    mCurrentPromotion.privilegeGifts = plist;
                }
            }
            mPrivilegeAdapter.updatePromotionText(shopConditionId, sbf.toString(), count);

        }
    }

    /**
     * Reads the freight from mTvFreightMoney, so that text must be set before the call. The
     * freight is skipped when the text is empty or parses below zero. For example, final "90",
     * total "100" and freight "8" show 98 and 108, and the discount is shown without change.
     */
    private void setBottomPaySummary(String disMoney, String finalMoney, String totalMoney) {
        // The freight is added to both the final and the total amount.
        String freightMoney = mTvFreightMoney.getText().toString();
        if (!TextUtils.isEmpty(freightMoney) && Double.parseDouble(AppUtil.formatNumber(freightMoney)) >= 0) {
            Double dFinalMoney = Double.parseDouble(AppUtil.formatNumber(finalMoney));
            Double dTotalMoney = Double.parseDouble(AppUtil.formatNumber(totalMoney));
            Double dFreightMoney = Double.parseDouble(AppUtil.formatNumber(freightMoney));
            // Only the local parameters change, while the fields keep their freight-free values.
            finalMoney = "" + (dFinalMoney + dFreightMoney);
            totalMoney = "" + (dTotalMoney + dFreightMoney);
        }
        mTvDiscountMoney.setText("优惠：" + "\u00A5" + AppUtil.formatNumber(disMoney));
        mTvFinalMoney.setText("\u00A5" + AppUtil.formatNumber(finalMoney));
        mTvTotal.setText("合计：" + "\u00A5" + AppUtil.formatNumber(totalMoney));
    }

    @Override
    protected void onDestroy() {
        // Paired with register in onCreate so that no more events reach this screen after it is
        // destroyed.
        unregister(this);
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return 0;
    }
}
