/*
 * Starts the SDK login from a caller's Bundle and opens app pages. initView initialises
 * LocalInfoControlCenter and reads the "token" string. It then registers a new YSLoginCenter under
 * "ys" and asks YSSDKLoginCenter for that component with the token, passing success, failure and
 * cancel on to the caller's listener when it is non-null. jump(Context) starts LoginActivity
 * directly; the private overload builds a router request from an alias, request code and bundle
 * for RootComponentJumping.
 */
package com.cyvirel.esunny.mbl.esunnysdk.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.cyvirel.baseframework.router.model.PageRouterRequest;
import com.cyvirel.baseframework.router.utils.RootComponentJumping;
import com.cyvirel.esunny.mbl.esunnysdk.request.YSSDKLoginCenter;
import com.cyvirel.esunny.mbl.esunnysdk.view.EsunnySDK;
import com.cyvirel.esunny.mbl.router.PageRouterRqBuilder;
import com.cyvirel.esunny.mbl.ui.activity.login.LoginActivity;
import com.cyvirel.esunny.mbl.user.YSLoginCenter;
import com.calrezo.commonframework.common.base.user.LocalInfoControlCenter;
import com.calrezo.commonframework.login.OnLoginFinishListener;

public class EsunnyJumpUtils {

    /**
     * @param context 直接跳转到登录页
     */
    public static void jump(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    private static void jump(Context context, int requestCode, String redirectName, Bundle bundle) {
        PageRouterRequest.Builder builder = PageRouterRqBuilder.INSTANCE.getBuilder();
        PageRouterRequest request = builder.alias(redirectName)
                .requestCode(requestCode)
                .paramBundle(bundle).build();
        RootComponentJumping.INSTANCES.onJump(context, request);
    }


    public static void initView(final Context context, Bundle bundle , final EsunnySDK.OnLoginEsunnyListener onOnLoginEsunnyListener) {
        // A null bundle only logs and returns, so a caller already told onLoginStart gets no
        // further callback.
        if (bundle == null) {
            Log.e("EsunnySDK","bundle不能为空");
            return;
        }

        LocalInfoControlCenter.INSTANCES.init(context);
        // A missing key gives null, which is passed on as the access token.
        String token = bundle.getString("token");

        // Each call replaces the earlier "ys" handler with a new instance, since the map holds one
        // handler per name.
        YSSDKLoginCenter.getInstance().register("ys", new YSLoginCenter());

        YSSDKLoginCenter.getInstance().requestComponentWithLogin(context, token, "ys", new OnLoginFinishListener() {
            @Override
            public void onLoginSuccess() {
                if (onOnLoginEsunnyListener != null) {
                    onOnLoginEsunnyListener.onLoginSuccess();
                }
            }

            @Override
            public void onLoginFailed() {
                if (onOnLoginEsunnyListener != null) {
                    onOnLoginEsunnyListener.onLoginFailed();
                }
            }

            @Override
            public void onLoginCancel() {
                if (onOnLoginEsunnyListener != null) {
                    onOnLoginEsunnyListener.onLoginCancel();
                }
            }
        });

    }

}
