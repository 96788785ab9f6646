/*
 * Exchanges an OAuth access token for a login session. Each request overload builds a GsonRequest
 * to the mobileLoginByAccessToken.do endpoint, clears the stored cookie and queues the request
 * under TAG. The reply arrives in onResponse or onErrorResponse, which store login info on success
 * and report the outcome to the IOAuthFinishListener given in the constructor. hasLogin is set
 * only by the replies to this instance's own requests.
 */
package com.cyvirel.esunny.mbl.user;

import com.cyvirel.baseframework.common.view.MyToast;
import com.cyvirel.esunny.mbl.controller.BaseController;
import com.cyvirel.esunny.mbl.core.lib.volley.AuthFailureError;
import com.cyvirel.esunny.mbl.core.lib.volley.Response;
import com.cyvirel.esunny.mbl.core.lib.volley.VolleyError;
import com.cyvirel.esunny.mbl.core.net.GsonRequest;
import com.cyvirel.esunny.mbl.dao.ConfigDao;
import com.cyvirel.esunny.mbl.entity.LoginEntity;
import com.calrezo.commonframework.common.base.user.LocalInfoControlCenter;
import com.calrezo.commonframework.login.IOAuthFinishListener;

import java.util.HashMap;
import java.util.Map;

public class LoginTokenRequest extends BaseController implements Response.Listener<LoginEntity>, Response.ErrorListener, ILoginTokenRequest {
    private IOAuthFinishListener ioAuthFinishListener;
    private static final String TAG = "LoginTokenRequest";
    private boolean hasLogin;

    public LoginTokenRequest(IOAuthFinishListener ioAuthFinishListener) {
        hasLogin = false;
        this.ioAuthFinishListener = ioAuthFinishListener;
    }

    @Override
    public void request(String accessToken) {
        // Delegates with no extra parameters, so it stores SDK config 0 and sends no source field.
        request(accessToken, null);
    }

    @Override
    public void request(final String accessToken, final int source, final HashMap<String, String> hashMap) {
        String url = getECUrl("mobileLoginByAccessToken.do");
        // The source value is both stored as SDK config and sent as the source parameter; for
        // example, 2 is sent as "2".
        mConfigDao.setSdkConfig(source);
        GsonRequest<LoginEntity> request = new GsonRequest<LoginEntity>(url, this, this) {
            @Override
            public Map<String, String> getParams() throws AuthFailureError {
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("accessToken", accessToken);
                map.put("source", source + "");
                if (hashMap != null) {
                    map.putAll(hashMap);
                }
                return map;
            }
        };
        // The stored cookie is cleared before the request is queued.
        mConfigDao.setCookie(null);
        request.setClassOfT(LoginEntity.class);
        mNetManager.addToRequestQueue(request, TAG);
    }

    @Override
    public void request(final String accessToken, final HashMap<String, String> hashMap) {
        String url = getECUrl("mobileLoginByAccessToken.do");
        // Without a source, this overload stores SDK config 0 and sends no source field.
        mConfigDao.setSdkConfig(0);
        GsonRequest<LoginEntity> request = new GsonRequest<LoginEntity>(url, this, this) {
            @Override
            public Map<String, String> getParams() throws AuthFailureError {
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("accessToken", accessToken);
                if (hashMap != null) {
                    map.putAll(hashMap);
                }
                return map;
            }
        };
        mConfigDao.setCookie(null);
        request.setClassOfT(LoginEntity.class);
        mNetManager.addToRequestQueue(request, TAG);
    }


    /**
     * Any network or parse failure reports failure and marks this instance as not logged in.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        ioAuthFinishListener.onOAuthFailed();
        hasLogin = false;
    }

    @Override
    public void onResponse(LoginEntity entity) {
        // Status "0" or "89" saves the returned login info and reports success. Status "88" or
        // "99" shows the server message and reports failure without changing hasLogin. Any other
        // status does the same but also clears hasLogin.
        if ("0".equals(entity.status) || "89".equals(entity.status)) {
            ConfigDao.getInstance().setLoginInfo(entity);
            ioAuthFinishListener.onOAuthSuccess();
            hasLogin = true;
        } else if ("88".equals(entity.status) || "99".equals(entity.status)) {
            showToast(entity.getErrorMsg());
            ioAuthFinishListener.onOAuthFailed();
        } else {
            showToast(entity.getErrorMsg());
            ioAuthFinishListener.onOAuthFailed();
            hasLogin = false;
        }
    }

    @Override
    public boolean hasLogin() {
        return hasLogin;
    }

    /**
     * Uses the context held by LocalInfoControlCenter rather than one passed in.
     */
    private void showToast(String message) {
        MyToast.show(LocalInfoControlCenter.INSTANCES.getContext(), message);
    }
}
