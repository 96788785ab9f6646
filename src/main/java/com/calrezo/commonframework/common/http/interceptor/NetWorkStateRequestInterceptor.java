/*
 * Request interceptor that checks connectivity before each request. When there is no connected
 * active network, it shows the unavailable-network toast and returns true to block the request.
 */
package com.calrezo.commonframework.common.http.interceptor;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.calrezo.commonframework.R;
import com.cyvirel.baseframework.common.view.MyToast;
import com.cyvirel.baseframework.network.api.http.HttpRequestModel;
import com.cyvirel.baseframework.network.api.interfaces.interceptor.RequestInterceptor;

import java.util.Map;

/**
 * 没有网络时提示并拦截请求
 */
public class NetWorkStateRequestInterceptor implements RequestInterceptor {

    private Context context;

    public NetWorkStateRequestInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public boolean intercept(int requestCode, String url, Map<String, String> params, HttpRequestModel model) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager is treated the same as having no network.
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        // Only the active network's connected flag is checked; whether it actually reaches the
        // server is not tested.
        if (info == null || !info.isConnected()) {
            MyToast.show(context, context.getString(R.string.cf_net_unavailable));
            return true;
        }
        return false;
    }
}
