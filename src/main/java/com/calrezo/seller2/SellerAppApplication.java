/*
 * Sets up the process at startup: it records itself as the shared instance, installs MultiDex,
 * then runs onCreate in a fixed order. That order is environment and local info, WeChat API,
 * routing and services, activity tracking, networking, Baidu map SDK, console, crash reporting and
 * finally login providers. The networking step builds one INetWorkAPI with URL and header
 * builders, two request interceptors and a response filter, and stores it in NetWorkApiUntil for
 * the rest of the app. Activity callbacks keep ActivityManager pointed at the most recently
 * created or resumed activity.
 */
package com.calrezo.seller2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.multidex.MultiDex;
import android.util.Log;

import com.baidu.mapapi.SDKInitializer;
import com.cyvirel.baseframework.common.utils.ActivityManager;
import com.cyvirel.baseframework.common.utils.network.NetWorkApiUntil;
import com.cyvirel.baseframework.network.api.factory.NetWorkApiFactory;
import com.cyvirel.baseframework.network.api.interfaces.INetWorkAPI;
import com.cyvirel.baseframework.network.api.interfaces.filter.ResponseFilter;
import com.cyvirel.baseframework.network.api.interfaces.interceptor.RequestInterceptor;
import com.cyvirel.esunny.mbl.user.YSLoginCenter;
import com.calrezo.cloudshopmodule.common.http.api.CloudApiConstant;
import com.calrezo.cloudshopmodule.push.CloudShopPushMsgForwardBuilder;
import com.calrezo.cloudshopmodule.router.common.CloudShopSubRouter;
import com.calrezo.cloudshopmodule.router.utils.ComponentsCloudShopManageCenter;
import com.calrezo.commonframework.common.base.user.LocalInfoControlCenter;
import com.calrezo.commonframework.common.externalimplementation.CommonImplControlCenter;
import com.calrezo.commonframework.common.http.ErrorCodeHandler;
import com.calrezo.commonframework.common.http.HeaderBuilder;
import com.calrezo.commonframework.common.http.SellerAppConstants;
import com.calrezo.commonframework.common.http.UrlBuilder;
import com.calrezo.commonframework.common.http.filter.HeaderStateFilter;
import com.calrezo.commonframework.common.http.interceptor.LoginRequestInterceptor;
import com.calrezo.commonframework.common.http.interceptor.NetWorkStateRequestInterceptor;
import com.calrezo.commonframework.common.utils.CrashReportUtil;
import com.calrezo.commonframework.login.LoginCenter;
import com.calrezo.sellermodule.common.console.utils.ConsoleUtil;
import com.calrezo.sellermodule.common.data.BatchGoodsUtils;
import com.calrezo.sellermodule.login.SellerLoginCenter;
import com.calrezo.sellermodule.push.SellerComForwardBuilder;
import com.calrezo.sellermodule.router.ComponentsManageService;
import com.calrezo.sellermodule.router.common.SellerSubRouter;
import com.calrezo.sellermodule.router.utils.ComponentsSellerManageCenter;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class SellerAppApplication extends Application {


    /**
     * Holds the running Application; volatile so the double-checked read in getInstance sees a
     * fully assigned reference from any thread.
     */
    private static volatile SellerAppApplication instance = null;

    /**
     * Process-wide static token, read through getToken.
     */
    public static String token;

    public static String getToken() {
        return token;
    }

    /**
     * Normally returns the object assigned in attachBaseContext. Only if called before that does
     * it construct a new instance under the class lock.
     */
    public static SellerAppApplication getInstance() {
        if (instance == null){
            synchronized (SellerAppApplication.class){
                if (instance == null){
                    instance = new SellerAppApplication();
                }
            }
        }
        return instance;
    }

    /**
     * Static WeChat API handle created in onCreate; it is null until onCreate has run.
     */
    public static IWXAPI iwxapi;
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // The instance is assigned here, before onCreate, so code running during startup can
        // already reach it through getInstance.
        instance = this;
        //初始化分包
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The environment is handed to LocalInfoControlCenter before its init call on the next
        // lines.
        int env = 2;
        LocalInfoControlCenter.INSTANCES.setEnv(env);
        Log.e("SellerAppCation","SellerAppCation onCreate----------------------------");

        LocalInfoControlCenter.INSTANCES.init(this);

        // The third argument of WXAPIFactory.createWXAPI enables signature checking for the given
        // app id.
        iwxapi = WXAPIFactory.createWXAPI(this,"YOUR_WECHAT_APP_ID",true);

        // Runs router, lifecycle, network, map and push setup before the console and crash
        // reporting below.
        initSdk();
        ConsoleUtil.INSTANCES.onCreate(this);
        //app crash收集
        CrashReportUtil.INSTANCES.initialization(getApplicationContext());

        // Login providers are registered last, under the keys "seller" and "ys", after the network
        // API they may depend on is already in place.
        initLoginCenter();
    }

    private void initLoginCenter(){
        //注册接入方法
        LoginCenter.getInstance().register("seller",new SellerLoginCenter());
        LoginCenter.getInstance().register("ys",new YSLoginCenter());
    }

    /**
     * Routing and activity tracking are set up before networking, so the network objects built
     * next find them already configured.
     */
    private void initSdk() {
        initPageRouter();
        initActivityLifeCb();
        initNetWorkSdk();
        initBaiDuSdk();
        //初始化推送
        initPushSdk();

    }

    /**
     * Empty body: the push setup step currently performs no work.
     */
    private void initPushSdk() {
    }

    /**
     * Prepares BatchGoodsUtils, gives each module its sub-router with its code string, sets push
     * forward builders for both modules, and starts each module's ComponentsManageService.
     */
    private void initPageRouter() {
        BatchGoodsUtils.INSTANCES.init();
        ComponentsCloudShopManageCenter.INSTANCE.setSubRouter(new CloudShopSubRouter("EACA"));
        ComponentsSellerManageCenter.INSTANCE.setSubRouter(new SellerSubRouter("EASA"));
        CommonImplControlCenter.INSTANCE.setPushMsgForwardBuilder(new SellerComForwardBuilder());
        CommonImplControlCenter.INSTANCE.setPushMsgForwardBuilder(new CloudShopPushMsgForwardBuilder());
        startService(new Intent(this,ComponentsManageService.class));
        // The fully qualified name is needed because two classes named ComponentsManageService
        // exist in different packages.
        startService(new Intent(this, com.calrezo.cloudshopmodule.router.ComponentsManageService.class));
    }

    private void initBaiDuSdk() {
        SDKInitializer.initialize(this);
    }

    private void initNetWorkSdk() {
        // The cloud-shop API constants are added before the network API is built.
        SellerAppConstants.INSTANCES.addApiConstant(new CloudApiConstant());

        // Request interceptors are supplied in array order: network state first, then login.
        // Responses go through HeaderStateFilter, which is given an ErrorCodeHandler.
        INetWorkAPI mINetWorkAPI = NetWorkApiFactory.createNetWorkApi()
                .registerApp(this)
                .setUrlBuilder(new UrlBuilder())
                .setHeaderBuilder(new HeaderBuilder(this))
                .setRequestInterceptor(new RequestInterceptor[]{new NetWorkStateRequestInterceptor(this),
                        new LoginRequestInterceptor(this)})
                .setResponseFilter(new ResponseFilter[]{new HeaderStateFilter(this,new ErrorCodeHandler())});

        // Stores the built API in the shared NetWorkApiUntil holder, which is how other code
        // reaches this configuration.
        NetWorkApiUntil.instance.setNetWorkApi(mINetWorkAPI);
    }

    private void initActivityLifeCb() {
        // Current activity is updated on create and on resume, so returning to an earlier screen
        // points ActivityManager back at it. The other callbacks leave it unchanged.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
                ActivityManager.INSTANCE.setCurrentActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                ActivityManager.INSTANCE.setCurrentActivity(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
    }
}
