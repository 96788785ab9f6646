/*
 * Implements the shared login handler for the seller module as a singleton created on first use.
 * Login state is read from the token held in LocalInfoControlCenter, and a non-empty token means
 * logged in. Logout blanks that token and its stored copies, then restarts the app at the web
 * cloud login page. The three login overloads do nothing here.
 */
package com.calrezo.sellermodule.login;

import android.content.Intent;
import android.text.TextUtils;

import com.cyvirel.baseframework.common.ApiConstants;
import com.cyvirel.baseframework.common.utils.ActivityManager;
import com.cyvirel.baseframework.common.utils.SharePreferenceUtils;
import com.cyvirel.baseframework.common.utils.network.NetWorkApiUntil;
import com.cyvirel.baseframework.network.api.interfaces.builder.IUrlBuilder;
import com.calrezo.commonframework.common.base.user.LocalInfoControlCenter;
import com.calrezo.commonframework.common.http.UrlBuilder;
import com.calrezo.commonframework.common.updateManager.DialogShowControllerConstant;
import com.calrezo.commonframework.login.ILoginHandler;
import com.calrezo.commonframework.login.IOAuthFinishListener;
import com.calrezo.commonframework.login.OAuthToken;
import com.calrezo.sellermodule.webcloude.WebCloudHomeActivity;

import java.util.HashMap;

/**
 * description :用户登录中心二方库
 */
public class SellerLoginCenter implements ILoginHandler {

    /**
     * 检测是否登录
     *
     * @return true 已经登录 fasle未登录
     */
    @Override
    public boolean hasLogin() {
        // TextUtils.isEmpty treats a null token the same as an empty one, so both count as not
        // logged in.
        if (!TextUtils.isEmpty(LocalInfoControlCenter.INSTANCES.getToken())) {
            return true;
        }
        return false;
    }

    /**
     * 登录方法（空实现）
     */
    @Override
    public void login(OAuthToken oAuthToken, IOAuthFinishListener onOAuthFinishListener) {

    }

    /**
     * 登录方法（空实现）
     */
    @Override
    public void login(OAuthToken oAuthToken, HashMap<String, String> extra, IOAuthFinishListener onOAuthFinishListener) {

    }

    /**
     * 登录方法（空实现）
     */
    @Override
    public void login(OAuthToken oAuthToken, int sdkConfig, HashMap<String, String> extra, IOAuthFinishListener onOAuthFinishListener) {

    }

    /**
     * 退出登录方法
     */
    @Override
    public void logout() {
        //清空主动弹出的新版检测和活动弹窗记录
        DialogShowControllerConstant.reset();
        //清空缓存
        LocalInfoControlCenter.INSTANCES.setToken("");
        // The stored token copy is blanked as well as the in-memory one, so neither still holds
        // the old session value.
        SharePreferenceUtils.setValue(LocalInfoControlCenter.INSTANCES.getContext(), "token", "");
        //清空UD参数数据
        SharePreferenceUtils.setValue(LocalInfoControlCenter.INSTANCES.getContext(), "ud", "");

        // The login page host comes from the network builder, and the cast requires its URL
        // builder to be the UrlBuilder implementation, otherwise a ClassCastException is thrown.
        IUrlBuilder iUrlBuilder = NetWorkApiUntil.instance.getNetWorkApi().getNetWorkApiBuilder().getUrlBuilder();
        String cloudHost = ((UrlBuilder)iUrlBuilder).getTargetHost(ApiConstants.HOST_WAP_KEY,"component_cloud");
        Intent intent = new Intent(ActivityManager.INSTANCE.getCurrentActivity(),WebCloudHomeActivity.class);
        intent.putExtra("url",cloudHost+"/#/login");
        // NEW_TASK together with CLEAR_TASK removes every activity of the existing task, so the
        // user cannot go back to logged-in screens after logout.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        ActivityManager.INSTANCE.getCurrentActivity().startActivity(intent);
    }

    /**
     * 外部方法
     * 单例获取类
     */
    public static SellerLoginCenter getInstance() {
        // The holder class is initialised only on this first call, which the JVM does exactly
        // once, so every caller receives the same instance.
        return SellerLoginCenterHolder.center;
    }

    /**
     * 单例静态内部类
     */
    private static class SellerLoginCenterHolder {
        static SellerLoginCenter center = new SellerLoginCenter();
    }


}
