/*
 * Login handler that turns an OAuthToken into a server login. Every login call creates a new
 * LoginTokenRequest and passes it the token's access token, any extra parameters and, in one
 * overload, the platform value as the source. Results reach the caller only through the listener
 * it supplies.
 */
package com.cyvirel.esunny.mbl.user;

import com.cyvirel.esunny.mbl.dao.ConfigDao;
import com.calrezo.commonframework.login.ILoginHandler;
import com.calrezo.commonframework.login.IOAuthFinishListener;
import com.calrezo.commonframework.login.OAuthToken;

import java.util.HashMap;

public class YSLoginCenter implements ILoginHandler {

    @Override
    public void login(OAuthToken oAuthToken, IOAuthFinishListener ioAuthFinishListener) {
        login(oAuthToken, null, ioAuthFinishListener);
    }

    @Override
    public void login(OAuthToken oAuthToken, HashMap<String, String> hashMap, IOAuthFinishListener ioAuthFinishListener) {
        // A null token or listener makes the call do nothing, and no listener callback is made.
        if (oAuthToken != null && ioAuthFinishListener != null) {
            ILoginTokenRequest request = new LoginTokenRequest(ioAuthFinishListener);
            request.request(oAuthToken.getAccessToken(), hashMap);
        }
    }

    @Override
    public void login(OAuthToken oAuthToken, int oAuthPlatform, HashMap<String, String> hashMap, IOAuthFinishListener ioAuthFinishListener) {
        if (oAuthToken != null && ioAuthFinishListener != null) {
            ILoginTokenRequest request = new LoginTokenRequest(ioAuthFinishListener);
            // oAuthPlatform is sent as the source field and also stored as SDK config.
            request.request(oAuthToken.getAccessToken(), oAuthPlatform, hashMap);
        }
    }

    @Override
    public void logout() {
        // Logging out only clears the stored cookie.
        ConfigDao.getInstance().setCookie(null);
    }

    @Override
    public boolean hasLogin() {
        // Always false here; the login flag lives in each LoginTokenRequest, and this class does
        // not keep those instances.
        return false;
    }
}
