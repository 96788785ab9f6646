/*
 * Exchanges a login token for an access token and, on success, routes to a web screen that
 * receives that access token. getInstance lazily creates one shared LoginControl. getAccessToken
 * posts the token and source to the HTTP service and passes the response through two transformers.
 * It then either builds a routing request toward the web screen or reports the failure to the
 * given LoginInterface.
 */
package com.cyvirel.esunny.mbl.Login;

import android.app.Activity;
import android.os.Bundle;

import com.cyvirel.baseframework.router.model.PageRouterRequest;
import com.cyvirel.baseframework.router.utils.RootComponentJumping;
import com.cyvirel.esunny.mbl.Login.interfacce.LoginInterface;
import com.cyvirel.esunny.mbl.common.base.transformer.DefaultCloudTransformer;
import com.cyvirel.esunny.mbl.core.net.AppAssembly;
import com.cyvirel.esunny.mbl.entity.LoginTokenEntity;
import com.cyvirel.esunny.mbl.http.RetrofitSingleton;
import com.cyvirel.esunny.mbl.http.rx.CloudCommonTransformer;
import com.cyvirel.esunny.mbl.http.rx.CloudDefaultSubscriber;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class LoginControl {

    private static LoginControl loginControl = null;

    private LoginControl() {
    }

    /**
     * synchronized makes concurrent first calls share a single instance, and the private
     * constructor leaves this method as the only way to get one.
     */
    public static synchronized LoginControl getInstance() {
        if (loginControl == null) {
            loginControl = new LoginControl();
        }
        return loginControl;
    }

    /**
     * 获取accessToken,跳转到H5，免登录
     */
    public void getAccessToken(final Activity activity, String token, String loginType, final LoginInterface loginInterface) {
        // The request carries the caller's token and loginType under the keys token and source.
        Map<String, String> mapp = new HashMap<>();
        mapp.put("token", token);
        mapp.put("source", loginType);
        RetrofitSingleton.getInstance()
                .getHttpApiService()
                .getAccessToken(mapp)
                .compose(new DefaultCloudTransformer<LoginTokenEntity>())
                .compose(new CloudCommonTransformer<LoginTokenEntity>())
                .subscribe(new CloudDefaultSubscriber<LoginTokenEntity>(null) {
                    @Override
                    public void onNext(LoginTokenEntity value) {
                        super.onNext(value);
                        //获取H5网址
                        String mUrl = new StringBuffer(AppAssembly.getH5Host())
                                .append("/#/plat").toString();

                        // The web screen receives source fixed at 0, not the loginType sent in the
                        // request, together with the access token taken from the response content.
                        Map<String, String> paramMap = new HashMap<>();
                        paramMap.put("source", "0");
                        paramMap.put("accessToken", value.getContent().getToken());

                        final String targetActivity = "com.calrezo.sellermodule.webcloude.WebCloudHomeActivity";
                        Bundle bundle = new Bundle();
                        bundle.putString("url", mUrl);
                        // The map is stored as a Serializable, and the cast succeeds because
                        // HashMap implements Serializable.
                        bundle.putSerializable("paramMap", (Serializable) paramMap);

                        PageRouterRequest.Builder builder = new PageRouterRequest.Builder();
                        PageRouterRequest pageRouterRequest = builder.alias(targetActivity).requestCode(-1)
                                .paramBundle(bundle).build();
                        pageRouterRequest.setScheme("EASA");
                        // Navigation starts from the activity passed into getAccessToken, and it
                        // runs only after the response has arrived.
                        RootComponentJumping.INSTANCES.onJump(activity, pageRouterRequest);

                    }

                    @Override
                    public void onError(int errCode, String error) {
                        super.onError(errCode, error);
                        // Only failures reach loginInterface, with the error code and message
                        // unchanged; success is signalled solely by the navigation above.
                        loginInterface.LoginFaild(errCode, error);
                    }
                });
    }
}
