/*
 * Shows the signed-in user's profile page (phone, company name, verification state and badges
 * counting orders per status) and opens the matching screen for each tapped entry. All user data
 * is read from and written back to the login record in mConfigDao: onEvent and the customer-switch
 * callback write it, while initUI and onResume read it. Calls run in order: onCreate registers
 * with EventBus, getContentView inflates the page, initUI fills it once the activity exists,
 * onResume refreshes status and counts on every return, and onDestroy unregisters.
 */
package com.cyvirel.esunny.mbl.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyvirel.baseframework.common.view.MyToast;
import com.cyvirel.esunny.mbl.R;
import com.cyvirel.esunny.mbl.controller.LoginController;
import com.cyvirel.esunny.mbl.controller.me.MeBalanceController;
import com.cyvirel.esunny.mbl.core.callback.SimpleCallback;
import com.cyvirel.esunny.mbl.entity.DeptSelectEntity;
import com.cyvirel.esunny.mbl.entity.LoginEntity;
import com.cyvirel.esunny.mbl.entity.me.OrderNumEntity;
import com.cyvirel.esunny.mbl.main.activity.MyCollectionActivity;
import com.cyvirel.esunny.mbl.main.activity.SalesMainListActivity;
import com.cyvirel.esunny.mbl.order.view.activity.OrderAllActivity;
import com.cyvirel.esunny.mbl.router.JumpUtils;
import com.cyvirel.esunny.mbl.ui.activity.MainActivity;
import com.cyvirel.esunny.mbl.ui.activity.login.LoginActivity;
import com.cyvirel.esunny.mbl.ui.activity.me.MyBalanceActivity;
import com.cyvirel.esunny.mbl.ui.activity.me.PurchaseReportActivity;
import com.cyvirel.esunny.mbl.ui.activity.nearby.NearbyShopActivity;
import com.cyvirel.esunny.mbl.ui.activity.order.AddressListActivity;
import com.cyvirel.esunny.mbl.ui.activity.ret.RetTabActivity;
import com.cyvirel.esunny.mbl.ui.event.CartEvent;
import com.cyvirel.esunny.mbl.util.ToastUtil;
import com.calrezo.commonframework.common.RefreshMeIdentifyEntity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 我的
 */

