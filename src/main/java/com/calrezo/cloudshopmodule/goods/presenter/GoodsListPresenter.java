/*
 * Opens two screens through the page router: the shopping cart, chosen by its activity class name,
 * and a web activity for an orders page. The web address is built from the host the URL builder
 * holds under the WAP key. Neither method reads presenter state beyond the context.
 */
package com.calrezo.cloudshopmodule.goods.presenter;

import android.os.Bundle;

import com.cyvirel.baseframework.common.ApiConstants;
import com.cyvirel.baseframework.common.utils.network.NetWorkApiUntil;
import com.cyvirel.baseframework.mvp.presenter.Presenter;
import com.cyvirel.baseframework.network.api.interfaces.builder.IUrlBuilder;
import com.cyvirel.baseframework.router.model.PageRouterRequest;
import com.cyvirel.baseframework.router.utils.RootComponentJumping;
import com.calrezo.cloudshopmodule.router.utils.PageRouterRqBuilder;
import com.calrezo.cloudshopmodule.shopcart.viewui.activity.ShopCartActivity;
import com.calrezo.commonframework.common.base.WebActivity;

public class GoodsListPresenter extends Presenter {
    public void forwardToShoppingCartActivity() {
        PageRouterRequest request = PageRouterRqBuilder.INSTANCE.getBuilder().alias(ShopCartActivity.class.getName()).build();
        RootComponentJumping.INSTANCES.onJump(getContext(), request);
    }

    public void forwardToWebActivity() {
        IUrlBuilder urlBuilder = NetWorkApiUntil.instance.getNetWorkApi().getNetWorkApiBuilder().getUrlBuilder();
        // The host is joined to the path by plain concatenation, so a trailing slash on it gives a
        // double slash.
        String wapHost = urlBuilder.getTargetHost(ApiConstants.HOST_WAP_KEY, -1);
        String url = "/cloud-business/assets/pages/myOrder.html";
        Bundle bundle = new Bundle();
        // Puts the full address under the "url" key of the bundle sent with the router request.
        bundle.putString("url", wapHost + url);

        PageRouterRequest request = PageRouterRqBuilder.INSTANCE.getBuilder().paramBundle(bundle).alias(WebActivity.class.getName()).build();
        RootComponentJumping.INSTANCES.onJump(getContext(), request);
    }
}
