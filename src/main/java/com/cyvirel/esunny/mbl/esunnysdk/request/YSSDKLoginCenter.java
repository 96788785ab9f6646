/*
 * Sends component login requests to ILoginHandler objects registered by component name, through
 * one shared instance. A name with no handler, or a null one, fails at once, and a handler that
 * reports it is logged in succeeds at once. Otherwise the given token goes to the handler's login
 * as an OAuth access token. On OAuth success the listener is told first, and then the login page
 * opens with the stored context.
 */
package com.cyvirel.esunny.mbl.esunnysdk.request;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.cyvirel.esunny.mbl.esunnysdk.utils.EsunnyJumpUtils;
import com.calrezo.commonframework.login.ILoginHandler;
import com.calrezo.commonframework.login.IOAuthFinishListener;
import com.calrezo.commonframework.login.OAuthToken;
import com.calrezo.commonframework.login.OnLoginFinishListener;

import java.util.HashMap;
import java.util.Map;

/**
 * 易数登录中心
 * 1.接管应用中各个组件的登录功能
 * 2.处理相同的登录逻辑
 * 3.验证登录是否需要执行
 */
public class YSSDKLoginCenter {

    /**
     * Set only by the four-argument request and read when OAuth succeeds to open the login page; a
     * call straight to the five-argument overload uses whatever context was stored last.
     */
    private Context context;
    private Map<String, ILoginHandler> loginHandlerMap = new HashMap<>();
    private String token;
    /**
     * Passed to every handler login call; the five-argument overload's parameter of the same name
     * shadows it and is not copied here.
     */
    private HashMap<String, String> extraParams = new HashMap<>();
    private static final int GET_ACCESS_TOKEN = 1;
    private static final String PATH_GET_ACCESS_TOKEN = "/portal/user/getAccessToken.do";

    private static class YSLoginCenterHolder{
        /**
         * Holder idiom: the JVM creates the instance once, when getInstance first touches this
         * class.
         */
        private static volatile YSSDKLoginCenter LOGIN_CENTER = new YSSDKLoginCenter();
    }

    public static YSSDKLoginCenter getInstance(){
        return YSLoginCenterHolder.LOGIN_CENTER;
    }



    public void register(@NonNull String componentName,@NonNull ILoginHandler loginHandler){
        loginHandlerMap.put(componentName,loginHandler);
    }

    public void requestComponentWithLogin(Context context, String imToken,String componentName, @NonNull OnLoginFinishListener loginFinishListener) {
        this.context = context;
        requestComponentWithLogin(componentName,null,loginFinishListener,"",imToken);
    }

    public void requestComponentWithLogin(String componentName, HashMap<String,String> extraParams, @NonNull OnLoginFinishListener loginFinishListener, String getAccessTokenPath, String imToken){
        if(loginHandlerMap.containsKey(componentName) && loginHandlerMap.get(componentName)!=null){
            ILoginHandler loginHandler = loginHandlerMap.get(componentName);
            // An existing login succeeds without calling login or opening the login page.
            if(loginHandler.hasLogin()){
                loginFinishListener.onLoginSuccess();
            }else{
                if (!TextUtils.isEmpty(getAccessTokenPath)){
                }
                getAccessToken(imToken,loginHandler,loginFinishListener);
            }
        }else{
            loginFinishListener.onLoginFailed();
        }
    }

    private void getAccessToken(String token,ILoginHandler loginHandler, final OnLoginFinishListener onLoginFinishListener) {
        OAuthToken oAuthToken = new OAuthToken();
        oAuthToken.setAccessToken(token);
        loginHandler.login(oAuthToken, extraParams, new IOAuthFinishListener() {

            @Override
            public void onOAuthSuccess() {
                onLoginFinishListener.onLoginSuccess();
                EsunnyJumpUtils.jump(context);
            }

            @Override
            public void onOAuthFailed() {
                onLoginFinishListener.onLoginFailed();
            }
        });
    }

}
