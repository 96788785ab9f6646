/*
 * Shows the single-product promotion list. It is reloaded in full on each pull-to-refresh and has
 * no paging. onRefresh asks the presenter for the data, and the presenter answers through
 * loadDataSuccess or loadDataError, which stop the refresh and hide the loading state. Adding to
 * the cart bypasses the presenter: the dialog's confirm button builds a ProductModel request
 * directly, shows loading while it runs, and on success posts the cart notifications on both event
 * buses.
 */
package com.cyvirel.esunny.mbl.product.view.fragment;

import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.cyvirel.baseframework.common.Platform;
import com.cyvirel.baseframework.common.ui.refreshview.listener.OnRefreshListener;
import com.cyvirel.baseframework.common.ui.widget.refreshView.XRecyclerView;
import com.cyvirel.baseframework.common.view.MyToast;
import com.cyvirel.baseframework.mvp.interfaces.RequiresPresenter;
import com.cyvirel.esunny.mbl.R;
import com.cyvirel.esunny.mbl.common.base.BaseCloudFragment;
import com.cyvirel.esunny.mbl.core.lib.eventbus.EventBus;
import com.cyvirel.esunny.mbl.databinding.SingleProductActivityBinding;
import com.cyvirel.esunny.mbl.http.rx.CloudCommonTransformer;
import com.cyvirel.esunny.mbl.http.rx.CloudDefaultSubscriber;
import com.cyvirel.esunny.mbl.model.ProductModel;
import com.cyvirel.esunny.mbl.newentity.Units;
import com.cyvirel.esunny.mbl.product.adapter.SingleProductActivityAdapter;
import com.cyvirel.esunny.mbl.product.entity.ShoppingDialogEntity;
import com.cyvirel.esunny.mbl.product.interfaces.IShoppingDialogInterface;
import com.cyvirel.esunny.mbl.product.interfaces.ISingleProductActivityView;
import com.cyvirel.esunny.mbl.product.interfaces.ISingleProductHandler;
import com.cyvirel.esunny.mbl.product.model.SingleProductModel;
import com.cyvirel.esunny.mbl.product.presenter.SingleProductActivityPresenter;
import com.cyvirel.esunny.mbl.product.view.weiget.ShoppingDialog;
import com.cyvirel.esunny.mbl.router.JumpUtils;
import com.cyvirel.esunny.mbl.ui.activity.product.h5_product.view.activity.WebProductDetailActivity;
import com.cyvirel.esunny.mbl.ui.event.CartEvent;
import com.calrezo.commonframework.handler.model.NotificationPostObserverParams;

import java.util.ArrayList;
import java.util.List;

