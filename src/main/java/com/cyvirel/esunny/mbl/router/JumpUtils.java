/*
 * Routes navigation to pages by alias through a shared router. Every method takes a fresh builder
 * from PageRouterRqBuilder, sets an alias and, where given, a request code and parameter bundle.
 * It then passes the built request, with the caller's context, to
 * RootComponentJumping.INSTANCES.onJump. jumpWeb opens the web page with a URL made from a
 * configured host, and the last two methods target fixed aliases with no parameters.
 */
package com.cyvirel.esunny.mbl.router;

import android.content.Context;
import android.os.Bundle;

import com.cyvirel.baseframework.common.ApiConstants;
import com.cyvirel.baseframework.common.utils.network.NetWorkApiUntil;
import com.cyvirel.baseframework.network.api.interfaces.builder.IUrlBuilder;
import com.cyvirel.baseframework.router.model.PageRouterRequest;
import com.cyvirel.baseframework.router.utils.RootComponentJumping;
import com.calrezo.commonframework.common.base.WebActivity;

public class JumpUtils {

    private JumpUtils() {

    }

    /**
     * Same as the four-argument form, with request code -1 and no bundle.
     */
    public static void jump(Context context, String targetName) {
        jump(context, -1, targetName, null);
    }

    public static void jump(Context context, String targetName, Bundle bdl) {
        jump(context, -1, targetName, bdl);
    }

    /**
     * A new builder on each call keeps one jump's alias or bundle from reaching another.
     */
    public static void jump(Context context, int requestCode, String targetName, Bundle bdl){
        PageRouterRequest.Builder builder =  PageRouterRqBuilder.INSTANCE.getBuilder();
        PageRouterRequest request = builder.alias(targetName).requestCode(requestCode).paramBundle(bdl).build();
        RootComponentJumping.INSTANCES.onJump(context, request);
    }

    public static void jumpWeb(Context context, String curl) {
        IUrlBuilder urlBuilder = NetWorkApiUntil.instance.getNetWorkApi().getNetWorkApiBuilder().getUrlBuilder();
        String url = urlBuilder.getTargetHost(ApiConstants.HOST_WAP_KEY);
        Bundle bundle = new Bundle();
        // curl is appended unchanged, so it must carry its own separator: host H and curl "/p"
        // give "H/p".
        bundle.putString("url",url+curl);
        PageRouterRequest pageRouterRequest = PageRouterRqBuilder.INSTANCE.getBuilder().alias(WebActivity.class.getName()).paramBundle(bundle).build();
        RootComponentJumping.INSTANCES.onJump(context, pageRouterRequest);
    }

    public static void jumpPages(Context context) {
        PageRouterRequest pageRouterRequest = PageRouterRqBuilder.INSTANCE.getBuilder().alias("com.calrezo.sellermodule.shopsetting.shoplegalize.view.ui.ShopLegalizeActivity").build();
        RootComponentJumping.INSTANCES.onJump(context, pageRouterRequest);
    }

    public static void jumpLoginActivity(Context context) {
        PageRouterRequest request = PageRouterRqBuilder.INSTANCE.getBuilder().alias("com.calrezo.sellermodule.start.view.ui.EnterActivity").build();
        RootComponentJumping.INSTANCES.onJump(context, request);
    }

}
