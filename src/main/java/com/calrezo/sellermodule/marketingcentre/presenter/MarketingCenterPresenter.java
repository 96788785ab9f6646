/*
 * Turns marketing-centre clicks into page navigation. The cashier-discount click builds a router
 * request whose alias is PosCashierActivity's class name, then jumps to that page from the current
 * Activity.
 */
package com.calrezo.sellermodule.marketingcentre.presenter;

import android.app.Activity;
import android.os.Bundle;

import com.cyvirel.baseframework.mvp.presenter.Presenter;
import com.cyvirel.baseframework.router.model.PageRouterRequest;
import com.cyvirel.baseframework.router.utils.RootComponentJumping;
import com.calrezo.sellermodule.marketingcentre.view.IMarketingCenterView;
import com.calrezo.sellermodule.poscashier.PosCashierActivity;
import com.calrezo.sellermodule.router.utils.PageRouterRqBuilder;

public class MarketingCenterPresenter extends Presenter<IMarketingCenterView> {

    Activity activity;
    public void onCashierDiscountClick() {
        // getContext() is cast to Activity, so the cast throws ClassCastException unless the bound
        // view's context is an Activity.
        activity = (Activity) getContext();
        Bundle bundle = new Bundle();
        PageRouterRequest.Builder builder = PageRouterRqBuilder.INSTANCE.getBuilder();
        // The alias is the fully qualified class name, for example
        // com.calrezo.sellermodule.poscashier.PosCashierActivity.
        PageRouterRequest uriRouterRequestInfo = builder.alias(PosCashierActivity.class.getName()).build();
        RootComponentJumping.INSTANCES.onJump(activity,uriRouterRequestInfo);
    }

    public void onCouponClick() {

    }
}