public class MeFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    /**
     * Views below are bound by id through MeFragment_ViewBinding; mTvWso is bound to order_wsn and
     * mTvWsn to order_clo.
     */
    @BindView(R.id.mtel)
    TextView mTvMtel;

    @BindView(R.id.cname)
    TextView mTvCanme;

    @BindView(R.id.tv_my_balance)
    TextView mTvBalance;

    //待提货
    @BindView(R.id.order_wpa)
    TextView mTvWpa;
    //待出库
    @BindView(R.id.order_wau)
    TextView mTvWau;
    //已出货
    @BindView(R.id.order_wsn)
    TextView mTvWso;
    //已完成
    @BindView(R.id.order_clo)
    TextView mTvWsn;

    @BindView(R.id.authroized_state)
    TextView mTvAuthroizedState;

    /**
     * Count badges; reqOrderNum fills the wpa, wau and wsn badges through setRedNum.
     */
    @BindView(R.id.tv_cart_wpa_tips)//待提货
            TextView mTvCartWpaTips;

    @BindView(R.id.tv_cart_wau_tips)//待出库
            TextView mTvCartWauTips;

    @BindView(R.id.tv_cart_wsn_tips)//已出货
            TextView mTvCartWsnTips;

    @BindView(R.id.tv_cart_clo_tips)//已完成
            TextView mTvCartCloTips;

    /**
     * Shown only when isUserAuthroized is true; initUI shows or hides it together with
     * addressLine.
     */
    @BindView(R.id.my_address) //收货地址
            LinearLayout mAddressLayout;

    @BindView(R.id.addressLine) //收货地址分割线
            View addressLine;

    /**
     * The page's view is inflated from fragment_me in getContentView; this method returns 0.
     */
    @Override
    protected int getLayoutID() {
        return 0;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so onEvent receives RefreshMeIdentifyEntity
        // posts for the whole fragment lifetime, even while the view is hidden.
        EventBus.getDefault().register(this);
    }

    @Override
    protected View getContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_me, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs after the bound views exist and reads the saved login record, so that record must
        // already be stored.
        initUI();

        initListener();
    }

    @Override
    public void initView(View view) {
    }

    private void initUI() {

        LoginEntity user = mConfigDao.getLoginInfo();

        mTvMtel.setText(user.mtel);

        // When isUserAuthroized is true the record must carry a selected department with a
        // selected customer, because cname is read through user.selDept.selEabac with no null
        // checks.
        if (isUserAuthroized) {
            mTvCanme.setText(user.selDept.selEabac.cname);
        } else {
            mTvCanme.setText("未认证用户");
        }

        // For unverified users the address row and its divider are set to GONE, so they take no
        // layout space.
        if (isUserAuthroized) {
            mAddressLayout.setVisibility(View.VISIBLE);
            addressLine.setVisibility(View.VISIBLE);
        } else {
            mAddressLayout.setVisibility(View.GONE);
            addressLine.setVisibility(View.GONE);
        }

    }

    private void initListener() {

    }

    @OnClick(R.id.order_return)
    public void onClickReturn() {
        startAnimActivity(RetTabActivity.class);
    }

    //订单详情：//全部订单/待提货/待出库/已出货/已完成
    @OnClick({
            R.id.my_order, R.id.order_wpa_layout, R.id.order_wau_layout,
            R.id.order_wsn_layout, R.id.order_clo_layout, R.id.order_return_layout})
    public void onClickOrder(View view) {

        // The tapped layout's tag, if present, names the order filter sent as order_type; with no
        // tag the extra is null, and a tag that is not a String makes the cast throw
        // ClassCastException.
        String orderType = null;
        if (view.getTag() != null) {
            orderType = (String) view.getTag();
        }
        startAnimActivity(new Intent(getActivity(), OrderAllActivity.class).putExtra("order_type", orderType));

    }

    /**
     * 客户认证跳转
     */
    @OnClick({R.id.authroized_layout})
    public void onAuthorizedClick() {

        JumpUtils.jumpPages(getActivity());
    }

    @Subscribe
    public void onEvent(RefreshMeIdentifyEntity refreshMeIdentifyEntity) {
        // Any non-null event marks the stored record with auditStatus "1" and saves it. The label
        // is not changed here; the next onResume shows "1" as 审核中 (under review).
        if (refreshMeIdentifyEntity != null) {
            LoginEntity entity = mConfigDao.getLoginInfo();
            entity.auditStatus = "1";

            mConfigDao.setLoginInfo(entity);
        }
    }

    @OnClick(R.id.iv_setting)
    public void onClickSetting() {
        final LoginEntity entity = mConfigDao.getLoginInfo();

        // Accounts limited to one department and one customer have nothing to switch to, so only a
        // toast is shown. Otherwise LoginActivity opens with the login_jump_flag_key extra.
        if (entity.isSingleDeptAndSingleEabaC()) {
            ToastUtil.showLongToast(getActivity(), "单平台单客户不能切换");
        } else {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            intent.putExtra("login_jump_flag_key", "login_jump_flag_value");
            startActivity(intent);
        }

    }

    /**
     * Sends a department/customer choice to the server and, on success, makes it the active
     * selection. Both ids are sent as strings: deptId 12 and cno 34 become "12" and "34". Every
     * path in the callback first hides the loading dialog shown before the request.
     */
    private void reqCommitDeptId(final LoginEntity.PDept pdept, final LoginEntity.PDept.EabaC eabac) {
        int deptid = pdept.deptId;

        showLoadingDialog(null);

        String buyerlogin = deptid + "";
        String buyerlogin2 = eabac.cno + "";

        final LoginController controller = new LoginController();
        controller.reqCommitDeptId(buyerlogin, buyerlogin2, new SimpleCallback() {
            @Override
            public void onCallback(Object data) {
                hideLoadingDialog();
                // A null result means a network or server failure. An expired session is checked
                // before the status code, so its own error message is the one shown.
                if (data == null) {
                    showDialog("网络或服务器异常");
                } else {

                    final DeptSelectEntity entity = (DeptSelectEntity) data;

                    if (isCookieInvalid(entity)) {
                        showDialog(entity.getErrorMsg());
                    } else {
                        if ("0".equals(entity.status)) {
                            // The customer is set on pdept before pdept becomes user.selDept, so
                            // initUI's read of selDept.selEabac.cname gets the new customer; the
                            // area fields come from the server reply.
                            LoginEntity user = mConfigDao.getLoginInfo();
                            pdept.selEabac = eabac;
                            user.selDept = pdept;
                            user.areaId = entity.areaId;
                            user.areaName = entity.areaName;

                            mConfigDao.setLoginInfo(user);

                            // CLEAR_TOP with SINGLE_TOP brings back the existing MainActivity
                            // instead of stacking a new one, and the action string marks the entry
                            // as coming from a department change.
                            startAnimActivity(new Intent(getActivity(), MainActivity.class).setAction("action_to_main_activity_from_setting_change_dept")
                                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));

                            //发送事件,刷新购物车数量
                            post(new CartEvent());
                        } else {
                            showDialog(entity.getErrorMsg());
                        }
                    }
                }
            }
        });

    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    @OnClick(R.id.layout_my_balance)
    public void onClickBalance() {
        startAnimActivity(MyBalanceActivity.class);
    }

    @OnClick(R.id.my_collect)
    public void onClickMyProduct() {
        startAnimActivity(MyCollectionActivity.class);
    }

    @OnClick(R.id.my_address)
    public void onClickAddress() {
        startAnimActivity(
                new Intent(getContext(), AddressListActivity.class)
                        .putExtra("entrance_tag", true)
        );
    }

    @OnClick(R.id.purchase_report)
    public void onClickPurchaseReport() {
        startAnimActivity(PurchaseReportActivity.class);
    }

    @OnClick(R.id.near_shop)
    public void onClickNearShop() {
        startAnimActivity(NearbyShopActivity.class);
    }

    /**
     * 点击销售人员电话
     */
    @OnClick(R.id.hot_tel)
    public void onClickTel() {
        startAnimActivity(SalesMainListActivity.class);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Read again on each resume so a status saved by onEvent shows up. Empty or null means 未认证
        // (not verified), "1" under review, "2" verified, "3" rejected; any other value leaves the
        // label unchanged.
        if (TextUtils.isEmpty(mConfigDao.getLoginInfo().auditStatus)) {
            mTvAuthroizedState.setText("未认证");
        } else if (mConfigDao.getLoginInfo().auditStatus.equals("1")) {
            mTvAuthroizedState.setText("审核中");
        } else if (mConfigDao.getLoginInfo().auditStatus.equals("2")) {
            mTvAuthroizedState.setText("已认证");
        } else if (mConfigDao.getLoginInfo().auditStatus.equals("3")) {
            mTvAuthroizedState.setText("未通过");
        }

        // Each return to this page sends a new request and shows the loading dialog.
        reqOrderNum();
    }

    /**
     * 获取订单数量
     */
    private void reqOrderNum() {

        showLoadingDialog(null);

        MeBalanceController meBalanceController = new MeBalanceController();

        meBalanceController.reqOrderNum(new SimpleCallback() {
            @Override
            public void onCallback(Object data) {
                hideLoadingDialog();
                if (data == null) {
                    showDialog("网络或服务器异常");
                } else {

                    OrderNumEntity entity = (OrderNumEntity) data;

                    // Only status "0" carries counts; any other reply shows the server's errorMsg
                    // as a toast rather than a dialog.
                    if ("0".equals(entity.status)) {

                        setRedNum(mTvCartWauTips, entity.orderstatuscount.wauCount);
                        setRedNum(mTvCartWpaTips, entity.orderstatuscount.wpaCount);
                        setRedNum(mTvCartWsnTips, entity.orderstatuscount.wsnCount);

                    } else {
                        MyToast.show(getActivity(), entity.errorMsg);
                    }

                }
            }
        });

    }

    /**
     * Shows a badge capped at two digits: 5 gives "5", 150 gives "99+", and 0 or a negative count
     * sets the view to GONE.
     */
    private void setRedNum(TextView textView, int count) {
        String tvCartText = "";
        if (count > 0) {
            if (count > 99) {
                tvCartText = "99+";
            } else {
                tvCartText = "" + count;
            }

            textView.setVisibility(View.VISIBLE);
            textView.setText(tvCartText);

        } else {
            textView.setVisibility(View.GONE);
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this, EventBus would keep a reference to the destroyed fragment and go on
        // delivering events to it.
        EventBus.getDefault().unregister(this);
    }
}
