/*
 * Lists the user's orders under five status tabs, each keyed by a code: WPA awaiting payment, WAU
 * awaiting acceptance, WSN awaiting receipt, CLO cancelled, and the empty string for all orders.
 * The current tab lives in the OrderListNewManger singleton, not in this activity. A tab tap goes
 * through selectIndex, which highlights the tab, stores its code and asks the presenter for page
 * 1. The presenter's answers return through updateOrderListData, which forwards them to the list
 * fragment, and through updateOrderCount, which fills the badges. A FreashOrderList event reloads
 * the stored tab. Registration with the event bus happens in initView and is undone in onDestroy.
 */
package com.cyvirel.esunny.mbl.order.view.activity;

import android.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.cyvirel.baseframework.mvp.interfaces.RequiresPresenter;
import com.cyvirel.esunny.mbl.R;
import com.cyvirel.esunny.mbl.common.base.BaseCloudActivity;
import com.cyvirel.esunny.mbl.common.base.vm.NormalToolBarViewModel;
import com.cyvirel.esunny.mbl.core.lib.eventbus.EventBus;
import com.cyvirel.esunny.mbl.databinding.ActivityOrderAllBinding;
import com.cyvirel.esunny.mbl.databinding.NewOrderListTitleBarBinding;
import com.cyvirel.esunny.mbl.order.entity.FreashOrderList;
import com.cyvirel.esunny.mbl.order.entity.OrderAllListVM;
import com.cyvirel.esunny.mbl.order.entity.OrderListAllEntity;
import com.cyvirel.esunny.mbl.order.interfaces.IOrderAllEventHandler;
import com.cyvirel.esunny.mbl.order.interfaces.IUIOrderAllView;
import com.cyvirel.esunny.mbl.order.presenter.OrderAllPresenter;
import com.cyvirel.esunny.mbl.order.utils.OrderListNewManger;
import com.cyvirel.esunny.mbl.order.view.fragment.OrderListAllFramgent;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 全部订单
 */
@RequiresPresenter(OrderAllPresenter.class)
public class OrderAllActivity extends BaseCloudActivity<OrderAllPresenter> implements IUIOrderAllView {

    private ActivityOrderAllBinding mBinding;
    private NewOrderListTitleBarBinding mTitleBarBinding;
    /**
     * Created with the activity and added once in initView, or replaced there by the instance the
     * fragment manager restored. List data reaches it only through updateOrderListData.
     */
    private OrderListAllFramgent mOrderListAllFramgent =new OrderListAllFramgent();

    /**
     * Each handler compares the tapped code with the stored tab, so tapping the tab already shown
     * sends no new request.
     */
    private IOrderAllEventHandler mIOrderAllEventHandler= new IOrderAllEventHandler() {
        //待付款
        @Override
        public void onTabClickObligation(View v) {
            if (!TextUtils.equals(OrderListNewManger.getInstance().getOrderTab(), "WPA")) {
                selectIndex("WPA");
            }
        }

        //待验收
        @Override
        public void onTabClickCheckPending(View v) {
            if (!TextUtils.equals(OrderListNewManger.getInstance().getOrderTab(), "WAU")) {
                selectIndex("WAU");
            }
        }

        //待收货
        @Override
        public void onTabClickReceiving(View v) {
            if (!TextUtils.equals(OrderListNewManger.getInstance().getOrderTab(), "WSN")) {
                selectIndex("WSN");
            }
        }

        //已取消
        @Override
        public void onTabClickOrderCancel(View v) {
            if (!TextUtils.equals(OrderListNewManger.getInstance().getOrderTab(), "CLO")) {
                selectIndex("CLO");
            }
        }

        //全部订单
        @Override
        public void onTabClickOrderAll(View v) {
            // The "all" tab is the empty code. Unlike the other handlers, it does nothing whenever
            // the stored tab is already empty.
            if (!TextUtils.equals(OrderListNewManger.getInstance().getOrderTab(), "")) {
                selectIndex("");
            }
        }
    };

