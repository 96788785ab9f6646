/*
 * Opens app pages through the page router. Each method builds a PageRouterRequest from the shared
 * builder and hands it to RootComponentJumping. Pages are named by alias, and web pages are opened
 * by passing a full URL to WebActivity.
 */
package com.calrezo.sellermodule.common.utils;

import android.content.Context;
import android.os.Bundle;

import com.cyvirel.baseframework.common.ApiConstants;
import com.cyvirel.baseframework.common.utils.network.NetWorkApiUntil;
import com.cyvirel.baseframework.network.api.interfaces.builder.IUrlBuilder;
import com.cyvirel.baseframework.router.model.PageRouterRequest;
import com.cyvirel.baseframework.router.utils.RootComponentJumping;
import com.calrezo.commonframework.common.base.WebActivity;
import com.calrezo.sellermodule.router.utils.PageRouterRqBuilder;

public class JumpUtil {

    private JumpUtil() {

    }


    /**
     * 页面路由
     *
     * @param targetName
     */
    public static void jump(Context context, String targetName) {
        // Both shorter overloads pass requestCode -1; this one also passes a null bundle.
        jump(context, -1, targetName, null);
    }

    public static void jump(Context context,  String targetName, Bundle bundle) {
        jump(context, -1, targetName, bundle);
    }

    public static void jump(Context context, int requestCode, String targetName, Bundle bundle) {
        PageRouterRequest.Builder builder = PageRouterRqBuilder.INSTANCE.getBuilder();
        // The alias is the target name as given, and the request code and bundle travel with it
        // unchanged.
        PageRouterRequest build = builder.alias(targetName).requestCode(requestCode).paramBundle(bundle).build();
        (RootComponentJumping.INSTANCES).onJump(context, build);
    }


    /**
     * 页面跳转wap
     *
     * @param pageUrl  wap 非全路径
     */
    public static void jumpWeb(Context context, String pageUrl) {
        IUrlBuilder urlBuilder = NetWorkApiUntil.instance.getNetWorkApi().getNetWorkApiBuilder().getUrlBuilder();
        // The wap host is looked up from the network layer's URL builder under HOST_WAP_KEY and
        // joined to pageUrl with no separator, so pageUrl must supply any slash between them.
        String hostWap = urlBuilder.getTargetHost(ApiConstants.HOST_WAP_KEY);
        Bundle bundle = new Bundle();
        bundle.putString("url", hostWap + pageUrl);
        // WebActivity's class name is the alias, and WebActivity receives the full address under
        // the "url" key.
        PageRouterRequest pageRouterRequest = PageRouterRqBuilder.INSTANCE.getBuilder().alias(WebActivity.class.getName()).paramBundle(bundle).build();
        (RootComponentJumping.INSTANCES).onJump(context, pageRouterRequest);
    }
}
