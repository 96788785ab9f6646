/*
 * Drives the coupon status page: on attach it loads the shop, builds the two HTTP callback objects
 * around this presenter and asks the server for the store's coupon. Results come back through the
 * callback interface methods: onGetCouponInfo keeps the coupon and either shows it, when started,
 * or switches to the create page. Update and stop both work on that stored coupon, so they do
 * nothing until an answer has arrived. A stop answer comes back through onStopCashierSuccessful or
 * onStopCashierFail, and both post an index refresh event.
 */
package com.calrezo.sellermodule.poscashier.presenter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.cyvirel.baseframework.mvp.presenter.Presenter;
import com.cyvirel.baseframework.network.api.http.HttpConnection;
import com.cyvirel.baseframework.network.api.http.HttpRequestModel;
import com.cyvirel.baseframework.router.model.PageRouterRequest;
import com.cyvirel.baseframework.router.utils.RootComponentJumping;
import com.calrezo.commonframework.common.base.shop.ShopInfo;
import com.calrezo.commonframework.common.base.shop.ShopInfoUtils;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.poscashier.CashierDiscountCreateActivity;
import com.calrezo.sellermodule.poscashier.CashierDiscountUpdateActivity;
import com.calrezo.sellermodule.poscashier.PosCashierActivity;
import com.calrezo.sellermodule.poscashier.callback.RequestCouponInfoCb;
import com.calrezo.sellermodule.poscashier.callback.RequestCouponStopCb;
import com.calrezo.sellermodule.poscashier.constants.ConstantPosCashier;
import com.calrezo.sellermodule.poscashier.interfaces.ICashierDiscountStatusPresenterCb;
import com.calrezo.sellermodule.poscashier.model.CouponInfo;
import com.calrezo.sellermodule.poscashier.model.viewmodel.CouponInfoVm;
import com.calrezo.sellermodule.poscashier.view.IViewCashierDiscountStatus;
import com.calrezo.sellermodule.router.utils.PageRouterRqBuilder;
import com.calrezo.sellermodule.shopsetting.common.constant.RefreshCommand;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * IViewCashierDiscountStatus的Presenter
 */

public class CashierDiscountStatusPresenter extends Presenter<IViewCashierDiscountStatus> implements ICashierDiscountStatusPresenterCb {

    /**
     * Read once on attach; its shop id is sent as storeid with both the info and the stop request.
     */
    private ShopInfo mShopInfo;
    /**
     * Cached from getView on attach; the callback methods use this reference to update the page
     * and close it.
     */
    private IViewCashierDiscountStatus viewCashierDiscountStatus;

    /**
     * Null until the first coupon-info answer; onUpdateCashierDiscount and onStopCashierDiscount
     * return without acting while it is null.
     */
    private CouponInfo couponInfo;

    /**
     * Both are created on attach with this presenter passed in, so a new attach replaces the
     * earlier instances.
     */
    private RequestCouponInfoCb requestCouponInfoCb;
    private RequestCouponStopCb requestCouponStopCb;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onAttachView(IViewCashierDiscountStatus view) {

        mShopInfo = ShopInfoUtils.getShopInfo(getContext());
        viewCashierDiscountStatus = getView();

        requestCouponInfoCb = new RequestCouponInfoCb(this);
        requestCouponStopCb = new RequestCouponStopCb(this);

        // Runs last because the request reads mShopInfo and hands requestCouponInfoCb to the
        // connection, both set just above.
        requestCouponInfo();
    }

    private void requestCouponInfo() {
        String url = "/newportal/31/poscoupon/couponinfo.do";
        HttpRequestModel model = new HttpRequestModel(url);
        model.setRequestTag(url);
        HttpConnection connection = new HttpConnection(requestCouponInfoCb, model);
        Map<String, String> map = new HashMap<>();
        map.put("storeid", mShopInfo.getShopId());
        // The only parameter sent is the store id.
        connection.request(ConstantPosCashier.Cashier.Command.COUPON_INFO, 1, url, map);
    }