    @Subscribe
    public void onEvent(FreashOrderList freashOrderList) {
        selectIndex(OrderListNewManger.getInstance().getOrderTab());
    }

    @Override
    public void initView(ViewDataBinding dataBinding) {
        showNormalView();
        // Registered here and unregistered in onDestroy. Without the unregister, the bus would
        // keep delivering events to a destroyed activity.
        EventBus.getDefault().register(this);
        mBinding = (ActivityOrderAllBinding) dataBinding;
        mBinding.setEventhandler(mIOrderAllEventHandler);
        // After a recreation the fragment manager may already hold a restored list fragment.
        // Reusing it avoids stacking a second fragment and keeps updateOrderListData pointed at
        // the fragment that is actually shown.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_order_list) instanceof OrderListAllFramgent) {
            mOrderListAllFramgent = (OrderListAllFramgent) getSupportFragmentManager().findFragmentById(R.id.fl_order_list);
        } else {
            // commitAllowingStateLoss lets the add go through even if instance state has already
            // been saved.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_order_list, mOrderListAllFramgent)
                    .commitAllowingStateLoss();
        }
    }


    @Override
    protected int getCustomToolBarLayout() {
        return R.layout.new_order_list_title_bar;
    }

    @Override
    protected <T extends ViewDataBinding> void setupToolbar(T toolbarBinding) {
        NormalToolBarViewModel normalToolBarViewModel = new NormalToolBarViewModel();
        normalToolBarViewModel.setTitle("全部订单");
        normalToolBarViewModel.setRightBottomVisiblity(View.GONE);
        mTitleBarBinding = (NewOrderListTitleBarBinding) toolbarBinding;
        mTitleBarBinding.setViewModel(normalToolBarViewModel);
        mTitleBarBinding.setEventHandler(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_all;
    }

    @Override
    public void selectIndex(String index) {

        if (TextUtils.equals(index, "WPA")) {//待付款
            selectTabChangeColor(index);
            reqData("WPA", 1);
        } else if (TextUtils.equals(index, "WAU")) {//待验收
            selectTabChangeColor(index);
            reqData("WAU", 1);
        } else if (TextUtils.equals(index, "WSN")) {//待收货
            selectTabChangeColor(index);
            reqData("WSN", 1);
        } else if (TextUtils.equals(index, "CLO")) {//已取消
            selectTabChangeColor(index);
            reqData("CLO", 1);
        } else {//全部
            selectTabChangeColor(index);
            reqData("", 1);
        }
    }

    /**
     * Exactly one of the five labels turns color_F23030 and the other four turn color_333333. The
     * normalized code is then written to the manager, so an unknown code is stored as "".
     */
    private void selectTabChangeColor(String index) {
        if (TextUtils.equals(index, "WPA")) {
            mBinding.tvOrderAllObligation.
                    setTextColor(getResources().getColor(R.color.color_F23030));
            mBinding.tvOrderAllCheckpending.
                    setTextColor(getResources().getColor(R.color.color_333333));
            mBinding.tvOrderAllReceiving.
                    setTextColor(getResources().getColor(R.color.color_333333));
            mBinding.tvOrderAllCancel.
                    setTextColor(getResources().getColor(R.color.color_333333));
            mBinding.tvOrderAllAll.
                    setTextColor(getResources().getColor(R.color.color_333333));
            OrderListNewManger.getInstance().setOrderTab("WPA");
        } else if (TextUtils.equals(index, "WAU")) {
            mBinding.tvOrderAllObligation.
                    setTextColor(getResources().getColor(R.color.color_333333));
            mBinding.tvOrderAllCheckpending.
                    setTextColor(getResources().getColor(R.color.color_F23030));
            mBinding.tvOrderAllReceiving.
                    setTextColor(getResources().getColor(R.color.color_333333));
            mBinding.tvOrderAllCancel.
                    setTextColor(getResources().getColor(R.color.color_333333));
            mBinding.tvOrderAllAll.
                    setTextColor(getResources().getColor(R.color.color_333333));
            OrderListNewManger.getInstance().setOrderTab("WAU");

        } else if (TextUtils.equals(index, "WSN")) {
            mBinding.tvOrderAllObligation.
                    setTextColor(getResources().getColor(R.color.color_333333));
            mBinding.tvOrderAllCheckpending.
                    setTextColor(getResources().getColor(R.color.color_333333));
            mBinding.tvOrderAllReceiving.
                    setTextColor(getResources().getColor(R.color.color_F23030));
            mBinding.tvOrderAllCancel.
                    setTextColor(getResources().getColor(R.color.color_333333));
            mBinding.tvOrderAllAll.
                    setTextColor(getResources().getColor(R.color.color_333333));
            OrderListNewManger.getInstance().setOrderTab("WSN");

        } else if (TextUtils.equals(index, "CLO")) {
            mBinding.tvOrderAllObligation.
                    setTextColor(getResources().getColor(R.color.color_333333));
            mBinding.tvOrderAllCheckpending.
                    setTextColor(getResources().getColor(R.color.color_333333));
            mBinding.tvOrderAllReceiving.
                    setTextColor(getResources().getColor(R.color.color_333333));
            mBinding.tvOrderAllCancel.
                    setTextColor(getResources().getColor(R.color.color_F23030));
            mBinding.tvOrderAllAll.
                    setTextColor(getResources().getColor(R.color.color_333333));
            OrderListNewManger.getInstance().setOrderTab("CLO");

        } else {
            mBinding.tvOrderAllObligation.
                    setTextColor(getResources().getColor(R.color.color_333333));
            mBinding.tvOrderAllCheckpending.
                    setTextColor(getResources().getColor(R.color.color_333333));
            mBinding.tvOrderAllReceiving.
                    setTextColor(getResources().getColor(R.color.color_333333));
            mBinding.tvOrderAllCancel.
                    setTextColor(getResources().getColor(R.color.color_333333));
            mBinding.tvOrderAllAll.
                    setTextColor(getResources().getColor(R.color.color_F23030));
            OrderListNewManger.getInstance().setOrderTab("");
        }
    }

    //更新订单列表
    @Override
    public void updateOrderListData(List<OrderAllListVM> itemViewModels,int currentPage,int totalNum) {
        // The data is handed to the fragment unchanged, together with the page number and total
        // count.
        mOrderListAllFramgent.bindData(itemViewModels,currentPage,totalNum);
    }

    //更新顶部统计
    @Override
    public void updateOrderCount(OrderListAllEntity.OrderstatuscountBean body) {

        // A null body leaves the badges as they were. Only the three pending statuses have badges;
        // cancelled and all have none.
        if (body!= null) {
            //待付款
            setCartCnt(mBinding.tvObligationTips, body.getWpaCount());
            //待验收
            setCartCnt(mBinding.tvCheckpendingTips, body.getWauCount());
            //待收货
            setCartCnt(mBinding.tvReceivingTips, body.getWsnCount());
        }
    }

    /**
     * Shows a count badge. For example, 150 shows "99+" on the wider background, 5 shows "5", and
     * 0 sets the text "0" but hides the view, as does any negative count.
     */
    public void setCartCnt(TextView textView, int iCnt) {

        if (iCnt > 99) {
            textView.setText("99+");
            textView.setBackgroundResource(R.drawable.icon_bottom_tips_more);
        } else {
            textView.setText(String.valueOf(iCnt));
            textView.setBackgroundResource(R.drawable.icon_bottom_tips);
        }

        textView.setVisibility(iCnt > 0 ? View.VISIBLE : View.GONE);
    }

    public void reqData(String orderType, int currentPage) {
        try {
            // Page 0 is treated as page 1. Other values, including negatives, are passed through
            // unchanged.
            if (currentPage == 0) {
                currentPage = 1;
            }
            getPresenter().requestOrderList(orderType, currentPage);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void finish() {
        // The manager is a singleton and outlives this activity, so it is reset whenever this
        // screen finishes.
        OrderListNewManger.getInstance().reset();
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
