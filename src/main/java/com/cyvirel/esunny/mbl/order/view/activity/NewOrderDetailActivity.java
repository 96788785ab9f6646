/*
 * Shows one order's details. The order id and pay flag arrive in the launching intent, and the
 * order is looked up through NewOrderDetailPresenter. In onCreate, the base setup first runs
 * initView, which binds an empty entity and takes the presenter. Then loadOrderFromIntent starts
 * the search, and the presenter's result comes back through setOrderDetailEntity, which rebinds
 * the layout and fills the union and area package lists. The toolbar's right button ("buy again")
 * reorders the loaded order, and XLPay turns a payment response into a payment request for the
 * XLAPi library.
 */
package com.cyvirel.esunny.mbl.order.view.activity;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.cyvirel.baseframework.common.Platform;
import com.cyvirel.baseframework.mvp.interfaces.RequiresPresenter;
import com.cyvirel.esunny.mbl.R;
import com.cyvirel.esunny.mbl.common.base.BaseCloudActivity;
import com.cyvirel.esunny.mbl.common.base.vm.NormalToolBarEventHandler;
import com.cyvirel.esunny.mbl.common.base.vm.NormalToolBarViewModel;
import com.cyvirel.esunny.mbl.databinding.ActivityNewOrderComminBinding;
import com.cyvirel.esunny.mbl.databinding.NewOrderDetailTitleBarBinding;
import com.cyvirel.esunny.mbl.handler.order.viewobject.XLPayEntity;
import com.cyvirel.esunny.mbl.order.adapter.GoodsDetailBindingAdapter;
import com.cyvirel.esunny.mbl.order.entity.OrderDetialEntity;
import com.cyvirel.esunny.mbl.order.entity.PackageDetailObject;
import com.cyvirel.esunny.mbl.order.model.NewOrderDetialView;
import com.cyvirel.esunny.mbl.order.presenter.NewOrderDetailPresenter;

import yiyatong.com.xlianlibrary.XLManager.XLAPi;
import yiyatong.com.xlianlibrary.model.Order;

/**
 * 新的订单详情
 */
@RequiresPresenter(NewOrderDetailPresenter.class)
public class NewOrderDetailActivity extends BaseCloudActivity<NewOrderDetailPresenter> implements NewOrderDetialView,NormalToolBarEventHandler{

    /**
     * Assigned in initView. loadOrderFromIntent dereferences it right after super.onCreate, so the base
     * onCreate must already have called initView.
     */
    private NewOrderDetailPresenter newOrderDetailPresenter;
    private ActivityNewOrderComminBinding binding;
    private NewOrderDetailTitleBarBinding titleBarBinding;
    /**
     * Order id taken from the "order_id" extra; it is null if the extra is absent.
     */
    private String mOrderId;
    /**
     * Taken from the "is_Pay" extra, with false as the default, and copied onto every entity that
     * setOrderDetailEntity receives.
     */
    private boolean isPay;
    /**
     * Null until the presenter delivers the order; the buy-again button relies on that null to do
     * nothing early.
     */
    private OrderDetialEntity orderDetailEntity;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the binding and presenter set in initView already exist.
        loadOrderFromIntent();
    }

    private void loadOrderFromIntent(){
        mOrderId = getIntent().getStringExtra("order_id");
        isPay = getIntent().getBooleanExtra("is_Pay",false);
        newOrderDetailPresenter.mobileSmpOrderLineSearch(mOrderId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_order_commin;
    }

    @Override
    protected int getCustomToolBarLayout() {
        return R.layout.new_order_detail_title_bar;
    }


    @Override
    protected <T extends ViewDataBinding> void setupToolbar(T toolbarBinding) {
        NormalToolBarViewModel normalToolBarViewModel = new NormalToolBarViewModel();
        normalToolBarViewModel.setTitle("订单详情");
        normalToolBarViewModel.setRightBottomVisiblity(View.VISIBLE);
        normalToolBarViewModel.setRightContent("再次购买");
        titleBarBinding = (NewOrderDetailTitleBarBinding) toolbarBinding;
        titleBarBinding.setViewModel(normalToolBarViewModel);
        titleBarBinding.setEventHandler(this);
    }

    @Override
    public void onToolbarRightClick() {
        super.onToolbarRightClick();
        // A tap before the detail has loaded is ignored, because no order id is available to
        // repeat.
        if (orderDetailEntity!=null){
            newOrderDetailPresenter.orderAgain(orderDetailEntity.getSmpOrderid());
        }
    }

    @Override
    public void initView(ViewDataBinding dataBinding) {
        showNormalView();
        binding = (ActivityNewOrderComminBinding) dataBinding;
        newOrderDetailPresenter = getPresenter();
        binding.setPresenter(newOrderDetailPresenter);
        // Binds an empty entity so the layout's expressions have an object to read before the real
        // order arrives. This local value is not stored in the field.
        OrderDetialEntity orderDetailEntity = new OrderDetialEntity();
        binding.setEntity(orderDetailEntity);
    }

    @Override
    public void setOrderDetailEntity(OrderDetialEntity orderDetailEntity) {
        this.orderDetailEntity = orderDetailEntity;
        // The pay flag is set before binding so the layout sees it on the first rebind.
        orderDetailEntity.setIsPay(isPay);
        binding.setEntity(orderDetailEntity);
        // The section is shown only when the list is non-empty. A null or empty list leaves the
        // layout's own visibility unchanged.
        if (orderDetailEntity.getUnionSubOrders()!=null&&orderDetailEntity.getUnionSubOrders().size()>0){
            binding.wholePackageLayout.setVisibility(View.VISIBLE);
            // Vertical scrolling is turned off so this inner list lays out at full height and
            // moves with the page instead of scrolling on its own.
            binding.packageIconRecyclerView.setLayoutManager(new LinearLayoutManager(this){
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            PackageDetailObject entity = new PackageDetailObject();
            entity.setData(orderDetailEntity.getUnionSubOrders());
            // Both package sections mark their PackageDetailObject as an area list.
            entity.setIsArea(true);
            binding.packageIconRecyclerView.setAdapter(new GoodsDetailBindingAdapter(this, entity));
        }
        if (orderDetailEntity.getAreaSubOrders()!=null&&orderDetailEntity.getAreaSubOrders().size()>0){
            binding.areaPackageLayout.setVisibility(View.VISIBLE);
            binding.areaGoodsRecyclerView.setLayoutManager(new LinearLayoutManager(this){
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            PackageDetailObject entity = new PackageDetailObject();
            entity.setData(orderDetailEntity.getAreaSubOrders());
            entity.setIsArea(true);
            binding.areaGoodsRecyclerView.setAdapter(new GoodsDetailBindingAdapter(this, entity));
        }

    }

    @Override
    public void wxPay(String response) {

    }

    @Override
    public void XLPay(XLPayEntity response) {
        // Maps the response fields one to one: token becomes the access token, prepay id becomes
        // the trade id, plus the merchant number and mobile number. It also adds this app's
        // package name before sending the request.
        Order order = new Order();
        order.setAccessToken(response.getToken());
        order.setTradeId(response.getPrepayId());
        order.setMerNo(response.getMerchant_number());
        order.setUserName(response.getMobileNo());
        order.setPackageName(Platform.getPackageName(this));
        XLAPi.getInstance().sendXLPayReq(this, order);
    }
}
