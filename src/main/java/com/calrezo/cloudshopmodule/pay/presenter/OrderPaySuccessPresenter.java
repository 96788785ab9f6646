/*
 * Navigation for the payment-success screen. One method opens MainCloudActivity with an empty
 * bundle. The other opens WebActivity at the WAP host's order page and passes a parameter map with
 * "#type" set to "status4" as a serializable extra. Both route through PageRouterRqBuilder and
 * RootComponentJumping, using the presenter's context.
 */
package com.calrezo.cloudshopmodule.pay.presenter;

import android.os.Bundle;

import com.cyvirel.baseframework.common.ApiConstants;
import com.cyvirel.baseframework.common.utils.network.NetWorkApiUntil;
import com.cyvirel.baseframework.mvp.presenter.Presenter;
import com.cyvirel.baseframework.network.api.interfaces.builder.IUrlBuilder;
import com.cyvirel.baseframework.router.model.PageRouterRequest;
import com.cyvirel.baseframework.router.utils.RootComponentJumping;
import com.calrezo.cloudshopmodule.main.view.activity.MainCloudActivity;
import com.calrezo.cloudshopmodule.pay.view.interfaces.OrderPaySuccessView;
import com.calrezo.cloudshopmodule.router.utils.PageRouterRqBuilder;
import com.calrezo.commonframework.common.base.WebActivity;

import java.util.HashMap;

public class OrderPaySuccessPresenter extends Presenter<OrderPaySuccessView>{
    public void forwardToMainCloudActivity() {
        Bundle bundle = new Bundle();
        PageRouterRequest request = PageRouterRqBuilder.INSTANCE.getBuilder()
                .paramBundle(bundle)
                .alias(MainCloudActivity.class.getName())
                .build();
        RootComponentJumping.INSTANCES.onJump(getContext(), request);
    }

    public void forwardToOrderDetailActivity(String mOrderSn) {
        IUrlBuilder urlBuilder = NetWorkApiUntil.instance.getNetWorkApi().getNetWorkApiBuilder().getUrlBuilder();
        String mHost = urlBuilder.getTargetHost(ApiConstants.HOST_WAP_KEY, -1);
        String url = "/yunshang/assets/pages/myOrder.html";
        HashMap<String , String> params = new HashMap<>();
        // Goes to WebActivity under the "paramMap" key as a serializable HashMap.
        params.put("#type", "status4");
        Bundle bundle = new Bundle();
        bundle.putString("url", mHost+url);
        bundle.putSerializable("paramMap", params);
        PageRouterRequest request = PageRouterRqBuilder.INSTANCE.getBuilder()
                .paramBundle(bundle)
                .alias(WebActivity.class.getName())
                .build();
        RootComponentJumping.INSTANCES.onJump(getContext(), request);
    }
}
