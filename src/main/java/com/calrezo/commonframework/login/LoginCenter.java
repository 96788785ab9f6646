/*
 * Process-wide registry of ILoginHandler objects keyed by component name.
 * requestComponentWithLogin looks up the handler and either answers at once or starts an HTTP
 * request for an access token. The answer to that request goes to an HttpConnectionCbImp built
 * with the handler and the caller's listener. requestLogout fans out to every registered handler.
 */
package com.calrezo.commonframework.login;

import android.support.annotation.NonNull;

import com.cyvirel.baseframework.network.api.http.HttpConnection;
import com.cyvirel.baseframework.network.api.http.HttpRequestModel;

import java.util.HashMap;
import java.util.Map;

/**
 * 登录中心
 * 1.接管应用中各个组件的登录功能（按组件名注册 ILoginHandler）
 * 2.组件未登录时用商家 token 换取 accessToken，再交给组件登录
 * 3.退出时通知所有组件
 */
public class LoginCenter {

    private static final int GET_ACCESS_TOKEN = 1;
    private static final String PATH_GET_ACCESS_TOKEN = "/portal/user/getAccessToken.do";

    /**
     * One handler per component name; the map is only filled by register() and read by the request
     * methods.
     */
    private Map<String, ILoginHandler> loginHandlerMap = new HashMap<>();

    /**
     * Holder class gives lazy, JVM-guaranteed single initialisation on the first getInstance()
     * call.
     */
    private static class LoginCenterHolder {
        private static final LoginCenter LOGIN_CENTER = new LoginCenter();
    }

    public static LoginCenter getInstance() {
        return LoginCenterHolder.LOGIN_CENTER;
    }

    /**
     * 同名再次注册时替换之前的 handler
     */
    public void register(@NonNull String componentName, @NonNull ILoginHandler loginHandler) {
        loginHandlerMap.put(componentName, loginHandler);
    }

    /**
     * 组件已登录时直接成功；否则换取 accessToken 后登录；未注册的组件直接失败
     */
    public void requestComponentWithLogin(String componentName, @NonNull OnLoginFinishListener loginFinishListener) {
        // An unknown name (including null, which HashMap accepts as a key) yields null here and
        // goes straight to onLoginFailed.
        ILoginHandler loginHandler = loginHandlerMap.get(componentName);
        if (loginHandler == null) {
            loginFinishListener.onLoginFailed();
        } else if (loginHandler.hasLogin()) {
            loginFinishListener.onLoginSuccess();
        } else {
            // GET_ACCESS_TOKEN is passed both to the model and to request(), so the callback can
            // match the response to this request.
            HttpRequestModel model = new HttpRequestModel(GET_ACCESS_TOKEN);
            new HttpConnection(new HttpConnectionCbImp(loginHandler, loginFinishListener), model)
                    .request(GET_ACCESS_TOKEN, 1, PATH_GET_ACCESS_TOKEN, null);
        }
    }

    /**
     * 所有组件退出登录
     */
    public void requestLogout() {
        // Every registered handler is logged out, whether or not it reports being logged in.
        for (ILoginHandler loginHandler : loginHandlerMap.values()) {
            loginHandler.logout();
        }
    }
}