@RequiresPresenter(value = SingleProductActivityPresenter.class)
public class SingleProductActivityFragment extends BaseCloudFragment<SingleProductActivityPresenter> implements
        ISingleProductActivityView, ISingleProductHandler, OnRefreshListener {
    private SingleProductActivityBinding mBinding;
    private XRecyclerView mRecyclerView;
    private SingleProductActivityAdapter mAdapter;

    /**
     * 初始化界面
     *
     * @param dataBinding 绑定view呢
     */
    @Override
    public void initView(ViewDataBinding dataBinding) {
        mBinding = (SingleProductActivityBinding) dataBinding;
        mAdapter = new SingleProductActivityAdapter(getActivity(), new ArrayList<>(), this);
        mRecyclerView = mBinding.lvProductList.getContentView();
        mBinding.lvProductList.setOnRefreshListener(this);
        mRecyclerView.setIsEnabled(false);
        mRecyclerView.setBackgroundColor(Color.parseColor("#F2F2F2"));
        // The last argument is 9.6dp converted to pixels for the current screen density.
        mRecyclerView.addItemDecoration(new MyItemDecoration(0, 0, 0, Platform.dip2px(getContext(), 9.6f)));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mAdapter);
        showNormalView();
    }

    @Override
    public int getViewId() {
        return R.layout.single_product_activity;
    }

    @Override
    public void identifyBtnOnClick() {
        JumpUtils.jumpPages(getActivity());
    }

    @Override
    public void addCartBtnOnClick(final SingleProductModel entity) {
        ShoppingDialogEntity tEntity = new ShoppingDialogEntity();
        tEntity.setImgurl(entity.getImgurl());
        // Both casts are guarded by instanceof, so a different List implementation leaves that
        // dialog field unset instead of throwing ClassCastException.
        if (entity.getAllPromotionVO() instanceof ArrayList) {
            tEntity.setPromotionlist((ArrayList) entity.getAllPromotionVO());
        }
        if (entity.getUnits() instanceof ArrayList) {
            tEntity.setUnits((ArrayList<Units>) entity.getUnits());
        }
        ShoppingDialog shoppingDialog = new ShoppingDialog(getActivity(), tEntity, new IShoppingDialogInterface() {
            @Override
            public void sureBtnClick(Units units, int count) {
                // A null or empty priceno marks a guide price only; a toast is shown and no
                // request is made.
                if (TextUtils.isEmpty(entity.getPriceno())) {
                    MyToast.show(getContext(), "该价格是指导价格，无法直接购买。如需购买请联系销售人员。");
                } else {
                    // The loading state is turned on before the request, and both onError and
                    // onNext turn it off again.
                    loading(true);
                    ProductModel productModel = new ProductModel();
                    // The unit code, priceno and price come from the unit chosen in the dialog,
                    // and the count is sent as a string; prodid, dpid, deptId and whs come from
                    // the product.
                    productModel.mobileCartAdd(entity.getProdid(), count + "", units.getUnit(),
                            entity.getDpid(), entity.getDeptId(), units.getPriceno(), units.getPrice(), entity.getWhs())
                            .compose(new CloudCommonTransformer<>(SingleProductActivityFragment.this))
                            .subscribe(new CloudDefaultSubscriber<Object>(SingleProductActivityFragment.this) {
                                @Override
                                public void onError(int code, String message) {
                                    // The base subscriber's handling runs first, then the server
                                    // message is shown as a toast.
                                    super.onError(code, message);
                                    SingleProductActivityFragment.this.showToast(message);
                                    SingleProductActivityFragment.this.loading(false);
                                }

                                @Override
                                public void onNext(Object value) {
                                    super.onNext(value);
                                    SingleProductActivityFragment.this.showToast("添加购物车成功");
                                    // On success the same two notifications as the search list's
                                    // freshaCar are posted, so cart listeners on either bus
                                    // update.
                                    EventBus.getDefault().post(new CartEvent());
                                    org.greenrobot.eventbus.EventBus.getDefault().post(
                                            new NotificationPostObserverParams("gobackcart", ""));
                                    SingleProductActivityFragment.this.loading(false);
                                }
                            });
                }
            }
        });
        shoppingDialog.show();
    }

    @Override
    public void goShopDetail(String dpid) {
        Bundle bundle = new Bundle();
        // Only dpid is put in the bundle, and the page is opened through JumpUtils by class name.
        bundle.putString("dpid", String.valueOf(dpid));
        JumpUtils.jump(getContext(), WebProductDetailActivity.class.getName(), bundle);
    }

    @Override
    public void loadDataSuccess(List<SingleProductModel> lists) {
        loading(false);
        // Null or empty data shows the empty text, but the list is still handed to the adapter.
        if (lists == null || lists.size() == 0) {
            mBinding.tvEmptypage.setVisibility(View.VISIBLE);
        } else {
            mBinding.tvEmptypage.setVisibility(View.GONE);
        }
        mAdapter.setList(lists);
        mBinding.lvProductList.refreshComplete();
    }

    @Override
    public void loadDataError() {
        mBinding.lvProductList.refreshComplete();
        loading(false);
        // On failure the empty text is shown while the adapter keeps whatever rows it had.
        mBinding.tvEmptypage.setVisibility(View.VISIBLE);
    }

    @Override
    public void beginRefresh() {
        mBinding.lvProductList.beginRefresh(true);
    }

    @Override
    public void onRefresh() {
        // Every pull asks for the whole promotion list again.
        getPresenter().getSinlgeProductSalePromotion();
    }


}