    /**
     * Opens the cashier page with no extras; the current coupon is not passed along.
     */
    public void onUseCashierDiscount() {
        PageRouterRequest request = PageRouterRqBuilder.INSTANCE.getBuilder()
                .alias(PosCashierActivity.class.getName())
                .build();

        RootComponentJumping.INSTANCES.onJump(getContext(),request);
    }

    public void onUpdateCashierDiscount() {
        // Before coupon info has loaded this does nothing. The whole CouponInfo travels serialized
        // under the key "couponInfo", the key CashierDiscountUpdatePresenter reads to enter edit
        // mode.
        if (couponInfo != null){
            Bundle bundle = new Bundle();
            bundle.putSerializable("couponInfo",couponInfo);

            PageRouterRequest request = PageRouterRqBuilder.INSTANCE.getBuilder()
                    .alias(CashierDiscountUpdateActivity.class.getName())
                    .paramBundle(bundle)
                    .build();

            RootComponentJumping.INSTANCES.onJump(getContext(),request);
        }
    }

    public void onStopCashierDiscount() {
        // Needs both shop and loaded coupon; otherwise no request is sent and no callback fires,
        // so the page gets no feedback.
        if (mShopInfo != null && couponInfo != null) {
            String url = "/newportal/31/poscoupon/couponstop.do";
            HttpRequestModel model = new HttpRequestModel(url);
            model.setRequestTag(url);
            HttpConnection connection = new HttpConnection(requestCouponStopCb, model);
            Map<String, String> map = new HashMap<>();
            map.put("storeid", mShopInfo.getShopId());
            // The coupon id comes from the last coupon-info answer, so the stop targets the coupon
            // this page was given.
            map.put("couponid",couponInfo.getCouponId());
            connection.request(ConstantPosCashier.Cashier.Command.COUPON_STOP, 1, url, map);
        }
    }

    /**
     * callback 回调
     * @param couponInfo
     */
    @Override
    public void onGetCouponInfo(CouponInfo couponInfo) {
        // Stored before branching, so even when the page switches away the presenter keeps the
        // latest answer.
        this.couponInfo = couponInfo;

        // Only the exact string "1" counts as started; TextUtils.equals returns false for a null
        // status, so "0", null or any other value leads to the create page. A null couponInfo
        // argument would throw at getStatus.
        if (TextUtils.equals(couponInfo.getStatus(),"1")){//优惠劵的已经开启了，直接显示已开启的界面
            viewCashierDiscountStatus.onUpdateCouponInfoForPage(CouponInfoVm.convertModel(couponInfo));
        }else{//未开启的直接过去create的界面
            PageRouterRequest request = PageRouterRqBuilder.INSTANCE.getBuilder()
                    .alias(CashierDiscountCreateActivity.class.getName())
                    .build();

            RootComponentJumping.INSTANCES.onJump(getContext(),request);
            //先去create再exit
            viewCashierDiscountStatus.onExit();
        }
    }

    @Override
    public void onStopCashierSuccessful() {
        // The refresh goes out before the page closes; a stop answer posts it whether it succeeded
        // or failed.
        EventBus.getDefault().post(new RefreshCommand.IndexRefresh());
        viewCashierDiscountStatus.showToast(R.string.successful_operation);
        // Here the page closes before the create page opens, the reverse of the order in
        // onGetCouponInfo; after a stop the user lands on creating a new coupon.
        viewCashierDiscountStatus.onExit();

        PageRouterRequest request = PageRouterRqBuilder.INSTANCE.getBuilder()
                .alias(CashierDiscountCreateActivity.class.getName())
                .build();

        RootComponentJumping.INSTANCES.onJump(getContext(),request);
    }

    @Override
    public void onStopCashierFail(String msg) {
        EventBus.getDefault().post(new RefreshCommand.IndexRefresh());
        // The page stays open and msg is passed to the view unchanged.
        viewCashierDiscountStatus.onStopCashierFail(msg);
    }
}
