/*
 * Opens a target page by alias through the root router component, passing along a request code and
 * a parameter bundle.
 */
package com.calrezo.cloudshopmodule.common.utils;

import android.content.Context;
import android.os.Bundle;

import com.cyvirel.baseframework.router.model.PageRouterRequest;
import com.cyvirel.baseframework.router.utils.RootComponentJumping;
import com.calrezo.cloudshopmodule.router.utils.PageRouterRqBuilder;

public class JumpUtil {

    public static void jump(Context context, int code, String targetName, Bundle bundle) {
        // The builder from the shared builder source combines the alias, request code and bundle
        // into one request.
        PageRouterRequest.Builder builder = PageRouterRqBuilder.INSTANCE.getBuilder();
        PageRouterRequest pageRouterRequest = builder.alias(targetName).requestCode(code).paramBundle(bundle).build();
        RootComponentJumping.INSTANCES.onJump(context, pageRouterRequest);
    }
}
